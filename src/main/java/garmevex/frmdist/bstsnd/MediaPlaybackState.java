/*
 * Mutable holder used by RecordingPlayer; player is null while nothing is loaded.
 */
package garmevex.frmdist.bstsnd;

import android.media.MediaPlayer;

/** The player of the recordings list, and the recording it holds. */
public final class MediaPlaybackState {
    public MediaPlayer player;
    public String path;
}
