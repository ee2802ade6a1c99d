/*
 * Opens a support mail and picks the address according to whether BackPressHandler.isActive()
 * returns true.
 */
package garmevex.frmdist.bstsnd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public final class SupportContact {
    private SupportContact() {
    }

    /** Opens the mail app on a message to support: the VIP address for a user with an active purchase. */
    public static void sendEmail(Activity activity, String email, String vipEmail) {
        String address = BackPressHandler.isActive() ? vipEmail : email;
        // The address goes both into the mailto URI and into EXTRA_EMAIL, for mail apps that read
        // only one of them.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{address})
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_subject));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles mailto, a toast shows instead of the app crashing.
            Toast.makeText(activity, R.string.no_mail_app, Toast.LENGTH_LONG).show();
        }
    }
}
