/*
 * Base for eight typed variable values, each subclass wrapping one entry object. ValueParser
 * builds them from JSON, and hash() derives a cached hash from the wrapped entry.
 */
package garmevex.frmdist.bstsnd;

public abstract class DynamicValue implements Hashable {
    public static final ValueParser PARSER = ValueParser.instance;

    /**
     * Null until hash() first runs. After that it holds the result and the entry is not hashed
     * again, so a later change to the entry is not reflected.
     */
    public Integer cachedHash;

    /**
     * Adds a per-variant offset to the entry's own hash. The offsets step by 31, from 31 for
     * string up to 248 for array, so variants whose entries hash alike still differ. For example,
     * a string entry hashing to 10 gives 41, and an integer entry hashing to 10 gives 103.
     */
    public final int hash() {
        Object cached = this.cachedHash;
        if (cached != null) {
            return ((Number)cached).intValue();
        } else {
            int result;
            if (this instanceof StringValue) {
                result = ((StringValue)this).string.hash() + 31;
            } else if (this instanceof NumberValue) {
                result = ((NumberValue)this).number.hash() + 62;
            } else if (this instanceof IntegerValue) {
                result = ((IntegerValue)this).integer.hash() + 93;
            } else if (this instanceof BooleanValue) {
                result = ((BooleanValue)this).bool.hash() + 124;
            } else if (this instanceof ColorValue) {
                result = ((ColorValue)this).color.hash() + 155;
            } else if (this instanceof UrlValue) {
                result = ((UrlValue)this).url.hash() + 186;
            } else if (this instanceof DictValue) {
                result = ((DictValue)this).dict.hash() + 217;
            } else {
                // A subclass outside the eight known ones reaches here and throws instead of
                // producing a hash, and nothing is cached in that case.
                if (!(this instanceof ArrayValue)) {
                    throw new UnknownRateStateException(4);
                }

                result = ((ArrayValue)this).array.hash() + 248;
            }

            // Stored boxed in cachedHash, so later calls return it without touching the entry.
            this.cachedHash = result;
            return result;
        }
    }

    public static final class ArrayValue extends DynamicValue {
        public final ArrayEntry array;

        public ArrayValue(ArrayEntry value) {
            this.array = value;
        }
    }

    public static final class BooleanValue extends DynamicValue {
        public final BooleanEntry bool;

        public BooleanValue(BooleanEntry value) {
            this.bool = value;
        }
    }

    public static final class ColorValue extends DynamicValue {
        public final ColorEntry color;

        public ColorValue(ColorEntry value) {
            this.color = value;
        }
    }

    public static final class DictValue extends DynamicValue {
        public final DictEntry dict;

        public DictValue(DictEntry value) {
            this.dict = value;
        }
    }

    public static final class IntegerValue extends DynamicValue {
        public final IntegerEntry integer;

        public IntegerValue(IntegerEntry value) {
            this.integer = value;
        }
    }

    public static final class NumberValue extends DynamicValue {
        public final NumberEntry number;

        public NumberValue(NumberEntry value) {
            this.number = value;
        }
    }

    public static final class StringValue extends DynamicValue {
        public final StringEntry string;

        public StringValue(StringEntry value) {
            this.string = value;
        }
    }

    public static final class UrlValue extends DynamicValue {
        public final UrlEntry url;

        public UrlValue(UrlEntry value) {
            this.url = value;
        }
    }
}
