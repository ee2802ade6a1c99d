/*
 * Validation function that returns true exactly when its non-null argument is a SizeUnit; Measure
 * uses it for its validated default unit.
 */
package garmevex.frmdist.bstsnd;

public final class UnitValidator extends LambdaImpl implements Function1 {

    public static final UnitValidator INSTANCE = new UnitValidator(1);

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = obj;
        Intrinsics.checkNotNullParameter(obj2, "it");
        return Boolean.valueOf(obj2 instanceof SizeUnit);
    }

    public UnitValidator(int i) {
        super(i);
    }
}
