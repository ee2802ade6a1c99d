/*
 * Builds a TimeSpec.Measure from a JSON object by reading an optional unit and a numeric value
 * through the environment's parser.
 */
package garmevex.frmdist.bstsnd;

import org.json.JSONObject;

public final class MeasureParser extends LambdaImpl implements Function2 {

    public static final MeasureParser INSTANCE = new MeasureParser(2);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParseEnv env = (ParseEnv) obj;
        JSONObject it = (JSONObject) obj2;
        Intrinsics.checkNotNullParameter(env, "env");
        Intrinsics.checkNotNullParameter(it, "it");
        Property<SizeUnit> property = TimeSpec.Measure.DEFAULT_UNIT;
        LongParser parser = env.getParser();
        SizeUnit.Converter.getClass();
        Property<SizeUnit> property2 = TimeSpec.Measure.DEFAULT_UNIT;
        // When readOptional returns null, property2 keeps the constant default unit, so a missing
        // unit falls back to it.
        Property<SizeUnit> unit = JsonReader.readOptional(it, "unit", SizeUnit.FROM_STRING, JsonReader.ALWAYS_VALID, parser, property2, TimeSpec.Measure.DEFAULT_PROPERTY);
        if (unit != null) {
            property2 = unit;
        }
        // The "value" field is read with readRequired, converted through NUMBER_TO_LONG, and the
        // shared Measure CACHE and LONG type helper are passed to the reader.
        Property<Long> value = JsonReader.readRequired(it, "value", ValueConverters.NUMBER_TO_LONG, TimeSpec.Measure.CACHE, parser, TypeHelpers.LONG);
        return new TimeSpec.Measure(property2, value);
    }

    public MeasureParser(int i) {
        super(i);
    }
}
