/*
 * Names the remote configuration params that the monetisation helper reads, and parses a string
 * map that holds them. Each ConfigParam pairs a key with the value to use when that key is absent.
 * An instance wraps one params map, and getBoolean and getEnum look keys up in it, parsing the
 * stored text on every call.
 */
package garmevex.frmdist.bstsnd;

import com.zipoapps.premiumhelper.ui.rate.h;

import java.util.Map;

/**
 * The monetisation helper's configuration keys, and typed reads of the params stored under them as
 * text. A param that is absent reads as its default.
 */
public final class ConfigKeys {
    public static final ConfigParam<String> DEFAULT_SKU = new ConfigParam<>("main_sku", null);
    public static final ConfigParam<String> ONE_TIME = new ConfigParam<>("onetime_offer_sku", null);
    public static final ConfigParam<String> ONETIME_OFFER_STRIKETHROUGH = new ConfigParam<>("onetime_offer_strikethrough_sku", null);
    public static final ConfigParam<RateType> RATE_DIALOG = new ConfigParam<>("rate_dialog_type", null);
    public static final ConfigParam<h.b> RATE_DIALOG_MODE = new ConfigParam<>("rate_dialog_mode", h.b.VALIDATE_INTENT);
    /** The back press reads the dialog mode that App stores under RATE_DIALOG_MODE. */
    public static final ConfigParam<h.b> RATE_MODE = RATE_DIALOG_MODE;
    /**
     * Defaults to TRUE, so rating on back press stays on unless a stored value is present and is
     * anything but "true" in any letter case.
     */
    public static final ConfigParam<Boolean> RATE_ON_BACK_PRESS = new ConfigParam<>("rate_on_back_press", Boolean.TRUE);
    public static final ConfigParam<String> SUPPORT_EMAIL = new ConfigParam<>("support_email", null);
    public static final ConfigParam<String> SUPPORT_EMAIL_VIP = new ConfigParam<>("support_email_vip", null);
    public static final ConfigParam<String> RATE_STARS_THRESHOLD = new ConfigParam<>("rate_stars_threshold", null);
    public static final ConfigParam<String> ADMOB_BANNER = new ConfigParam<>("ad_unit_admob_banner", null);
    public static final ConfigParam<String> ADMOB_INTERSTITIAL = new ConfigParam<>("ad_unit_admob_interstitial", null);
    public static final ConfigParam<String> ADMOB_NATIVE = new ConfigParam<>("ad_unit_admob_native", null);
    public static final ConfigParam<String> ADMOB_REWARDED = new ConfigParam<>("ad_unit_admob_rewarded", null);
    public static final ConfigParam<String> ADMOB_EXIT_BANNER = new ConfigParam<>("ad_unit_admob_banner_exit", null);
    public static final ConfigParam<String> ADMOB_EXIT_NATIVE = new ConfigParam<>("ad_unit_admob_native_exit", null);
    public static final ConfigParam<String> MREC_NETWORK = new ConfigParam<>("mrec_network", null);
    public static final ConfigParam<String> MREC_UNIT_ID = new ConfigParam<>("mrec_unit_id", null);
    public static final ConfigParam<Boolean> TEST_MODE = new ConfigParam<>("test_mode", Boolean.FALSE);
    public static final ConfigParam<Boolean> SHOW_ON_START = new ConfigParam<>("show_interstitial_onboarding_basic", Boolean.FALSE);
    public static final ConfigParam<Long> INTERVAL_SECONDS = new ConfigParam<>("interstitial_capping_seconds", null);
    /**
     * SESSION is the only SessionType constant, so getEnum returns SESSION for these two params
     * whatever text is stored.
     */
    public static final ConfigParam<SessionType> INTERVAL_TYPE = new ConfigParam<>("interstitial_capping_type", SessionType.SESSION);
    public static final ConfigParam<Long> RELAUNCH_SECONDS = new ConfigParam<>("happy_moment_capping_seconds", null);
    public static final ConfigParam<SessionType> RELAUNCH_TYPE = new ConfigParam<>("happy_moment_capping_type", SessionType.SESSION);
    public static final ConfigParam<String> TERMS_URL = new ConfigParam<>("terms_url", null);
    public static final ConfigParam<String> PRIVACY_URL = new ConfigParam<>("privacy_url", null);

    public enum RateType {STARS, THUMBSUP}

    public enum SessionType {SESSION}

    /**
     * An immutable pair of key and default; the type parameter only makes reads return the right
     * type at compile time.
     */
    public static final class ConfigParam<T> {
        public final String key;
        public final T defaultValue;

        public ConfigParam(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    /**
     * Kept as given and not copied, so later changes to the map show up in later reads.
     */
    public final Map<String, String> params;

    public ConfigKeys(Map<String, String> params) {
        this.params = params;
    }

    public Boolean getBoolean(ConfigParam<Boolean> param) {
        String value = params.get(param.key);
        // Boolean.valueOf ignores case: "TRUE" reads true, "yes" or "1" read false, and an absent
        // key gives the default, for example FALSE for TEST_MODE.
        return value == null ? param.defaultValue : Boolean.valueOf(value);
    }

    /** The stored name as a constant of the default's enum; an absent or unknown name gives the default. */
    public <T extends Enum<T>> T getEnum(ConfigParam<T> param) {
        String value = params.get(param.key);
        if (value != null) {
            // The enum class is taken from the default, so this read needs a param whose default
            // is not null, such as RATE_DIALOG_MODE, INTERVAL_TYPE or RELAUNCH_TYPE.
            for (T constant : param.defaultValue.getDeclaringClass().getEnumConstants()) {
                // Names are compared exactly: "STARS" matches, while "stars" matches nothing and
                // falls through to the default.
                if (constant.name().equals(value)) return constant;
            }
        }
        return param.defaultValue;
    }
}
