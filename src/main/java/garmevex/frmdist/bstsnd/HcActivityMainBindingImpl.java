/*
 * Builds the main binding by looking up each view of hc_activity_main on the root, then keeps the
 * layout variables in fields.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

/**
 * The binding of layout hc_activity_main, each view found by its id. setEnabled enables the
 * controls that work only while listening: the booster, the equaliser bands and their reset. They
 * start disabled.
 */
public class HcActivityMainBindingImpl extends HcActivityMainBinding {
    public HcActivityMainBindingImpl(View root) {
        // The ids must follow the parent constructor's parameter order; for example R.id.tvHelp
        // ends up in iconCenter. findViewById returns null for an id missing from root, and the
        // matching final field then stays null.
        super(null, root, root.findViewById(R.id.seekBar), root.findViewById(R.id.iv_hamburger),
                root.findViewById(R.id.iv_hamburger_online), root.findViewById(R.id.iv_backup),
                root.findViewById(R.id.ripple_background), root.findViewById(R.id.iv_report),
                root.findViewById(R.id.expandable_layout), root.findViewById(R.id.container),
                root.findViewById(R.id.view_mask), root.findViewById(R.id.iconRight),
                root.findViewById(R.id.iconLeft), root.findViewById(R.id.tvHelp),
                root.findViewById(R.id.sliderOne), root.findViewById(R.id.sliderTwo),
                root.findViewById(R.id.sliderThree), root.findViewById(R.id.sliderFour),
                root.findViewById(R.id.sliderFive), root.findViewById(R.id.adView),
                root.findViewById(R.id.scrollView), new ListPanelBinding(root.findViewById(R.id.list_panel)),
                root.findViewById(R.id.label), root.findViewById(R.id.seekBarVertical));
        // Runs after super, once every view field is set, so the booster, reset and bands start
        // disabled.
        setEnabled(false);
    }

    @Override
    public void setLevel(Integer value) {
        // Only stored; no view changes.
        level = value;
    }

    @Override
    public void setSpeed(Integer value) {
        speed = value;
    }

    @Override
    public void setDelay(Integer value) {
        delay = value;
    }

    @Override
    public void setVolume(Integer value) {
        volume = value;
    }

    @Override
    public void setBrightness(Integer value) {
        brightness = value;
    }

    @Override
    public void setEnabled(Boolean value) {
        enabled = value;
        // Only TRUE enables: false and null both disable the controls.
        boolean on = Boolean.TRUE.equals(value);
        boosterSeekBar.setEnabled(on);
        resetButton.setEnabled(on);
        sliderOne.setEnabled(on);
        sliderTwo.setEnabled(on);
        sliderThree.setEnabled(on);
        sliderFour.setEnabled(on);
        sliderFive.setEnabled(on);
    }
}
