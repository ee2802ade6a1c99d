package garmevex.frmdist.bstsnd;

/**
 * The one "no result" value.
 */
public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    private KotlinUnit() {
    }
}
