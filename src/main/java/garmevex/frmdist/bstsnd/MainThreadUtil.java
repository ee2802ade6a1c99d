/*
 * Fails fast with an IllegalArgumentException when the caller runs on any thread other than the
 * main looper's.
 */
package garmevex.frmdist.bstsnd;

import android.os.Looper;

public final class MainThreadUtil {
    private MainThreadUtil() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
