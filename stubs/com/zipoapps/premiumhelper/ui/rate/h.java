// Stand-in for the monetisation helper's rate helper: the rate mode, the configured params and the rate dialog.
// There is no store: the dialog only records the user's answer.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.ConfigKeys;

public final class h {
    public final ConfigKeys a_5;
    public final SharedPreferences b_3;

    public enum b {NONE, ALL, VALIDATE_INTENT}

    /** Called once the rate dialog is closed. */
    public interface a {
        void a();
    }

    public h(ConfigKeys configKeys, SharedPreferences prefs) {
        a_5 = configKeys;
        b_3 = prefs;
    }

    /** Shows the rate dialog, stores the answer as "rate_intent" and then calls the callback. */
    public static void d(Activity activity, a callback) {
        SharedPreferences prefs = e.a.a().p.b_3;
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("Do you like this app?")
                .setPositiveButton("Yes", (dialog, which) -> prefs.edit().putString("rate_intent", "positive").apply())
                .setNegativeButton("No", (dialog, which) -> prefs.edit().putString("rate_intent", "negative").apply())
                .setOnDismissListener(dialog -> callback.a())
                .show();
    }
}
