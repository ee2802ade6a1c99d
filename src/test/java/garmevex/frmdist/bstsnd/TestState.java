/*
 * reset runs after every Robolectric test, through @After. It cancels HC_MainActivity's
 * auto-record timer before dropping it, clears RecorderState's shared fields and
 * ComponentHub.instance, and nulls e.E, so that the next test's App start builds a new helper.
 */
package garmevex.frmdist.bstsnd;

import com.zipoapps.premiumhelper.e;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** Clears what the app keeps in statics, so that each test starts as a new process would. */
final class TestState {
    private TestState() {
    }

    static void reset() {
        HC_MainActivity.isMonitoring = false;
        HC_MainActivity.isRecording = false;
        // Cancelled before the field is cleared so that the old timer cannot fire into the next
        // test.
        if (HC_MainActivity.autoRecordTimer != null) HC_MainActivity.autoRecordTimer.cancel();
        HC_MainActivity.autoRecordTimer = null;
        HC_MainActivity.autoRecordRemainingMs = -1;
        ComponentHub.instance = null;
        RecorderState state = RecorderState.getInstance();
        state.audioRecord = null;
        state.audioTrack = null;
        state.activity = null;
        state.outputStream = null;
        state.monitoring = false;
        state.recording = false;
        e.E = null;
    }
}
