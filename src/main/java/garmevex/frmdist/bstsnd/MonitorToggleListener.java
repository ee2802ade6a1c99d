/*
 * Click handler of the listen button on the main screen.
 */
package garmevex.frmdist.bstsnd;

import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** The listen button: asks for missing permissions, then switches listening on or off. */
public final class MonitorToggleListener implements View.OnClickListener {
    public final HC_MainActivity activity;

    public MonitorToggleListener(HC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The toggle is not called directly; it is handed to permissionsRequester as a callback,
        // and false is passed to it as is.
        activity.permissionsRequester.request(() -> activity.toggleMonitoring(false));
    }
}
