/*
 * Turns the slider's 0 to 100 progress into a music-stream volume index and stores the progress in
 * PrefsHolder under "VOLUME_PROGRESS". fromUser is never checked, so progress set by code also
 * changes the volume and is saved again.
 */
package garmevex.frmdist.bstsnd;

import android.media.AudioManager;
import android.widget.SeekBar;

import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/** The volume slider: its progress is a percentage of the music stream's maximum; it is saved. */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final HC_MainActivity activity;

    public VolumeSeekListener(HC_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioManager audioManager = activity.audioManager;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Example: with max 15 and progress 50, 50*15/100f = 7.5, which rounds to 8. Flags 0
        // change the volume without showing the system volume panel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * max / 100f), 0);
        PrefsHolder.put(progress, "VOLUME_PROGRESS");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
