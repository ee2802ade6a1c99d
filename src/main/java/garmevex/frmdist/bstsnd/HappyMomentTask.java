/*
 * Runnable that carries its own delay, so CoroutineLauncher.launch can post it without a separate
 * delay argument.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;

import com.zipoapps.premiumhelper.e;

/** After its delay, the helper's happy moment on the activity. */
public final class HappyMomentTask implements Runnable {
    public final long delayMillis;
    public final e helper;
    public final Activity activity;
    public final int label;

    public HappyMomentTask(long delayMillis, e helper, Activity activity, int label, Object unused1, Object unused2) {
        this.delayMillis = delayMillis;
        this.helper = helper;
        this.activity = activity;
        this.label = label;
    }

    @Override
    public void run() {
        // Passes the stored activity to the helper's onHappyMoment; label is kept but not used
        // here.
        helper.onHappyMoment(activity);
    }
}
