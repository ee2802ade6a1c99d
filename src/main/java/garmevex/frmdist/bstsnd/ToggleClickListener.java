/*
 * Click handler of the close-selection button.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** Leaves selection mode and clears the selection. */
public final class ToggleClickListener implements View.OnClickListener {
    public final HC_ActivityRecordingList activity;

    public ToggleClickListener(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.toolbar.isSelectionMode = false;
        // Unchecking the all box fires SelectModeListener when it was checked, which also clears
        // the selection; the clear below covers the case where it was already unchecked.
        activity.binding.toolbar.selectAllCheck.setChecked(false);
        activity.selectedRecordings.clear();
        activity.setToolbarTitle(activity.getString(R.string.my_recordings));
        activity.updateEmptyState();
        // Redraws the rows last, after the flag and the selection are reset, so the ticks
        // disappear.
        RecordingAdapter.refresh(activity);
    }
}
