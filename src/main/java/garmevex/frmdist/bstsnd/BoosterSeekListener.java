/*
 * Connects the booster slider to HC_MainActivity, so every change is persisted and then turned
 * into a gain.
 */
package garmevex.frmdist.bstsnd;

import android.widget.SeekBar;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** The booster slider: saves its progress and applies the gain. */
public final class BoosterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HC_MainActivity activity;

    public BoosterSeekListener(HC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saved on every change, including setProgress calls from code, since fromUser is not
        // checked; the save comes before the gain is applied.
        PrefsHolder.put(progress, "BOOSTER_PROGRESS");
        activity.applyBoosterGain(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
