/*
 * Runs a one-second countdown for a recording's auto-stop length and publishes the time left
 * through a static field of HC_MainActivity.
 */
package garmevex.frmdist.bstsnd;

import android.os.CountDownTimer;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** Counts down the auto-stop length of a recording, then stops it as a tap on the record control would. */
public final class AutoStopTimer extends CountDownTimer {
    public final HC_MainActivity activity;

    public AutoStopTimer(HC_MainActivity activity, long millis) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Written on every tick, about once a second, into a static field that any HC_MainActivity
        // code can read.
        HC_MainActivity.autoRecordRemainingMs = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        HC_MainActivity.autoRecordRemainingMs = -1;
        // The click is simulated only while the activity still has a recordStream.
        if (activity.recordStream != null) {
            activity.binding.container.performClick();
        }
    }
}
