/*
 * Writes debug messages to the system log under the tag AppLogger.
 */
package garmevex.frmdist.bstsnd;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String message) {
        Log.d("AppLogger", message);
    }
}
