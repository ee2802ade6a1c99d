/*
 * Adds one radio button per entry of AUTO_STOP_LENGTHS, labelled from the string array at the same
 * index, and checks the one that equals the stored auto-stop length. Every later change of the
 * checked button writes the matching length back to PrefsHolder. The support entry hands its
 * clicks to SupportEmailAction.
 */
package garmevex.frmdist.bstsnd.ui.activities;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import garmevex.frmdist.bstsnd.BaseActivity;
import garmevex.frmdist.bstsnd.PrefsHolder;
import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.SupportEmailAction;

/**
 * Settings: contact support, and the auto-stop length of a recording, saved in milliseconds under
 * "PREF_AUTO_REC_DURATION" (0 = off).
 */
public class HC_ActivitySettings extends BaseActivity {
    public static final String PREF_AUTO_REC_DURATION = "PREF_AUTO_REC_DURATION";
    /** The lengths offered, in the order of R.array.auto_stop_lengths. */
    public static final long[] AUTO_STOP_LENGTHS = {0L, 30000L, 60000L, 120000L, 300000L};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hc_activity_settings);
        findViewById(R.id.contact_support).setOnClickListener(new SupportEmailAction(this));
        RadioGroup group = findViewById(R.id.auto_stop_group);
        String[] labels = getResources().getStringArray(R.array.auto_stop_lengths);
        // With nothing stored, the default is 60000 ms.
        long current = (Long) PrefsHolder.get(PREF_AUTO_REC_DURATION, 60000L, Long.class);
        for (int i = 0; i < AUTO_STOP_LENGTHS.length; i++) {
            RadioButton button = new RadioButton(this);
            // IDs start at 1 so that none is 0 or View.NO_ID. The listener maps an ID back with
            // checkedId - 1; for example, ID 3 is index 2, which is 60000 ms.
            button.setId(i + 1);
            button.setText(labels[i]);
            group.addView(button);
            // A negative stored value counts as 0 (off). A value that is not in the array leaves
            // no button checked.
            if (AUTO_STOP_LENGTHS[i] == Math.max(current, 0L)) group.check(button.getId());
        }
        // The listener is attached after the loop, so checking the restored button does not write
        // the preference again.
        group.setOnCheckedChangeListener((radioGroup, checkedId) ->
                PrefsHolder.put(AUTO_STOP_LENGTHS[checkedId - 1], PREF_AUTO_REC_DURATION));
    }
}
