/*
 * Turns one component of the app's package on or off through the PackageManager and logs the
 * outcome; a failure is logged as an error, not thrown.
 */
package garmevex.frmdist.bstsnd;

import android.content.ComponentName;
import android.content.Context;

public final class PackageManagerHelper {
    public static final String TAG = WorkLogger.createTag("PackageManagerHelper");

    /**
     * The component is named by the context's package and the class name; any Exception from the
     * package manager is caught, so callers cannot tell from here whether the change took effect.
     */
    public static void setComponentEnabled(Context context, Class<?> cls, boolean enabled) {
        String state;
        String tag = TAG;
        try {
            // New state 1 = enabled, 2 = disabled; flag 1 keeps the app running.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            WorkLogger.get().debug(tag, cls.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception exception) {
            StringBuilder message = new StringBuilder().append(cls.getName()).append("could not be ");
            if (enabled) {
                state = "enabled";
            } else {
                state = "disabled";
            }
            WorkLogger.get().error(tag, message.append(state).toString(), exception);
        }
    }
}
