/*
 * Gives static access to one SharedPreferences instance. It picks getInt/getLong or putInt/putLong
 * from the value's class, and any other type throws.
 */
package garmevex.frmdist.bstsnd;

import android.content.SharedPreferences;

/**
 * The app's preferences, read and written by the value's type.
 */
public final class PrefsHolder {
    /** Set by App at start-up. */
    public static SharedPreferences prefs;

    private PrefsHolder() {
    }

    /** Reads key as type (Integer or Long); absent, it gives defaultValue. */
    public static Object get(String key, Object defaultValue, Class<?> type) {
        // defaultValue must be an Integer here, or the cast throws ClassCastException; a null
        // default throws while unboxing.
        if (type == Integer.class) return prefs.getInt(key, (Integer) defaultValue);
        if (type == Long.class) return prefs.getLong(key, (Long) defaultValue);
        // Only exactly Integer.class or Long.class match; int.class and every other type end here.
        throw new IllegalArgumentException("Unsupported type: " + type);
    }

    /** Writes value under key by its type. */
    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // The instanceof checks go by the runtime class, so the Integer 5 and the Long 5L are
        // stored as different preference types.
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else throw new IllegalArgumentException("Unsupported value: " + value);
        // apply writes to disk in the background and reports no failure, while a read right
        // afterwards already sees the new value.
        editor.apply();
    }
}
