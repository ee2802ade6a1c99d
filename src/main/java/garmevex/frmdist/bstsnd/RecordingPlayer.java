/*
 * Keeps at most one MediaPlayer at a time in playbackState and decides on each tap whether to
 * pause, resume or load.
 */
package garmevex.frmdist.bstsnd;

import android.media.MediaPlayer;

import java.io.IOException;

/** Plays a recording; the same recording again pauses or resumes it, another one replaces it. */
public final class RecordingPlayer {
    public final MediaPlaybackState playbackState = new MediaPlaybackState();

    public void toggle(Recording recording) {
        MediaPlayer player = playbackState.player;
        // When the loaded player has the same path, it only pauses or resumes and keeps the
        // position.
        if (player != null && recording.path.equals(playbackState.path)) {
            if (player.isPlaying()) player.pause();
            else player.start();
            return;
        }
        if (player != null) player.release();
        // Cleared before loading, so a failed load leaves no released player behind.
        playbackState.player = null;
        player = new MediaPlayer();
        try {
            player.setDataSource(recording.path);
            player.prepare();
        } catch (IOException e) {
            AppLogger.log("Cannot play " + recording.path + ": " + e);
            // The failed player is released and playbackState stays empty, so the next tap loads
            // afresh.
            player.release();
            return;
        }
        player.start();
        // The state is recorded only after a successful prepare and start.
        playbackState.player = player;
        playbackState.path = recording.path;
    }
}
