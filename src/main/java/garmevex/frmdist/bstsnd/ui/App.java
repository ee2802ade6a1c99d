/*
 * Configures and starts the PremiumHelper library when onCreate runs, after BaseApp's own
 * onCreate. A configuration builder is filled with activity classes, premium layouts, rate-dialog
 * settings, ad unit IDs, timing values and legal URLs, most of them read from string resources.
 * Rate settings are gathered on a separate rate builder, checked, and then copied into the main
 * builder's string map. The builder is then validated in a fixed order, and any failed check
 * throws and stops startup. Only after every check passes are the configuration object, the single
 * helper instance and the PrefsHolder preferences set up.
 */
package garmevex.frmdist.bstsnd.ui;

import android.os.Bundle;

import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.d;
import com.zipoapps.premiumhelper.e;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;
import com.zipoapps.premiumhelper.ui.rate.f;
import com.zipoapps.premiumhelper.ui.rate.g;
import com.zipoapps.premiumhelper.ui.rate.h;

import garmevex.frmdist.bstsnd.BaseApp;
import garmevex.frmdist.bstsnd.ConfigKeys;
import garmevex.frmdist.bstsnd.Intrinsics;
import garmevex.frmdist.bstsnd.PrefsHolder;
import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.StringsKt;
import garmevex.frmdist.bstsnd.SupportEmails;
import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;
import garmevex.frmdist.bstsnd.ui.activities.HC_SampleConfigureActivity;

import java.util.HashMap;
import java.util.List;

