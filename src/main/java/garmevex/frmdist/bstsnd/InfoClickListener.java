/*
 * Click listener that opens an alert dialog with the how-to-use title and text.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** Shows how to use the app. */
public final class InfoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public InfoClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The OK button has no listener, so tapping it only closes the dialog; kind is not read.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.how_to_use_title)
                .setMessage(R.string.how_to_use)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
