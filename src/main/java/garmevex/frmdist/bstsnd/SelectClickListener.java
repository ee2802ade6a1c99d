/*
 * Click handler that switches the list screen into selection mode.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** Enters selection mode. */
public final class SelectClickListener implements View.OnClickListener {
    public final HC_ActivityRecordingList activity;

    public SelectClickListener(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Sets only the flag; the rows read it when they are redrawn, hence the refresh below.
        activity.binding.toolbar.isSelectionMode = true;
        activity.setToolbarTitle(activity.getString(R.string.my_recordings));
        // Redraws so that every row shows its tick box.
        RecordingAdapter.refresh(activity);
    }
}
