/*
 * Drives HC_MainActivity under Robolectric by clicking its binding's views, then checks static
 * flags, stored preferences, audio objects and started services or activities. setUp swaps the
 * microphone for a source that counts up one byte at a time and collects everything written to any
 * AudioTrack into played. Tests can then show that sound reaches the speaker or the WAV file
 * intact and in order. Tests that start capture click listen again at the end so that no capture
 * thread outlives them.
 */
package garmevex.frmdist.bstsnd;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;
import garmevex.frmdist.bstsnd.ui.activities.HC_ActivitySettings;
import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;
import garmevex.frmdist.bstsnd.ui.service.AudioGainService;
import garmevex.frmdist.bstsnd.ui.viewmodel.ViewModelMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEqualizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Optional;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The audio thread writes here through the listener and the test thread reads it, so both
     * sides lock on the stream itself.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        synchronized (played) {
            played.write(data, 0, data.length);
        }
    };

    @Before
    public void setUp() {
        // frames only as the test's clock moves, so that the ripple's animation does not move it
        ShadowChoreographer.setPaused(true);
        // the microphone gives a rising byte pattern, 10 ms of sound at a time, in real time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The counter carries across calls and the byte cast wraps, so 127 is followed by
            // -128, which is also what (byte)(prev + 1) in the checks gives.
            private int next;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // 960 bytes is 10 ms at 48000 Hz mono 16-bit: 48000 × 2 bytes × 0.01 s.
                int length = Math.min(size, 960);
                for (int i = 0; i < length; i++) buffer[offset + i] = (byte) next++;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the thread reading the microphone can still
                    // see that it was asked to stop.
                    Thread.currentThread().interrupt();
                }
                return length;
            }
        });
        ShadowAudioTrack.addAudioDataListener(listener);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        // @After runs even when a test fails, so the listener is never left registered for the
        // next test.
        TestState.reset();
    }

    private HC_MainActivity open() {
        // setup runs create, start, post-create and resume and makes the window visible, so the
        // screen is laid out as a user would see it.
        return Robolectric.buildActivity(HC_MainActivity.class).setup().get();
    }

    /**
     * With the Choreographer paused, the main looper's clock moves only here; tasks due within the
     * span run in order.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int playedSize() throws InterruptedException {
        // Audio is written on another thread in real time, so this waits up to 100 × 20 ms = 2 s
        // for the first bytes before reading the size under the lock.
        for (int i = 0; i < 100 && played.size() == 0; i++) Thread.sleep(20);
        synchronized (played) {
            return played.size();
        }
    }

    @Test
    public void listenAsksForTheMicrophoneThenPlaysItUntilStopped() throws Exception {
        HC_MainActivity activity = open();
        // Without the permission granted, the first click only asks for it and monitoring stays
        // off.
        activity.binding.listenButton.performClick();
        assertFalse(HC_MainActivity.isMonitoring);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests by itself, so the test delivers the
        // grant result as the system would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(HC_MainActivity.isMonitoring);
        assertEquals(48000, activity.audioRecord.getSampleRate());
        assertEquals(1, activity.audioTrack.getChannelCount());
        assertTrue(playedSize() > 0);
        byte[] first;
        synchronized (played) {
            first = played.toByteArray();
        }
        // Each played byte is one more than the one before, so nothing was dropped, repeated or
        // reordered between microphone and speaker.
        for (int i = 1; i < first.length; i++) assertEquals((byte) (first[i - 1] + 1), first[i]);
        // Listening also starts AudioGainService.
        assertEquals(AudioGainService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.binding.rippleView.l);
        assertTrue(activity.binding.listenButton.isSelected());
        assertTrue(activity.binding.boosterSeekBar.isEnabled());
        // no headphones: the bar says so at the top
        assertSame(activity.binding.scrollView.getParent(), activity.snackbar.c.getParent());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) activity.snackbar.c.getLayoutParams()).gravity);

        // A second click on listen stops monitoring, disables the booster and stops the service.
        activity.binding.listenButton.performClick();
        assertFalse(HC_MainActivity.isMonitoring);
        assertFalse(activity.binding.rippleView.l);
        assertFalse(activity.binding.boosterSeekBar.isEnabled());
        assertEquals(AudioGainService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        e helper = e.a.a();
        assertTrue(helper.o.h_3);
        idle(500);
        assertFalse(helper.o.h_3);
    }

    @Test
    public void serviceRunsInTheForegroundWithANotification() {
        // startCommand(0, 1) passes flags 0 and start ID 1 to onStartCommand, which must leave the
        // service in the foreground with the listening text.
        AudioGainService service = Robolectric.buildService(AudioGainService.class).create().startCommand(0, 1).get();
        assertEquals(AudioGainService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.listening),
                shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText());
    }

    @Test
    public void recordWritesAWavFileIntoTheRecordingsFolder() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HC_MainActivity activity = open();
        // With the permission granted beforehand, one click on the container starts both
        // monitoring and recording.
        activity.binding.container.performClick();
        assertTrue(HC_MainActivity.isMonitoring);
        assertTrue(HC_MainActivity.isRecording);
        assertTrue(activity.binding.container.isSelected());
        // One second of looper time moves the elapsed label to 00:01. Capture itself runs in real
        // time, hence the wait below.
        idle(1000);
        assertEquals("00:01", activity.binding.label.getText().toString());
        File pcm = new File(activity.recordFilePath);
        // Waits up to 200 × 10 ms = 2 s until at least 2000 bytes, about 21 ms of sound at 96000
        // bytes/s, are on disk.
        for (int i = 0; i < 200 && pcm.length() < 2000; i++) Thread.sleep(10);

        activity.binding.container.performClick();
        assertFalse(HC_MainActivity.isRecording);
        assertEquals(app.getString(R.string.record), activity.binding.label.getText().toString());
        // After stopping, the recordings folder holds exactly one file, the finished WAV.
        File[] files = ViewModelMainActivity.recordingsDir(app).listFiles();
        assertEquals(1, files.length);
        byte[] wav = Files.readAllBytes(files[0].toPath());
        assertTrue(wav.length > 44);
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(wav, 0, 4));
        // The RIFF chunk size is the file length minus the 8 bytes of the RIFF tag and its size
        // field.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals("WAVEfmt ", new String(wav, 8, 8));
        assertEquals(16, header.getInt(16));
        assertEquals(1, header.getShort(20));
        assertEquals(1, header.getShort(22));
        assertEquals(48000, header.getInt(24));
        // Byte rate 96000 = 48000 samples/s × 1 channel × 2 bytes; block align 2 = 1 channel × 2
        // bytes.
        assertEquals(96000, header.getInt(28));
        assertEquals(2, header.getShort(32));
        assertEquals(16, header.getShort(34));
        assertEquals("data", new String(wav, 36, 4));
        // The data size is everything after the 44-byte header.
        assertEquals(wav.length - 44, header.getInt(40));
        // the samples are the microphone's, in order
        for (int i = 45; i < wav.length; i++) assertEquals((byte) (wav[i - 1] + 1), wav[i]);
        // Stops listening so that the capture thread ends with the test.
        activity.binding.listenButton.performClick();
    }

    @Test
    public void autoStopFinishesTheRecordingWhenItsLengthRunsOut() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Auto-stop after 3000 ms, stored under the key that HC_ActivitySettings writes.
        PrefsHolder.put(3000L, "PREF_AUTO_REC_DURATION");
        HC_MainActivity activity = open();
        activity.binding.container.performClick();
        assertTrue(HC_MainActivity.isRecording);
        idle(1000);
        // After 1000 ms of looper time the countdown is still running.
        assertTrue(HC_MainActivity.autoRecordRemainingMs > 0);
        // 1000 + 2500 = 3500 ms passes the 3000 ms limit, so recording has stopped, the countdown
        // reads -1 and one file was saved.
        idle(2500);
        assertFalse(HC_MainActivity.isRecording);
        assertEquals(-1, HC_MainActivity.autoRecordRemainingMs);
        assertEquals(1, ViewModelMainActivity.recordingsDir(app).listFiles().length);
        activity.binding.listenButton.performClick();
    }

    @Test
    public void elapsedTimeShowsHoursOnlyPastAnHour() {
        HC_MainActivity activity = open();
        // 3725400 ms is 1 h 2 min 5.4 s; the label drops the fraction. The ticker is run directly,
        // not through the looper.
        activity.recordStartTime = SystemClock.uptimeMillis() - 3725400L;
        ((Runnable) activity.elapsedTicker).run();
        assertEquals("01:02:05", activity.binding.label.getText().toString());
        // 125000 ms = 2 min 5 s; under an hour the hours field is left out.
        activity.recordStartTime = SystemClock.uptimeMillis() - 125000L;
        ((Runnable) activity.elapsedTicker).run();
        assertEquals("02:05", activity.binding.label.getText().toString());
    }

    @Test
    public void volumeSliderAndKeysSetTheMusicVolume() {
        HC_MainActivity activity = open();
        AudioManager audio = activity.audioManager;
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Progress 100 sets the stream to its maximum and stores the progress.
        activity.binding.volumeSeekBar.setProgress(100);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(100, PrefsHolder.get("VOLUME_PROGRESS", 0, Integer.class));

        // A volume-down key lowers the stream by one step and the slider follows; with max 15 it
        // shows 14 × 100 / 15 = 93.
        activity.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals((max - 1) * 100 / max, activity.binding.volumeSeekBar.getProgress());
    }

    @Test
    public void boosterSliderSavesAndAppliesTheGain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HC_MainActivity activity = open();
        activity.binding.listenButton.performClick();
        // Set while listening: progress 10 is stored and must give the enhancer a target gain of
        // 800 mB.
        activity.binding.boosterSeekBar.setProgress(10);
        assertEquals(10, PrefsHolder.get("BOOSTER_PROGRESS", 0, Integer.class));
        assertEquals(800f, activity.loudnessEnhancer.getTargetGain(), 0f);
        activity.binding.listenButton.performClick();
    }

    /** The device's equaliser: Robolectric's, with a band level range of -1500..1500 mB. */
    @Implements(Equalizer.class)
    public static class EqualizerWithRange extends ShadowEqualizer {
        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer param) {
            // Recognises the PARAM_LEVEL_RANGE query by comparing its bytes. The reply is two
            // shorts, minimum then maximum, in native byte order.
            if (param.equals(ByteBuffer.wrap(AudioEffect.intToByteArray(Equalizer.PARAM_LEVEL_RANGE)))) {
                ByteBuffer range = ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500);
                // flip sets the limit to the 4 bytes written and the position back to 0, so the
                // reader sees both shorts.
                range.flip();
                return Optional.of(range);
            }
            return super.getDefaultParameter(param);
        }
    }

    /**
     * The shadow is installed only for this test.
     */
    @Test
    @Config(shadows = EqualizerWithRange.class)
    public void equaliserWorksOpenedBeforeOrWhileListeningSavesMovesAndResets() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A stored level for one band; it is read back later when the panel reopens.
        PrefsHolder.put(500, "AUDIO_LINE_910");
        HC_MainActivity activity = open();
        HcActivityMainBinding binding = activity.binding;
        // opened before listening, the panel's bands wait for it, then move the sound
        binding.expandArrow.performClick();
        // Bands and booster stay disabled until listening starts, even with the panel open.
        assertFalse(binding.sliderTwo.isEnabled());
        assertFalse(binding.boosterSeekBar.isEnabled());
        activity.binding.listenButton.performClick();
        assertTrue(binding.sliderTwo.isEnabled());
        binding.sliderTwo.setProgress(400);
        assertEquals(400, PrefsHolder.get("AUDIO_LINE_230", 0, Integer.class));
        // A band's level is its slider progress offset by minBandLevel.
        assertEquals((short) (400 + activity.minBandLevel), activity.equalizer.getBandLevel((short) 1));

        // stopping folds the panel
        activity.binding.listenButton.performClick();
        assertFalse(binding.expandableLayout.a());
        assertEquals(View.GONE, binding.resetButton.getVisibility());
        assertFalse(binding.sliderTwo.isEnabled());

        // Listening again and reopening the panel restores stored levels: sliderThree shows the
        // 500 saved before the screen opened, and band 2 is set from it.
        activity.binding.listenButton.performClick();
        binding.expandArrow.performClick();
        assertTrue(binding.expandableLayout.a());
        assertEquals(View.VISIBLE, binding.resetButton.getVisibility());
        assertEquals(500, binding.sliderThree.getProgress());
        assertEquals(300, binding.sliderOne.getProgress());
        assertEquals((short) (500 + activity.minBandLevel), activity.equalizer.getBandLevel((short) 2));

        binding.sliderFour.setProgress(700);
        // Moving one slider stores only its own key; the other band's saved value is untouched.
        assertEquals(700, PrefsHolder.get("AUDIO_LINE_3_6K", 0, Integer.class));
        assertEquals(500, PrefsHolder.get("AUDIO_LINE_910", 0, Integer.class));
        assertEquals((short) (700 + activity.minBandLevel), activity.equalizer.getBandLevel((short) 3));

        // Reset stores per-band values (0 for AUDIO_LINE_910, 300 for AUDIO_LINE_14K) and puts
        // band 3 at the bottom of the range.
        binding.resetButton.performClick();
        assertEquals(0, PrefsHolder.get("AUDIO_LINE_910", -1, Integer.class));
        assertEquals(300, PrefsHolder.get("AUDIO_LINE_14K", -1, Integer.class));
        assertEquals((short) activity.minBandLevel, activity.equalizer.getBandLevel((short) 3));
        activity.binding.listenButton.performClick();
    }

    /**
     * iconCenter starts a chooser whose inner share intent carries text naming the package.
     * iconLeft shows a dialog, and without a purchase iconRight stays visible.
     */
    @Test
    public void topAndCentreButtonsOpenTheirScreens() {
        HC_MainActivity activity = open();
        activity.binding.iconRight.performClick();
        assertEquals(HC_ActivitySettings.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.recordingsButton.performClick();
        assertEquals(HC_ActivityRecordingList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.binding.iconCenter.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        activity.binding.iconLeft.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.binding.iconRight.getVisibility());
    }

    @Test
    public void topIconsHideForAnActivePurchase() {
        // With the purchase flag stored before the screen opens, both top icons are hidden.
        e.a.a().h.a_5.edit().putBoolean("has_active_purchase", true).commit();
        HC_MainActivity activity = open();
        assertEquals(View.GONE, activity.binding.iconRight.getVisibility());
        assertEquals(View.GONE, activity.binding.iconLeft.getVisibility());
    }

    @Test
    public void backClosesUnlessTheRateModeCallsForTheDialog() {
        e helper = e.a.a();
        HC_MainActivity activity = open();
        // By default, back finishes the screen at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // a positive rating intent: the dialog shows and the screen stays until it is answered
        helper.p.b_3.edit().putString("rate_intent", "positive").commit();
        activity = open();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(100); // the answer
        idle(100); // the dismissal
        // A negative answer replaces the stored rate intent and lets the screen finish.
        assertEquals("negative", helper.p.b_3.getString("rate_intent", ""));
        assertTrue(activity.isFinishing());

        // Mode ALL shows the dialog even after the negative answer, and mode NONE never shows it.
        helper.p.a_5.params.put(ConfigKeys.RATE_DIALOG_MODE.key, "ALL");
        activity = open();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        helper.p.a_5.params.put(ConfigKeys.RATE_DIALOG_MODE.key, "NONE");
        activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewScreenAdoptsTheRunningCapture() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HC_MainActivity first = open();
        // Recording starts on the first screen, then AudioGainService is reported as running, so
        // the second screen takes over the running capture instead of starting its own.
        first.binding.container.performClick();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AudioGainService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        HC_MainActivity second = open();
        // The second screen holds the same AudioRecord, AudioTrack and file path, shows the
        // recording state and becomes RecorderState's activity.
        assertSame(first.audioRecord, second.audioRecord);
        assertSame(first.audioTrack, second.audioTrack);
        assertEquals(first.recordFilePath, second.recordFilePath);
        assertTrue(second.binding.container.isSelected());
        assertTrue(second.binding.rippleView.l);
        assertSame(second, RecorderState.getInstance().activity);

        // Stopping from the second screen still saves exactly one recording.
        second.binding.container.performClick();
        assertFalse(HC_MainActivity.isRecording);
        assertEquals(1, ViewModelMainActivity.recordingsDir(app).listFiles().length);
        second.binding.listenButton.performClick();
    }
}