public class App extends BaseApp {
    /**
     * Every value is written into the builder before the validation block, which reads the values
     * back from the builder rather than from these locals.
     */
    @Override public final void onCreate() {
        super.onCreate();
        PremiumHelperConfiguration.a builder = new PremiumHelperConfiguration.a(0);
        builder.i = HC_MainActivity.class;
        builder.j = HC_SampleConfigureActivity.class;
        // An empty ph_main_sku string passes this null check but fails the DEFAULT_SKU emptiness
        // check further down.
        String defaultSku = getString(R.string.ph_main_sku);
        Intrinsics.checkNotNullParameter(defaultSku, "defaultSku");
        builder.b.put(ConfigKeys.DEFAULT_SKU.key, defaultSku);
        // Each array holds one layout. The validation requires all three arrays to have equal
        // length (1, 1, 1 here) and, unless builder.l is true, requires each to be non-empty.
        builder.d = new int[]{R.layout.growth_activity_startlikepro_superlayout_offertest};
        builder.g = new int[]{R.layout.growth_activity_relaunch_superlayout_offertest};
        builder.h = new int[]{R.layout.activity_relaunch_premium_one_time};
        // Rate-dialog settings are collected on rateBuilder and copied into builder only after the
        // type, mode and style checks that follow.
        f rateBuilder = new f();
        Intrinsics.checkNotNullParameter(ConfigKeys.RateType.STARS, "dialogType");
        rateBuilder.a = ConfigKeys.RateType.STARS;
        Intrinsics.checkNotNullParameter(h.b.VALIDATE_INTENT, "dialogMode");
        rateBuilder.b = h.b.VALIDATE_INTENT;
        g.a styleBuilder = new g.a();
        // The chained assignment stores the color in styleBuilder.a and in ctaColor. The other
        // five style values pass through unchanged from the style builder.
        int ctaColor = styleBuilder.a = R.color.ph_cta_color;
        rateBuilder.c = new g(ctaColor, styleBuilder.b, styleBuilder.c, styleBuilder.d, styleBuilder.e, styleBuilder.f);
        // This threshold of 3 is later stored in the map as the string "3" under
        // RATE_STARS_THRESHOLD.
        rateBuilder.f = 3;
        String supportEmail = getString(R.string.ph_support_email);
        Intrinsics.checkNotNullParameter(supportEmail, "supportEmail");
        rateBuilder.d = supportEmail;
        String supportEmailVip = getString(R.string.ph_support_email_vip);
        Intrinsics.checkNotNullParameter(supportEmailVip, "supportEmailVip");
        rateBuilder.e = supportEmailVip;
        // selectedType keeps the value as set, and the email check compares against it. rateType
        // falls back to THUMBSUP only when no type was set, and rateType's name is the one that
        // gets stored.
        ConfigKeys.RateType selectedType = rateBuilder.a;
        ConfigKeys.RateType rateType = selectedType;
        if (rateType == null) {
            rateType = ConfigKeys.RateType.THUMBSUP;
        }
        h.b dialogMode = rateBuilder.b;
        if (dialogMode == null) {
            dialogMode = h.b.VALIDATE_INTENT;
        }
        g rateStyle = rateBuilder.c;
        // rateBuilder.c was assigned just above, so with these settings this throw is not reached.
        if (rateStyle == null) {
            throw new IllegalStateException("Rate dialog style is mandatory");
        }
        SupportEmails supportEmails = null;
        // For STARS, as set here, both emails are required, and either one being null or blank per
        // StringsKt.isBlank throws IllegalStateException. The VIP email is read inside the
        // condition, only after the first email has passed.
        if (selectedType != ConfigKeys.RateType.THUMBSUP) {
            String email = rateBuilder.d;
            String vipEmail;
            if (email == null || StringsKt.isBlank(email) || (vipEmail = rateBuilder.e) == null || StringsKt.isBlank(vipEmail)) {
                throw new IllegalStateException("Support emails are mandatory when rate type is : " + rateType.name());
            }
            String checkedEmail = rateBuilder.d;
            Intrinsics.checkNotNull(checkedEmail);
            String checkedVipEmail = rateBuilder.e;
            Intrinsics.checkNotNull(checkedVipEmail);
            // For THUMBSUP, supportEmails stays null, so the SUPPORT_EMAIL keys are not written
            // below.
            supportEmails = new SupportEmails(checkedEmail, checkedVipEmail);
        }
        Number starsThreshold = rateBuilder.f;
        // rateBuilder.g is not set in this method. builder.c is overwritten only if rateBuilder.g
        // is non-null; otherwise builder.c's current value is passed on as rateLayout.
        Number rateDialogLayout = rateBuilder.g;
        ConfigKeys.ConfigParam rateDialogParam = ConfigKeys.RATE_DIALOG;
        // Enum names are stored as strings, here "STARS" and "VALIDATE_INTENT". The RateDialog
        // check later reads the same key back.
        builder.b.put(rateDialogParam.key, rateType.name());
        builder.m = rateStyle;
        builder.b.put(ConfigKeys.RATE_DIALOG_MODE.key, dialogMode.name());
        if (supportEmails != null) {
            builder.a(ConfigKeys.SUPPORT_EMAIL, supportEmails.supportEmail);
            builder.a(ConfigKeys.SUPPORT_EMAIL_VIP, supportEmails.supportEmailVip);
        }
        if (rateDialogLayout != null) {
            builder.c = rateDialogLayout.intValue();
        }
        if (starsThreshold != null) {
            builder.b.put(ConfigKeys.RATE_STARS_THRESHOLD.key, String.valueOf(starsThreshold.intValue()));
        }
        AdManagerConfiguration admobConfiguration = new AdManagerConfiguration.Builder().bannerAd(getString(R.string.ph_banner_ad_id)).interstitialAd(getString(R.string.ph_interstitial_ad_id)).rewardedAd(getString(R.string.ph_rewarded_ad_id)).nativeAd(getString(R.string.ph_native_ad_id)).exitBannerAd(getString(R.string.ph_exit_banner_ad_id)).exitNativeAd(getString(R.string.ph_exit_native_ad_id)).build();
        Intrinsics.checkNotNullParameter(admobConfiguration, "admobConfiguration");
        String banner = admobConfiguration.getBanner();
        // A null ID is stored as an empty string, while the interstitial ID is stored as returned.
        // The ads check later needs the banner or the interstitial to be non-empty.
        builder.b.put(ConfigKeys.ADMOB_BANNER.key, banner == null ? "" : banner);
        builder.b.put(ConfigKeys.ADMOB_INTERSTITIAL.key, admobConfiguration.getInterstitial());
        String nativeAd = admobConfiguration.getNative();
        builder.b.put(ConfigKeys.ADMOB_NATIVE.key, nativeAd == null ? "" : nativeAd);
        String rewarded = admobConfiguration.getRewarded();
        builder.b.put(ConfigKeys.ADMOB_REWARDED.key, rewarded == null ? "" : rewarded);
        String exitBanner = admobConfiguration.getExit_banner();
        builder.b.put(ConfigKeys.ADMOB_EXIT_BANNER.key, exitBanner == null ? "" : exitBanner);
        String exitNative = admobConfiguration.getExit_native();
        builder.b.put(ConfigKeys.ADMOB_EXIT_NATIVE.key, exitNative == null ? "" : exitNative);
        List<String> testAdvertisingIds = admobConfiguration.getTestAdvertisingIds();
        // Test advertising IDs, when present, go into builder.n as a string array. The same Bundle
        // is later passed to the configuration constructor.
        Bundle bundle = builder.n;
        if (testAdvertisingIds != null) {
            bundle.putStringArray("test_advertising_ids", testAdvertisingIds.toArray(new String[0]));
        }
        builder.b.put(ConfigKeys.TEST_MODE.key, String.valueOf(false));
        builder.a(ConfigKeys.SHOW_ON_START, Boolean.TRUE);
        ConfigKeys.SessionType sessionType = ConfigKeys.SessionType.SESSION;
        Intrinsics.checkNotNullParameter(sessionType, "type");
        // Interval is 30 seconds and relaunch is 120 seconds, both of SESSION type. builder.k, set
        // to false between them, later becomes debugMode.
        builder.a(ConfigKeys.INTERVAL_SECONDS, Long.valueOf(30L));
        builder.a(ConfigKeys.INTERVAL_TYPE, sessionType);
        builder.k = false;
        builder.a(ConfigKeys.RELAUNCH_SECONDS, Long.valueOf(120L));
        builder.a(ConfigKeys.RELAUNCH_TYPE, sessionType);
        String termsUrl = getString(R.string.ph_terms_link);
        Intrinsics.checkNotNullParameter(termsUrl, "url");
        builder.b.put(ConfigKeys.TERMS_URL.key, termsUrl);
        String privacyUrl = getString(R.string.ph_privacy_policy_link);
        Intrinsics.checkNotNullParameter(privacyUrl, "url");
        builder.b.put(ConfigKeys.PRIVACY_URL.key, privacyUrl);
        // From here each check throws IllegalArgumentException on failure, in this order. The
        // first unmet requirement is the one reported, and no helper instance or preferences are
        // set up.
        if (builder.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }
        if (!builder.l && builder.d.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
        }
        if (!builder.l && builder.g.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
        }
        if (!builder.l && builder.h.length == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
        }
        // Lengths must match even when builder.l relaxes the non-empty checks: 1, 1, 1 here
        // passes, while for example 2, 1, 1 would throw.
        if (builder.d.length != builder.g.length || builder.d.length != builder.h.length) {
            throw new IllegalArgumentException("PremiumHelper: Please configure correct amount of premium layouts. Should have the same size.");
        }
        CharSequence configuredValue = builder.b.get(ConfigKeys.DEFAULT_SKU.key);
        if (configuredValue == null || configuredValue.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }
        String oneTimeSku = builder.b.get(ConfigKeys.ONE_TIME.key);
        // This method puts neither ONE_TIME nor ONETIME_OFFER_STRIKETHROUGH itself, so get returns
        // null and the branch continues. Only a key present as an empty string skips to the final
        // throw after these blocks.
        if (oneTimeSku == null || oneTimeSku.length() != 0) {
            String strikethroughSku = builder.b.get(ConfigKeys.ONETIME_OFFER_STRIKETHROUGH.key);
            if (strikethroughSku == null || strikethroughSku.length() != 0) {
                String configuredOneTimeSku = builder.b.get(ConfigKeys.ONE_TIME.key);
                // A non-empty ONE_TIME requires a non-empty strikethrough SKU; a missing ONE_TIME
                // skips the requirement.
                boolean hasOneTime = configuredOneTimeSku != null && configuredOneTimeSku.length() > 0;
                if (hasOneTime) {
                    CharSequence configuredStrikethroughSku = builder.b.get(ConfigKeys.ONETIME_OFFER_STRIKETHROUGH.key);
                    if (configuredStrikethroughSku == null || configuredStrikethroughSku.length() == 0) {
                        throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
                    }
                }
                if (!builder.l && builder.b.get(ConfigKeys.ONE_TIME.key) != null && builder.h.length == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
                }
                CharSequence bannerId = builder.b.get(ConfigKeys.ADMOB_BANNER.key);
                // Either a banner or an interstitial ID is enough, and only both being empty
                // throws. configuredValue is reused here to hold the interstitial ID.
                if ((bannerId == null || bannerId.length() == 0) && ((configuredValue = builder.b.get(ConfigKeys.ADMOB_INTERSTITIAL.key)) == null || configuredValue.length() == 0)) {
                    throw new IllegalArgumentException("Please provide ads configuration.");
                }
                CharSequence configuredTermsUrl = builder.b.get(ConfigKeys.TERMS_URL.key);
                if (configuredTermsUrl == null || configuredTermsUrl.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
                }
                CharSequence configuredPrivacyUrl = builder.b.get(ConfigKeys.PRIVACY_URL.key);
                if (configuredPrivacyUrl == null || configuredPrivacyUrl.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
                }
                CharSequence configuredRateDialog = builder.b.get(rateDialogParam.key);
                if (configuredRateDialog == null || configuredRateDialog.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
                }
                // The MREC unit ID is required only when MREC_NETWORK equals exactly the network
                // name compared here.
                if (Intrinsics.areEqual(builder.b.get(ConfigKeys.MREC_NETWORK.key), "APPLOVIN")) {
                    CharSequence mrecUnitId = builder.b.get(ConfigKeys.MREC_UNIT_ID.key);
                    if (mrecUnitId == null || mrecUnitId.length() == 0) {
                        throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
                    }
                }
                // All values are read back from builder after the checks. The constructor's third,
                // sixth and seventh arguments are fixed to null and its tenth to false.
                Class<?> mainActivityClass = builder.i;
                Intrinsics.checkNotNull(mainActivityClass);
                Class<?> introActivityClass = builder.j;
                int rateLayout = builder.c;
                int[] startLikeProLayouts = builder.d;
                int[] relaunchLayouts = builder.g;
                int[] relaunchOneTimeLayouts = builder.h;
                boolean debugMode = builder.k;
                g configuredStyle = builder.m;
                HashMap<String, String> params = builder.b;
                boolean layoutsOptional = builder.l;
                PremiumHelperConfiguration premiumHelperConfiguration = new PremiumHelperConfiguration(mainActivityClass, introActivityClass, null, rateLayout, startLikeProLayouts, null, null, relaunchLayouts, relaunchOneTimeLayouts, false, debugMode, layoutsOptional, configuredStyle, bundle, params);
                e.a companion = e.C;
                // Double-checked locking on e.C: the outer test skips the lock once e.E is set,
                // and the inner test stops a second instance if two threads pass the outer test
                // together. e.E is assigned before e.e(instance) is called.
                if (e.E == null) {
                    synchronized (companion) {
                        if (e.E == null) {
                            // The start timestamp is recorded only if startup data exists, just
                            // before the instance is built.
                            StartupPerformanceTracker.StartupData startupData = StartupPerformanceTracker.a.a().a_5;
                            if (startupData != null) {
                                startupData.setPhStartTimestamp(System.currentTimeMillis());
                            }
                            e instance = new e(this, premiumHelperConfiguration);
                            e.E = instance;
                            e.e(instance);
                        }
                    }
                }
                d.a.a();
                // The preferences file is named after the package, in private mode. It is assigned
                // only after the helper exists.
                PrefsHolder.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
                // The success path ends here; leaving either of the two emptiness branches falls
                // through to the throw below.
                return;
            }
        }
        // Reached only when ONE_TIME or ONETIME_OFFER_STRIKETHROUGH is present in the map as an
        // empty string.
        throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
    }
}
