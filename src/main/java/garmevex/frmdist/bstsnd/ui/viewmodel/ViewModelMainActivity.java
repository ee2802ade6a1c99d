/*
 * Decides where recordings go: a "recordings" folder under the app's private files directory,
 * created whenever it is asked for, and a fresh time-stamped WAV name inside it.
 */
package garmevex.frmdist.bstsnd.ui.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ViewModelMainActivity extends ViewModel {
    /** The folder that holds the saved recordings. */
    public static File recordingsDir(Context context) {
        File dir = new File(context.getFilesDir(), "recordings");
        dir.mkdirs();
        return dir;
    }

    /** A new WAV path in the recordings folder, named after the time, that no file holds yet. */
    public String getOutputFilePath(Context context) {
        String name = "Recording_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(recordingsDir(context), name + ".wav");
        // Stamps have one-second resolution. A second file in the same second becomes
        // Recording_<stamp>_1.wav, then _2, and so on until a free name is found.
        for (int i = 1; file.exists(); i++) {
            file = new File(recordingsDir(context), name + "_" + i + ".wav");
        }
        return file.getAbsolutePath();
    }
}
