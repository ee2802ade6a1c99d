/*
 * Toggles the equaliser panel in the main binding and keeps the arrow and the reset button in step
 * with it.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** The arrow: opens or folds the equaliser panel, and sets the equaliser up while listening. */
public final class ExpandClickListener implements View.OnClickListener {
    public final HC_MainActivity activity;
    public final int kind;

    public ExpandClickListener(HC_MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HcActivityMainBinding binding = activity.binding;
        // The new state is the opposite of what expandableLayout.a() returns, and the arrow, reset
        // button and setup below all follow it.
        boolean open = !binding.expandableLayout.a();
        binding.expandableLayout.setExpanded(open);
        // 180 degrees while open and 0 while folded.
        binding.expandArrow.setRotation(open ? 180f : 0f);
        binding.resetButton.setVisibility(open ? View.VISIBLE : View.GONE);
        // Only an opening click while HC_MainActivity.isMonitoring is set prepares the equaliser;
        // folding never does.
        if (open && HC_MainActivity.isMonitoring) setUpEqualizer(activity);
    }

    /** Sets the equaliser up for the current track; a failure is only logged. */
    static void setUpEqualizer(HC_MainActivity activity) {
        // Any Exception is caught and logged, so a failed setup leaves the panel open and the
        // click handler still returns normally.
        try {
            activity.setupEqualizer();
        } catch (Exception e) {
            AppLogger.log("Equalizer setup failed: " + e);
        }
    }
}
