/*
 * Click handler that shares a store link to this app as plain text.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Shares a link to the app. */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Builds the link from the package name and puts it into the share_text string as its
        // format argument.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                        "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // The chooser makes the user pick the target app each time.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
