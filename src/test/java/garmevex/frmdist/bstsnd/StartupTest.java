/*
 * Checks start-up. App, which Robolectric creates as the application, must configure the helper
 * singleton with the expected params and rate mode, set PrefsHolder.prefs and leave
 * BackPressHandler inactive, and a second onCreate must keep the same helper. Further tests check
 * that ConfigKeys reads typed values with defaults and falls back on unknown enum text, and that
 * PrefsHolder supports only some value types.
 */
package garmevex.frmdist.bstsnd;

import android.app.Application;

import com.zipoapps.premiumhelper.e;
import com.zipoapps.premiumhelper.ui.rate.h;

import garmevex.frmdist.bstsnd.ui.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @After
    public void tearDown() {
        TestState.reset();
    }

    @Test
    public void appConfiguresTheHelperOnceAndAnswersUnpaid() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest and runs its onCreate
        // before the test body, so the helper already exists here.
        assertTrue(app instanceof App);
        e helper = e.a.a();
        Map<String, String> params = helper.configuration.params;
        assertEquals("example_premium_sku_id", params.get(ConfigKeys.DEFAULT_SKU.key));
        assertEquals("support@example.com", params.get(ConfigKeys.SUPPORT_EMAIL.key));
        assertEquals("vip-support@example.com", params.get(ConfigKeys.SUPPORT_EMAIL_VIP.key));
        assertEquals("example-banner-ad-unit-id", params.get(ConfigKeys.ADMOB_BANNER.key));
        assertEquals("example-exit-native-ad-unit-id", params.get(ConfigKeys.ADMOB_EXIT_NATIVE.key));
        assertEquals("STARS", params.get(ConfigKeys.RATE_DIALOG.key));
        assertEquals("3", params.get(ConfigKeys.RATE_STARS_THRESHOLD.key));
        assertEquals("30", params.get(ConfigKeys.INTERVAL_SECONDS.key));
        assertEquals("120", params.get(ConfigKeys.RELAUNCH_SECONDS.key));
        assertEquals("SESSION", params.get(ConfigKeys.RELAUNCH_TYPE.key));
        assertEquals("https://example.com/terms", params.get(ConfigKeys.TERMS_URL.key));
        assertEquals("https://example.com/privacy", params.get(ConfigKeys.PRIVACY_URL.key));
        // No rate-mode text is asserted among the params, and the expected value matches what
        // configKeysReadTypedValuesWithDefaults gets from an empty map.
        assertEquals(h.b.VALIDATE_INTENT, helper.p.a_5.getEnum(ConfigKeys.RATE_MODE));
        assertNotNull(PrefsHolder.prefs);
        assertFalse(BackPressHandler.isActive());

        // a second start-up keeps the one helper
        app.onCreate();
        // The second onCreate must not replace e.E, or e.a.a() would return a different object
        // here.
        assertSame(helper, e.a.a());
    }

    @Test
    public void configKeysReadTypedValuesWithDefaults() {
        Map<String, String> params = new HashMap<>();
        // ConfigKeys keeps the map it was given, so the later puts change what it reads without a
        // new ConfigKeys being built.
        ConfigKeys keys = new ConfigKeys(params);
        assertTrue(keys.getBoolean(ConfigKeys.RATE_ON_BACK_PRESS));
        assertEquals(h.b.VALIDATE_INTENT, keys.getEnum(ConfigKeys.RATE_MODE));

        params.put(ConfigKeys.RATE_ON_BACK_PRESS.key, "false");
        // RATE_MODE is read from the text stored under RATE_DIALOG_MODE's key, so "ALL" here turns
        // the enum to h.b.ALL.
        params.put(ConfigKeys.RATE_DIALOG_MODE.key, "ALL");
        assertFalse(keys.getBoolean(ConfigKeys.RATE_ON_BACK_PRESS));
        assertEquals(h.b.ALL, keys.getEnum(ConfigKeys.RATE_MODE));

        params.put(ConfigKeys.RATE_DIALOG_MODE.key, "SOMETIMES");
        // An unknown constant name falls back to the default instead of throwing.
        assertEquals(h.b.VALIDATE_INTENT, keys.getEnum(ConfigKeys.RATE_MODE));
    }

    @Test
    public void prefsHolderReadsAndWritesByType() {
        // The "int" key is not yet set, so get returns the given default of 7.
        assertEquals(7, PrefsHolder.get("int", 7, Integer.class));
        PrefsHolder.put(5, "int");
        PrefsHolder.put(60000L, "long");
        assertEquals(5, PrefsHolder.get("int", 7, Integer.class));
        assertEquals(60000L, PrefsHolder.get("long", 0L, Long.class));
        // A Boolean value for put and String as the type for get are both rejected with
        // IllegalArgumentException, so neither type is stored or read.
        assertThrows(IllegalArgumentException.class, () -> PrefsHolder.put(true, "other"));
        assertThrows(IllegalArgumentException.class, () -> PrefsHolder.get("other", "", String.class));
    }
}
