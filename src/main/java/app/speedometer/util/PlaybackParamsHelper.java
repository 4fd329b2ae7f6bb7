/*
 * Sets the audio fallback mode to 2, AUDIO_FALLBACK_MODE_FAIL, and returns the same parameters
 * object.
 */
package app.speedometer.util;

import android.media.PlaybackParams;

public final class PlaybackParamsHelper {
    public static PlaybackParams withAudioFallbackMode(PlaybackParams playbackParams) {
        return playbackParams.setAudioFallbackMode(2);
    }
}
