/*
 * Deletes recording files chosen on HC_ActivityRecordingList and keeps the activity's lists and
 * display in step.
 */
package garmevex.frmdist.bstsnd;

import android.app.Dialog;
import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Deletes the selected recordings, or else the one the dialog was opened for, then closes the dialog. */
public final class DeleteClickListener implements View.OnClickListener {
    public final HC_ActivityRecordingList activity;
    public final Recording recording;
    public final Dialog dialog;

    public DeleteClickListener(HC_ActivityRecordingList activity, Recording recording, Dialog dialog) {
        this.activity = activity;
        this.recording = recording;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Copied, so the loop is unaffected when the selection is cleared afterwards; any
        // selection takes precedence over the dialog's own recording.
        List<Recording> doomed = new ArrayList<>(activity.selectedRecordings);
        // The dialog's recording is used only when nothing is selected, and only when it is not
        // null.
        if (doomed.isEmpty() && recording != null) doomed.add(recording);
        for (Recording each : doomed) {
            File file = new File(each.path);
            file.delete();
            // The result of delete is not used: a row leaves the list only when its file is gone,
            // so a file that failed to delete keeps its row.
            if (!file.exists()) activity.recordings.remove(each);
        }
        // The selection is cleared even when some deletions failed, before the adapter refresh and
        // the empty-state update read it.
        activity.selectedRecordings.clear();
        RecordingAdapter.refresh(activity);
        activity.updateEmptyState();
        dialog.dismiss();
    }
}
