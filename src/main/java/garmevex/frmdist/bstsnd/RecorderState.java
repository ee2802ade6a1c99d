/*
 * Process-wide singleton holding the capture's state, written by RecordingWorker's thread and read
 * elsewhere.
 */
package garmevex.frmdist.bstsnd;

import android.media.AudioRecord;
import android.media.AudioTrack;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

import java.io.FileOutputStream;

/**
 * What the running capture holds: recorder, track, recording file and stream, flags and start time.
 * One instance, shared with AudioGainService, so that a new main screen can take it over.
 */
public final class RecorderState {
    /**
     * Created eagerly when the class loads, so getInstance always returns the same object and
     * never null.
     */
    private static final RecorderState INSTANCE = new RecorderState();

    /**
     * volatile, so writes from the worker thread are seen at once by other threads; each field is
     * read and written on its own, not as a group.
     */
    public volatile AudioRecord audioRecord;
    public volatile AudioTrack audioTrack;
    public volatile String filePath;
    public volatile boolean monitoring;
    public volatile boolean recording;
    public volatile long startTime;
    public volatile FileOutputStream outputStream;
    /** The main screen that the capture serves; a new screen takes it over in syncWithService. */
    public volatile HC_MainActivity activity;

    private RecorderState() {
    }

    public static RecorderState getInstance() {
        return INSTANCE;
    }
}
