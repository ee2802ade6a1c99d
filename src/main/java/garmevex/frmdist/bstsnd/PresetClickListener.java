/*
 * Click handler that starts the recordings list screen from any activity.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;

/** Opens the saved recordings. */
public final class PresetClickListener implements View.OnClickListener {
    public final Activity activity;

    public PresetClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent: the target class is named, so no intent filter is involved.
        activity.startActivity(new Intent(activity, HC_ActivityRecordingList.class));
    }
}
