// Stand-in for a runtime hook injected into the original build; this app holds none, so installing does nothing.
package runtime.hooks;

import android.app.Activity;

public final class ActivityHook {
    private ActivityHook() {
    }

    public static void install(Activity activity) {
    }
}
