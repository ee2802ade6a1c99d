/*
 * Static wrapper that reads a string preference and gives defaultValue when the key is absent.
 */
package garmevex.frmdist.bstsnd;

import android.content.SharedPreferences;

public final class PreferenceAccess {
    private PreferenceAccess() {
    }

    public static final class Defaults {
        private Defaults() {
        }

        public static String getString(SharedPreferences prefs, String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }
    }
}
