// Stand-in for the monetisation helper (ads, purchases, rate dialog). No ad network and no store:
// there is no ad to show, and purchases answer unpaid unless a test stores one in its preferences.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.ui.rate.h;

import garmevex.frmdist.bstsnd.ConfigKeys;

public final class e {
    public static final a C = new a();
    public static volatile e E;

    public final PremiumHelperConfiguration configuration;
    public final Preferences h;
    public final HappyMoment o = new HappyMoment();
    public final Ads z = new Ads();
    public h p;

    public e(Application application, PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
        this.h = new Preferences(application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE));
    }

    /** Sets the helper up: the rate helper over the configured params. */
    public static void e(e helper) {
        helper.p = new h(new ConfigKeys(helper.configuration.params), helper.h.a_5);
    }

    /** The happy moment: an interstitial when one is loaded (never, here). */
    public final boolean onHappyMoment(Activity activity) {
        o.h_3 = false;
        return z.showInterstitial(activity);
    }

    public static final class a {
        /** The one helper; App creates it at start-up. */
        public static e a() {
            if (E == null) throw new IllegalStateException("PremiumHelper is not initialised");
            return E;
        }
    }

    public static final class Preferences {
        public final SharedPreferences a_5;

        Preferences(SharedPreferences prefs) {
            a_5 = prefs;
        }

        public boolean hasActivePurchase() {
            return a_5.getBoolean("has_active_purchase", false);
        }
    }

    public static final class HappyMoment {
        /** Set while a happy moment is pending. */
        public boolean h_3;
    }

    public static final class Ads {
        /** No exit ad is shown, so the activity may close at once. */
        public boolean i(Activity activity) {
            return true;
        }

        public boolean showInterstitial(Activity activity) {
            return false;
        }
    }
}
