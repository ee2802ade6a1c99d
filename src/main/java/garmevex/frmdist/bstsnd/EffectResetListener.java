/*
 * Restores the equaliser bars in the main binding to the defaults and has the activity persist and
 * apply them.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** Puts the five equaliser bands back to the defaults that setupEqualizer uses, saved and applied. */
public final class EffectResetListener implements View.OnClickListener {
    public final HC_MainActivity activity;

    public EffectResetListener(HC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HcActivityMainBinding binding = activity.binding;
        binding.sliderOne.setProgress(300);
        binding.sliderTwo.setProgress(0);
        binding.sliderThree.setProgress(0);
        binding.sliderFour.setProgress(0);
        binding.sliderFive.setProgress(300);
        // Called once, after all five bars are set, with sliderOne and fromUser false, so whatever
        // the handler reads from the bars already sees the defaults.
        activity.onProgressChanged(binding.sliderOne, 300, false);
    }
}
