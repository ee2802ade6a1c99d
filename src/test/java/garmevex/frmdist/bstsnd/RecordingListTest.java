/*
 * Checks HC_ActivityRecordingList against real WAV files written into the recordings folder, each
 * registered with ShadowMediaPlayer so a player can prepare it. Every screen is opened through
 * loaded, which pumps the main looper until the listing finishes; rows are then read through the
 * adapter or clicked through the ListView shadow. Rows come newest first by modification time, so
 * the positions used in each test depend on the times passed to wav.
 */
package garmevex.frmdist.bstsnd;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import garmevex.frmdist.bstsnd.ui.activities.HC_ActivityRecordingList;
import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;
import garmevex.frmdist.bstsnd.ui.viewmodel.ViewModelMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordingListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        TestState.reset();
    }

    /** A WAV file of the given seconds of 48 kHz mono 16-bit sound, modified at the given time. */
    private File wav(String name, int seconds, long modified) throws IOException {
        File file = new File(ViewModelMainActivity.recordingsDir(app), name);
        // A 44-byte little-endian PCM header. The data size is seconds × 96000 (48000 samples × 2
        // bytes) and the RIFF size is 36 + data size; for example, 65 s gives 6240000 and 6240036.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + seconds * 96000).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(48000).putInt(96000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(seconds * 96000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            // The samples are all zeros, which is silence.
            out.write(new byte[seconds * 96000]);
        }
        // The modification time sets the file's place in the list.
        file.setLastModified(modified);
        // The duration is in milliseconds, with no preparation delay. ShadowMediaPlayer needs this
        // entry for the path, or preparing it fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file;
    }

    private HC_ActivityRecordingList loaded(ActivityController<HC_ActivityRecordingList> controller) throws InterruptedException {
        HC_ActivityRecordingList activity = controller.setup().get();
        // Waits up to 200 × 10 ms = 2 s of real time, idling the main looper each round so that
        // work posted to it from elsewhere can run.
        for (int i = 0; i < 200 && activity.binding.loadingView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        return activity;
    }

    private HC_ActivityRecordingList open() throws InterruptedException {
        return loaded(Robolectric.buildActivity(HC_ActivityRecordingList.class));
    }

    private String rowName(ListView list, int position) {
        // Asks the adapter for a fresh row view, with no view to reuse, and reads its name text.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.row_name)).getText().toString();
    }

    @Test
    public void listsTheRecordingsNewestFirstWithTheirLength() throws Exception {
        // These are 1 s and 65 s files. The later modification time puts new.wav first, and 65 s
        // shows as 1:05.
        wav("old.wav", 1, 1_000_000L);
        wav("new.wav", 65, 2_000_000L);
        HC_ActivityRecordingList activity = open();
        ListView list = activity.binding.recordingList;
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("new.wav", rowName(list, 0));
        assertEquals("1:05", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.row_length)).getText().toString());
        assertEquals("old.wav", rowName(list, 1));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyImage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.toolbar.selectButton.getVisibility());
        assertEquals(app.getString(R.string.my_recordings), activity.binding.toolbar.titleText.getText().toString());
    }

    @Test
    public void withoutRecordingsTheEmptyPictureShows() throws Exception {
        // With no files, the picture shows instead of the list, and there is nothing to select.
        HC_ActivityRecordingList activity = open();
        assertEquals(View.VISIBLE, activity.binding.emptyImage.getVisibility());
        assertEquals(View.GONE, activity.binding.recordingList.getVisibility());
        assertEquals(View.GONE, activity.binding.toolbar.selectButton.getVisibility());
        // the placeholder, fitted into the 160 dp view, and the same image again from the cache
        Bitmap shown = ((BitmapDrawable) activity.binding.emptyImage.getDrawable()).getBitmap();
        // 160 dp in pixels: 160 at density 1, 320 at density 2.
        int side = Math.round(160 * app.getResources().getDisplayMetrics().density);
        assertEquals(side, shown.getWidth());
        assertEquals(side, shown.getHeight());
        // A second screen shows the very same Bitmap, so the image came from a cache instead of
        // being decoded again.
        assertSame(shown, ((BitmapDrawable) open().binding.emptyImage.getDrawable()).getBitmap());
    }

    @Test
    public void transformsScaleIntoTheTargetTheirWay() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // CenterCrop fills exactly 50×50 and cuts off the sides of the 2:1 image.
        Bitmap cropped = new CenterCropTransform().transform(wide, 50, 50);
        assertEquals(50, cropped.getWidth());
        assertEquals(50, cropped.getHeight());
        // FitCenter keeps the 2:1 shape, scaling by 2 to fit 400 wide, which gives 400×200.
        Bitmap fitted = new FitCenterTransform().transform(wide, 400, 400);
        assertEquals(400, fitted.getWidth());
        assertEquals(200, fitted.getHeight());
        // CenterInside never enlarges: an image that already fits comes back as the same object,
        // while into 100×100 it shrinks by half to 100×50.
        assertSame(wide, new CenterInsideTransform().transform(wide, 400, 400));
        assertEquals(50, new CenterInsideTransform().transform(wide, 100, 100).getHeight());
    }

    @Test
    public void tapPlaysAndPausesAndLeavingReleasesThePlayer() throws Exception {
        wav("one.wav", 2, 1_000_000L);
        ActivityController<HC_ActivityRecordingList> controller = Robolectric.buildActivity(HC_ActivityRecordingList.class);
        HC_ActivityRecordingList activity = loaded(controller);
        ListView list = activity.binding.recordingList;
        // The first tap creates a player and starts it; further taps on the same row pause and
        // resume that same player.
        shadowOf(list).performItemClick(0);
        MediaPlaybackState playback = activity.recordingPlayer.playbackState;
        assertTrue(playback.player.isPlaying());
        shadowOf(list).performItemClick(0);
        assertFalse(playback.player.isPlaying());
        shadowOf(list).performItemClick(0);
        assertTrue(playback.player.isPlaying());
        // Pausing and stopping the screen releases the player and clears the reference.
        controller.pause().stop();
        assertNull(playback.player);
    }

    @Test
    public void selectionModeTicksRowsAllOrNoneAndBackLeavesIt() throws Exception {
        wav("a.wav", 1, 1_000_000L);
        wav("b.wav", 1, 2_000_000L);
        HC_ActivityRecordingList activity = open();
        RecordingListBinding.Toolbar toolbar = activity.binding.toolbar;
        ListView list = activity.binding.recordingList;
        // Selection mode swaps the select button for a select-all check.
        toolbar.selectButton.performClick();
        assertTrue(toolbar.isSelectionMode);
        assertEquals(View.VISIBLE, toolbar.selectAllCheck.getVisibility());
        assertEquals(View.GONE, toolbar.selectButton.getVisibility());

        // Position 1 is a.wav, the older file. In selection mode a tap ticks the row and creates
        // no player, and a second tap unticks it.
        shadowOf(list).performItemClick(1);
        assertEquals(1, activity.selectedRecordings.size());
        assertEquals("a.wav", activity.selectedRecordings.get(0).name);
        assertNull(activity.recordingPlayer);
        shadowOf(list).performItemClick(1);
        assertTrue(activity.selectedRecordings.isEmpty());

        // The select-all check ticks every row and, when cleared, unticks them all.
        toolbar.selectAllCheck.setChecked(true);
        assertEquals(2, activity.selectedRecordings.size());
        toolbar.selectAllCheck.setChecked(false);
        assertTrue(activity.selectedRecordings.isEmpty());

        shadowOf(list).performItemClick(0);
        // Back first leaves selection mode and clears the ticks, instead of closing the screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertFalse(toolbar.isSelectionMode);
        assertTrue(activity.selectedRecordings.isEmpty());
        assertEquals(View.VISIBLE, toolbar.selectButton.getVisibility());
        assertEquals(View.GONE, toolbar.closeSelectionButton.getVisibility());
    }

    @Test
    public void longPressDeletesThatRecordingAndCancelKeepsIt() throws Exception {
        File file = wav("one.wav", 1, 1_000_000L);
        HC_ActivityRecordingList activity = open();
        ListView list = activity.binding.recordingList;
        // The long press is called through the listener directly; the dialog asks to delete this
        // one recording.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_this_recording), ((TextView) dialog.findViewById(R.id.delete_text)).getText().toString());
        // cancle_save closes the dialog and keeps the file.
        dialog.findViewById(R.id.cancle_save).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(file.exists());

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        // Confirming deletes the file, empties the list and shows the empty picture.
        dialog.findViewById(R.id.save_save).performClick();
        assertFalse(file.exists());
        assertTrue(activity.recordings.isEmpty());
        assertEquals(View.VISIBLE, activity.binding.emptyImage.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void menuDeletesTheSelectedRecordings() throws Exception {
        File kept = wav("kept.wav", 1, 1_000_000L);
        File gone = wav("gone.wav", 1, 2_000_000L);
        HC_ActivityRecordingList activity = open();
        activity.binding.toolbar.selectButton.performClick();
        // With nothing ticked, the menu shows no dialog.
        activity.binding.toolbar.menuButton.performClick();
        assertNull(ShadowDialog.getLatestDialog());

        // Position 0 is gone.wav, the newer file. Confirming deletes only it, and the list stays
        // visible with kept.wav.
        shadowOf(activity.binding.recordingList).performItemClick(0);
        activity.binding.toolbar.menuButton.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete_selected_recording), ((TextView) dialog.findViewById(R.id.delete_text)).getText().toString());
        dialog.findViewById(R.id.save_save).performClick();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        assertEquals(1, activity.recordings.size());
        assertEquals(View.VISIBLE, activity.binding.recordingList.getVisibility());
    }

    @Test
    public void recordingsButtonAndBackLeaveTheScreen() throws Exception {
        HC_ActivityRecordingList activity = open();
        // The recordings button closes this screen.
        activity.binding.toolbar.recordingsButton.performClick();
        assertTrue(activity.isFinishing());
        // the screen was the task's root: the main screen opens
        assertEquals(HC_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
