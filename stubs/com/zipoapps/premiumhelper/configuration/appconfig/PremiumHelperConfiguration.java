// Stand-in for the monetisation helper's configuration: the values the app hands it, and the builder it fills.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import com.zipoapps.premiumhelper.ui.rate.g;

import garmevex.frmdist.bstsnd.ConfigKeys;

import java.util.HashMap;

/**
 * Keeps each constructor argument unchecked in a public final field. The nested builder a fills
 * its params map through a(param, value), which stores String.valueOf(value) under the param's
 * key, so a null value becomes the text "null" and a repeated key keeps only the last value.
 */
public final class PremiumHelperConfiguration {
    public final Class<?> mainActivityClass;
    public final Class<?> introActivityClass;
    public final Class<?> pushMessageActivityClass;
    public final int rateDialogLayout;
    public final int[] startLikeProLayouts;
    public final int[] startLikeProTextLayouts;
    public final int[] relaunchTextLayouts;
    public final int[] relaunchLayouts;
    public final int[] relaunchOneTimeLayouts;
    public final boolean adManagerTestAds;
    public final boolean debugMode;
    public final boolean layoutsOptional;
    public final g rateDialogStyle;
    public final Bundle adManagerExtras;
    public final HashMap<String, String> params;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> introActivityClass, Class<?> pushMessageActivityClass,
                                      int rateDialogLayout, int[] startLikeProLayouts, int[] startLikeProTextLayouts,
                                      int[] relaunchTextLayouts, int[] relaunchLayouts, int[] relaunchOneTimeLayouts,
                                      boolean adManagerTestAds, boolean debugMode, boolean layoutsOptional, g rateDialogStyle,
                                      Bundle adManagerExtras, HashMap<String, String> params) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
        this.pushMessageActivityClass = pushMessageActivityClass;
        this.rateDialogLayout = rateDialogLayout;
        this.startLikeProLayouts = startLikeProLayouts;
        this.startLikeProTextLayouts = startLikeProTextLayouts;
        this.relaunchTextLayouts = relaunchTextLayouts;
        this.relaunchLayouts = relaunchLayouts;
        this.relaunchOneTimeLayouts = relaunchOneTimeLayouts;
        this.adManagerTestAds = adManagerTestAds;
        this.debugMode = debugMode;
        this.layoutsOptional = layoutsOptional;
        this.rateDialogStyle = rateDialogStyle;
        this.adManagerExtras = adManagerExtras;
        this.params = params;
    }

    /** The builder: params as text under each key, the layouts, the activities and the rate dialog style. */
    public static final class a {
        public final HashMap<String, String> b = new HashMap<>();
        public int c;
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        public Class<?> i;
        public Class<?> j;
        public boolean k;
        public boolean l;
        public g m;
        public final Bundle n = new Bundle();

        public a(int flags) {
        }

        /** Stores the value as text under the param's key. */
        public final void a(ConfigKeys.ConfigParam<?> param, Object value) {
            b.put(param.key, String.valueOf(value));
        }
    }
}
