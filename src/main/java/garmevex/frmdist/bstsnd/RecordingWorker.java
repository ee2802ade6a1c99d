/*
 * Runnable for the capture thread: it takes the recorder, track and buffer size from the activity
 * registered in RecorderState and loops until monitoring is switched off. Each pass copies the
 * record fields into RecorderState, so another screen can see the capture's state. The activity is
 * read again on every pass, so a screen that takes over gets the writes from then on.
 */
package garmevex.frmdist.bstsnd;

import android.media.AudioRecord;
import android.media.AudioTrack;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * While monitoring, reads 16-bit mono PCM from the microphone and plays it on the track; while
 * recording, also writes it to the recording stream. Keeps RecorderState current throughout.
 */
public final class RecordingWorker implements Runnable {
    public final int kind;
    public final boolean fromRecord;
    private final RecorderState state = RecorderState.getInstance();

    public RecordingWorker(int kind, HC_MainActivity activity, boolean fromRecord) {
        this.kind = kind;
        this.fromRecord = fromRecord;
        // Registers the activity when the worker is built, before run, so the capture has a screen
        // even before the thread starts.
        state.activity = activity;
    }

    @Override
    public void run() {
        HC_MainActivity activity = state.activity;
        AudioRecord record = activity.audioRecord;
        AudioTrack track = activity.audioTrack;
        state.audioRecord = record;
        state.audioTrack = track;
        state.monitoring = true;
        // At least 2 bytes, one 16-bit sample, even when bufferSize is 0 or negative.
        byte[] buffer = new byte[Math.max(activity.bufferSize, 2)];
        try {
            record.startRecording();
            track.play();
            // Also stops once another worker has put a different recorder into state, so an older
            // loop ends after a newer one starts.
            while (HC_MainActivity.isMonitoring && state.audioRecord == record) {
                int read = record.read(buffer, 0, buffer.length);
                // A negative read is an AudioRecord error code and ends the loop.
                if (read < 0) break;
                // Nothing was read, so nothing is written and the loop reads again.
                if (read == 0) continue;
                track.write(buffer, 0, read);
                // Read again on every pass, so a screen that takes over gets the following
                // samples.
                activity = state.activity;
                state.recording = HC_MainActivity.isRecording;
                if (state.recording) {
                    FileOutputStream stream = activity.recordStream;
                    state.outputStream = stream;
                    state.filePath = activity.recordFilePath;
                    state.startTime = activity.recordStartTime;
                    if (stream != null) {
                        try {
                            // Appends the same bytes that were just played, so the file holds
                            // exactly what was heard.
                            stream.write(buffer, 0, read);
                        } catch (IOException e) {
                            // the recording was closed meanwhile
                        }
                    }
                }
            }
        } catch (IllegalStateException e) {
            // recorder or track released while monitoring stopped
        }
        // Clears the flags only when no newer worker owns the state, so an old loop that is
        // stopping cannot mark a new capture as stopped.
        if (state.audioRecord == record) {
            state.monitoring = false;
            state.recording = false;
        }
    }
}
