/*
 * Static checks of runtime permissions: the list that listening needs, and whether a context holds
 * all of them.
 */
package garmevex.frmdist.bstsnd;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** Listening needs the microphone. */
    public static String[] requiredPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first permission that is not granted; an empty array gives true.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
