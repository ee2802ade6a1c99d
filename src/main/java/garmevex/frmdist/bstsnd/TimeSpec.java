/*
 * Holds an optional enabled flag and optional min and max measures, where each Measure pairs a
 * unit property with a long value property. Both classes compute their hash lazily as the sum of
 * their parts and keep the result in cachedHash, so the properties are treated as fixed after
 * construction. Measure's static setup supplies the default unit, a validated fallback, a bounded
 * cache and the parser that builds instances from JSON.
 */
package garmevex.frmdist.bstsnd;

import j$.util.concurrent.ConcurrentHashMap;

public final class TimeSpec implements Hashable {

    public Integer cachedHash;
    public final Property<Boolean> enabled;
    public final Measure max;
    public final Measure min;

    public TimeSpec(Property<Boolean> property, Measure measure, Measure measure2) {
        this.enabled = property;
        this.min = measure;
        this.max = measure2;
    }

    @Override
    public final int computeHash() {
        Number number = this.cachedHash;
        if (number != null) {
            return number.intValue();
        }
        Property<Boolean> property = this.enabled;
        // Null parts contribute 0. For example, an enabled hash of 5, a min hash of 7 and an
        // absent max give 12, and later calls return that cached value.
        int hashCode = (property != null ? property.hashCode() : 0) + 0;
        Measure measure = this.min;
        int computeHash = (measure != null ? measure.computeHash() : 0) + hashCode;
        Measure measure2 = this.max;
        int computeHash2 = (measure2 != null ? measure2.computeHash() : 0) + computeHash;
        this.cachedHash = Integer.valueOf(computeHash2);
        return computeHash2;
    }

    public static final class Measure implements Hashable {

        public static final Property<SizeUnit> DEFAULT_UNIT;
        public static final ValidatedProperty DEFAULT_PROPERTY;
        public static final BoundedCache CACHE;
        public static final MeasureParser PARSER;

        public Integer cachedHash;
        public final Property<SizeUnit> unit;
        public final Property<Long> value;

        static {
            ConcurrentHashMap pool = Property.POOL;
            // DP is the unit MeasureParser falls back to when the JSON has no unit.
            DEFAULT_UNIT = Property.Companion.constant(SizeUnit.DP);
            Object defaultUnit = CollectionsUtil.first(SizeUnit.values());
            Intrinsics.checkNotNullParameter(defaultUnit, "default");
            UnitValidator validator = UnitValidator.INSTANCE;
            Intrinsics.checkNotNullParameter(validator, "validator");
            // The fallback value is the first SizeUnit constant, paired with UnitValidator so that
            // only SizeUnit values pass.
            DEFAULT_PROPERTY = new ValidatedProperty(defaultUnit, validator);
            CACHE = new BoundedCache(16);
            PARSER = MeasureParser.INSTANCE;
        }

        public Measure(Property<SizeUnit> unit, Property<Long> value) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            Intrinsics.checkNotNullParameter(value, "value");
            this.unit = unit;
            this.value = value;
        }

        @Override
        public final int computeHash() {
            Number number = this.cachedHash;
            if (number != null) {
                return number.intValue();
            }
            // The constructor checks that unit and value are non-null, so no null guard is needed
            // here, unlike in the outer class.
            int hashCode = this.unit.hashCode();
            int hashCode2 = hashCode + this.value.hashCode();
            this.cachedHash = Integer.valueOf(hashCode2);
            return hashCode2;
        }
    }
}
