/*
 * Robolectric tests of HC_ActivitySettings. A contact-support click must start an ACTION_SENDTO
 * mail intent whose address depends on the purchase flag in the helper's preferences. The
 * auto-stop radio group must show PREF_AUTO_REC_DURATION and save it through PrefsHolder, and
 * ClickAction must drop a repeat click that comes inside its interval. Each test builds a new
 * activity through open(), and tearDown clears the app's statics through TestState so that helper
 * and recorder state do not carry over from one test to the next.
 */
package garmevex.frmdist.bstsnd;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivitySettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @After
    public void tearDown() {
        TestState.reset();
    }

    /**
     * setup() drives the activity through create, start and resume, so the layout is inflated and
     * its views can be found and clicked.
     */
    private HC_ActivitySettings open() {
        return Robolectric.buildActivity(HC_ActivitySettings.class).setup().get();
    }

    private Intent contactSupport(HC_ActivitySettings activity) {
        // Runs pending main-looper work and moves the looper clock one second forward before the
        // click, as the ClickAction test does before its first click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.contact_support).performClick();
        // Returns the intent that the click started, or null when it started none, in which case
        // the callers' assertions fail on a NullPointerException.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void contactSupportOpensMailToTheSupportAddress() {
        Intent intent = contactSupport(open());
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:support@example.com", intent.getDataString());
    }

    @Test
    public void contactSupportUsesTheVipAddressForAnActivePurchase() {
        // Stores the flag that e.Preferences.hasActivePurchase reads. commit writes synchronously,
        // so the flag is in place before open() builds the activity.
        e.a.a().h.a_5.edit().putBoolean("has_active_purchase", true).commit();
        assertEquals("mailto:vip-support@example.com", contactSupport(open()).getDataString());
    }

    @Test
    public void autoStopLengthIsShownAndSaved() {
        HC_ActivitySettings activity = open();
        RadioGroup group = activity.findViewById(R.id.auto_stop_group);
        assertEquals("1 minute", ((RadioButton) activity.findViewById(group.getCheckedRadioButtonId())).getText());

        ((RadioButton) group.getChildAt(3)).performClick();
        // Each default passed to get differs from the expected value (0 against 120000, then 60000
        // against 0), so each assertion passes only if the click really stored a value. Child 3
        // stores 120000 ms and child 0 stores 0.
        assertEquals(120000L, PrefsHolder.get("PREF_AUTO_REC_DURATION", 0L, Long.class));
        ((RadioButton) group.getChildAt(0)).performClick();
        assertEquals(0L, PrefsHolder.get("PREF_AUTO_REC_DURATION", 60000L, Long.class));

        // A new activity must read the saved 0 back and check the first button.
        RadioGroup reopened = open().findViewById(R.id.auto_stop_group);
        assertEquals(reopened.getChildAt(0).getId(), reopened.getCheckedRadioButtonId());
    }

    @Test
    public void clickActionDropsASecondClickWithinTheInterval() {
        AtomicInteger runs = new AtomicInteger();
        ClickAction action = new ClickAction() {
            @Override
            public void execute() {
                runs.incrementAndGet();
            }
        };
        View view = new View(open());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        action.onClick(view);
        // The second click comes 300 ms after the first and the third comes 900 ms after it. Only
        // the second is dropped, so the interval is over 300 ms and no more than 900 ms.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        action.onClick(view);
        assertEquals(1, runs.get());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        action.onClick(view);
        assertEquals(2, runs.get());
    }
}
