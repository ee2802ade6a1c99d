/*
 * Click handler of the recordings button on the list screen.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** Leaves the screen the way back does. */
public final class MyRecordingsClickListener implements View.OnClickListener {
    public final HC_ActivityRecordingList activity;

    public MyRecordingsClickListener(HC_ActivityRecordingList activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed, so any back handling the activity defines also runs for this
        // button.
        activity.onBackPressed();
    }
}
