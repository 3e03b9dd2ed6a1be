/*
 * Models audio playback as a closed set of states, so a `when` over LevelAudioState can cover
 * every case without an else branch. States with no payload are singletons, while the others carry
 * positions, durations, the current Track or the media3 PlaybackException.
 */
package level.game.feature_media_player.common

import androidx.media3.common.PlaybackException
import level.game.feature_media_player.audio.data.Track

sealed class LevelAudioState {

    data class RepeatModeChanged(val repeatMode: Int = 0) : LevelAudioState()

    data object Initial : LevelAudioState()

    data class Ready(val duration: Long) : LevelAudioState()

    /**
     * Bundles a whole playback snapshot, so one emission can refresh position, duration, speed,
     * repeat mode, buffering and track together.
     */
    data class Progress(
        val progress: Long,
        val duration: Long,
        val isPlaying: Boolean,
        val playbackSpeed: Float,
        val repeatMode: Int,
        val isBuffering: Boolean,
        val track: Track
    ) : LevelAudioState()

    data class Buffering(val progress: Long) : LevelAudioState()

    data class CurrentPlaying(val mediaItem: Track) : LevelAudioState()

    data class Playing(val isPlaying: Boolean) : LevelAudioState()

    data object Ended : LevelAudioState()

    data object Finish : LevelAudioState()

    data class Error(
        val errorCode: Int,
        val errorMessage: String,
        val exception: PlaybackException
    ) : LevelAudioState()
}
