/*
 * Sends the user to the main screen when a screen that is about to close has nothing beneath it in
 * its task.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Intent;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

public final class BackNavigation {
    private BackNavigation() {
    }

    /** Opens the main screen when the leaving screen is the root of its task. */
    public static void onBack(Activity activity) {
        // When other activities lie beneath this one, nothing is started and the normal back stack
        // applies.
        if (activity.isTaskRoot()) activity.startActivity(new Intent(activity, HC_MainActivity.class));
    }
}
