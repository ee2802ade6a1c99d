/*
 * Listener of the select-all check box; it rebuilds selectedRecordings from scratch.
 */
package garmevex.frmdist.bstsnd;

import android.widget.CompoundButton;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** The "all" tick: selects every recording, or none. */
public final class SelectModeListener implements CompoundButton.OnCheckedChangeListener {
    public final HC_ActivityRecordingList activity;

    public SelectModeListener(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Cleared first, so unchecking leaves nothing selected and checking never adds duplicates.
        activity.selectedRecordings.clear();
        if (checked) activity.selectedRecordings.addAll(activity.recordings);
        // Redraws the rows so their ticks match the new selection.
        RecordingAdapter.refresh(activity);
    }
}
