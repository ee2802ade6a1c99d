/*
 * Click handler that opens the settings activity; kind is stored but does not change what the
 * click does.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivitySettings;

/** Opens the settings screen. */
public final class SettingsClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public SettingsClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // An explicit intent to the settings class, carrying no extras.
        activity.startActivity(new Intent(activity, HC_ActivitySettings.class));
    }
}
