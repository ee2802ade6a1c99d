/*
 * Click handler of the record control on the main screen.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** The record control: asks for missing permissions, then starts or finishes a recording. */
public final class RecordToggleListener implements View.OnClickListener {
    public final HC_MainActivity activity;

    public RecordToggleListener(HC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Like the listen button, it hands toggleRecording to permissionsRequester as a callback
        // rather than calling it here.
        activity.permissionsRequester.request(() -> HC_MainActivity.toggleRecording(activity));
    }
}
