/*
 * Holds the main screen's views and six layout variables for code that drives the screen through a
 * binding instead of findViewById. The constructor receives every view already looked up, as
 * HcActivityMainBindingImpl does from hc_activity_main, and passes obj, the root and 2 to
 * ViewDataBinding. ExpandClickListener, EffectResetListener and AutoStopTimer reach the views
 * through activity.binding, so a view stored in the wrong field shows up as the wrong control
 * reacting. Subclasses decide whether a variable setter touches any view.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.skyfishjy.library.RippleBackground;

import garmevex.frmdist.bstsnd.ui.customViews.verticalseekbar.VerticalSeekBar;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data-binding class for the main screen's layout, hc_activity_main. Subclasses implement the
 * setters for the six layout variables.
 */
public abstract class HcActivityMainBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int DEFAULT_VALUE;

    /**
     * Layout variables. Each starts as null.
     */
    public Boolean enabled;
    public Integer brightness;
    public Integer volume;
    public Integer delay;
    public Integer speed;
    public Integer level;

    /**
     * iconCenter is a plain ImageView, while the other two icons are AppCompatImageView, because
     * it receives the tvHelp view.
     */
    public final AppCompatImageView iconRight;
    public final AppCompatImageView iconLeft;
    public final ImageView iconCenter;

    /**
     * The five equaliser bands: EffectResetListener sets them to 300, 0, 0, 0 and 300, and the
     * impl's setEnabled turns all five on or off together.
     */
    public final VerticalSeekBar sliderOne;
    public final VerticalSeekBar sliderTwo;
    public final VerticalSeekBar sliderThree;
    public final VerticalSeekBar sliderFour;
    public final VerticalSeekBar sliderFive;

    /**
     * ExpandClickListener rotates expandArrow to 180 or 0 degrees and shows resetButton only while
     * the panel is open.
     */
    public final ImageView expandArrow;
    public final ImageView resetButton;
    public final ImageView recordingsButton;
    public final ImageView recordIndicator;
    public final ImageView listenButton;

    public final TextView label;
    /**
     * In the impl, setEnabled switches boosterSeekBar on and off; volumeSeekBar is left alone.
     */
    public final SeekBar boosterSeekBar;
    public final SeekBar volumeSeekBar;

    public final RippleBackground rippleView;

    /**
     * AutoStopTimer calls performClick on container to end a timed recording, so its click
     * listener serves as the record control.
     */
    public final LinearLayout container;

    public final ScrollView scrollView;
    public final View divider;

    /**
     * Opened and folded by ExpandClickListener.
     */
    public final ExpandableLayout expandableLayout;

    /**
     * A nested binding that the impl builds from the list_panel view, instead of a view found
     * directly.
     */
    public final ListPanelBinding innerBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order does not follow field order. Many neighbouring parameters share a type, so a
     * swapped argument still compiles and wires the wrong view.
     */
    public HcActivityMainBinding(Object obj,
                                 View view,
                                 SeekBar seekBar,
                                 ImageView iv_hamburger,
                                 ImageView iv_hamburger_online,
                                 ImageView iv_backup,
                                 RippleBackground ripple_background,
                                 ImageView iv_report,
                                 ExpandableLayout expandable_layout,
                                 LinearLayout container,
                                 View view_mask,
                                 AppCompatImageView iconRight,
                                 AppCompatImageView iconLeft,
                                 ImageView tvHelp,
                                 VerticalSeekBar sliderOne,
                                 VerticalSeekBar sliderTwo,
                                 VerticalSeekBar sliderThree,
                                 VerticalSeekBar sliderFour,
                                 VerticalSeekBar sliderFive,
                                 ImageView adView,
                                 ScrollView scrollView,
                                 ListPanelBinding list_panel,
                                 TextView label,
                                 SeekBar seekBarVertical) {
        // The first SeekBar parameter is kept as boosterSeekBar. The last one, seekBarVertical, is
        // kept as volumeSeekBar.
        super(obj, view, 2);
        this.boosterSeekBar = seekBar;
        this.iconRight =iconRight ;
        this.iconLeft = iconLeft;
        // tvHelp is stored as iconCenter, even though it is a plain ImageView like the image
        // fields.
        this.iconCenter = tvHelp;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.sliderThree = sliderThree;
        this.sliderFour= sliderFour;
        this.sliderFive = sliderFive;
        // Parameter names differ from field names. iv_hamburger goes to expandArrow,
        // iv_hamburger_online to resetButton, iv_report to recordingsButton, iv_backup to
        // recordIndicator and adView to listenButton.
        this.expandArrow = iv_hamburger;
        this.resetButton = iv_hamburger_online;
        this.recordingsButton = iv_report;
        this.recordIndicator = iv_backup;
        this.listenButton = adView;
        // The ripple view, stored under its own name.
        this.rippleView = ripple_background;
        this.container = container;
        this.scrollView = scrollView;
        // view_mask is kept as divider, and list_panel is kept as the nested innerBinding.
        this.divider = view_mask;
        this.innerBinding = list_panel;
        this.expandableLayout = expandable_layout;
        this.label = label;
        this.volumeSeekBar = seekBarVertical;
    }


    /**
     * Setters for the layout variables. Their bodies live only in subclasses.
     */
    public abstract void setLevel(Integer value);

    /**
     * In HcActivityMainBindingImpl, setSpeed, like setLevel, setDelay, setVolume and
     * setBrightness, only stores the value in its field.
     */
    public abstract void setSpeed(Integer value);

    public abstract void setDelay(Integer value);

    public abstract void setVolume(Integer value);

    public abstract void setBrightness(Integer value);

    /**
     * In the impl, this also enables or disables the booster, the reset button and the five bands,
     * and null counts as false.
     */
    public abstract void setEnabled(Boolean value);
}
