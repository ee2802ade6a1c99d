/*
 * Callback given to the rate dialog; its a() runs afterwards and may close the activity.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;

import com.zipoapps.premiumhelper.e;
import com.zipoapps.premiumhelper.ui.rate.h;

/** After the rate dialog: closes the screen when the helper allows it. */
public final class RateDialogCallback implements h.a {
    public final Activity activity;
    public final e helper;

    public RateDialogCallback(Activity activity, e helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void a() {
        // Finishes the activity only when helper.z.i(activity) returns true; otherwise the screen
        // stays open.
        if (helper.z.i(activity)) activity.finish();
    }
}
