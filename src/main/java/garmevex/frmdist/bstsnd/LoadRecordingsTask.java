/*
 * Builds the list screen's recordings: run on a worker thread, it lists the folder and reads each
 * file's header, then posts one step to the handler. That step installs the list and a fresh
 * adapter on the activity. The file work stays off the handler's thread, while every view and
 * field change on the activity happens in the posted step.
 */
package garmevex.frmdist.bstsnd;

import android.os.Handler;
import android.view.View;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;
import garmevex.frmdist.bstsnd.ui.viewmodel.ViewModelMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * Lists the recordings folder off the main thread, newest first, then on the handler shows them,
 * hides the loading view and updates the empty state.
 */
public final class LoadRecordingsTask implements Runnable {
    public final HC_ActivityRecordingList activity;
    public final Handler handler;

    public LoadRecordingsTask(HC_ActivityRecordingList activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Matches only names ending in ".wav", case-sensitively; listFiles gives null when the
        // folder is missing or cannot be read.
        File[] files = ViewModelMainActivity.recordingsDir(activity).listFiles((dir, name) -> name.endsWith(".wav"));
        ArrayList<File> sorted = new ArrayList<>();
        if (files != null) {
            for (File file : files) sorted.add(file);
        }
        // Newest first; files with the same time are ordered by name, descending, because
        // reversed() flips both keys.
        sorted.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        ArrayList<Recording> recordings = new ArrayList<>();
        for (File file : sorted) recordings.add(Recording.fromFile(file));
        // The adapter reads activity.recordings, so the list is set before the adapter is
        // attached.
        handler.post(() -> {
            activity.recordings = recordings;
            RecordingAdapter adapter = new RecordingAdapter(activity);
            activity.binding.recordingList.setAdapter(adapter);
            activity.binding.recordingList.setOnItemClickListener(adapter);
            activity.binding.recordingList.setOnItemLongClickListener(adapter);
            activity.binding.loadingView.setVisibility(View.GONE);
            activity.updateEmptyState();
        });
    }
}
