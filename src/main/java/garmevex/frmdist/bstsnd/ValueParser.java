/*
 * Turns one JSON object into a typed DynamicValue. It reads the type field and builds the matching
 * entry from the name and value fields, using a parser specific to that type. Any other type is
 * resolved through the environment's templates. The shared instance is a two-argument function
 * taking the parsing environment and the JSON object.
 */
package garmevex.frmdist.bstsnd;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ValueParser extends ArityLambda implements TwoArgFunction {
    /**
     * Arity 2 matches the environment and JSON arguments of invoke.
     */
    public static final ValueParser instance = new ValueParser(2);

    public ValueParser(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object envObject, Object jsonObject) {
        ParsingEnv env = (ParsingEnv) envObject;
        JSONObject json = (JSONObject) jsonObject;
        KotlinChecks.checkNotNullParameter(env, "env");
        KotlinChecks.checkNotNullParameter(json, "it");
        ValueParser parser = DynamicValue.PARSER;
        ParsingLogger logger = env.getLogger();
        Object typeValue = JsonValueReader.read(json, JsonReader.TYPE_KEY, logger, env);
        String type = (String) typeValue;
        // The case labels are hash codes of the eight type names, and each is confirmed with
        // equals. A different string with a colliding hash breaks out to the template lookup
        // instead of being parsed as the wrong type.
        switch (((String) typeValue).hashCode()) {
            case -1034364087:
                if (type.equals("number")) {
                    // Each built-in branch reads name as a string and value with the parser for
                    // its type, then unwraps boxed numbers: number to double, color to int and
                    // integer to long.
                    return new DynamicValue.NumberValue(new NumberEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), ((Number) JsonReader.read(json, "value", LongParser.DOUBLE_PARSER)).doubleValue()));
                }
                break;
            case -891985903:
                if (type.equals("string")) {
                    return new DynamicValue.StringValue(new StringEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), (String) JsonReader.read(json, "value", JsonReader.STRING_PARSER)));
                }
                break;
            case 116079:
                if (type.equals("url")) {
                    // For url, the value is parsed into a Uri.
                    return new DynamicValue.UrlValue(new UrlEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), (Uri) JsonReader.read(json, "value", LongParser.URI_PARSER)));
                }
                break;
            case 3083190:
                if (type.equals("dict")) {
                    return new DynamicValue.DictValue(new DictEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), (JSONObject) JsonReader.read(json, "value", JsonReader.STRING_PARSER)));
                }
                break;
            case 64711720:
                if (type.equals("boolean")) {
                    return new DynamicValue.BooleanValue(new BooleanEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), (Boolean) JsonReader.read(json, "value", LongParser.BOOLEAN_PARSER)));
                }
                break;
            case 93090393:
                if (type.equals("array")) {
                    return new DynamicValue.ArrayValue(new ArrayEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), (JSONArray) JsonReader.read(json, "value", JsonReader.STRING_PARSER)));
                }
                break;
            case 94842723:
                if (type.equals("color")) {
                    // The color parser yields a Number, and its int value becomes the stored
                    // color.
                    return new DynamicValue.ColorValue(new ColorEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), ((Number) JsonReader.read(json, "value", LongParser.COLOR_PARSER)).intValue()));
                }
                break;
            case 1958052158:
                if (type.equals("integer")) {
                    // Integer values are stored as long, so whole numbers beyond int range keep
                    // their value.
                    return new DynamicValue.IntegerValue(new IntegerEntry((String) JsonReader.read(json, "name", JsonReader.STRING_PARSER), ((Number) JsonReader.read(json, "value", LongParser.LONG_PARSER)).longValue()));
                }
                break;
        }
        // Unknown built-in type: fall back to a registered template
        ParsedTemplate template = env.getTemplates().getTemplate((String) typeValue, json);
        // A template of any other kind is treated as if none were found.
        VariableTemplate variableTemplate = template instanceof VariableTemplate ? (VariableTemplate) template : null;
        if (variableTemplate != null) {
            return variableTemplate.resolve(env, json);
        }
        // Neither a built-in type nor a variable template matched, so a type mismatch error naming
        // the type field and its value is thrown.
        throw ParsingErrors.typeMismatch(json, "type", (String) typeValue);
    }
}
