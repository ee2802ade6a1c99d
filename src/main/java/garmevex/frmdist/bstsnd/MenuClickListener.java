/*
 * Click handler of the list screen's menu button, which opens the delete dialog.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** Asks to delete the selected recordings, when there are any. */
public final class MenuClickListener implements View.OnClickListener {
    public final HC_ActivityRecordingList activity;

    public MenuClickListener(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing with an empty selection; it passes null where a long press passes the
        // single recording.
        if (!activity.selectedRecordings.isEmpty()) HC_ActivityRecordingList.showDeleteDialog(activity, null);
    }
}
