/*
 * An immutable snapshot of video playback state for the UI. The defaults describe a stopped,
 * non-buffering, non-repeating player at normal speed, with zero duration and progress and empty
 * text fields.
 */
package level.game.feature_media_player.video.ui

import androidx.media3.common.Player.REPEAT_MODE_OFF

data class VideoPlayerState(
    val isBuffering: Boolean = false,
    val playbackSpeed: Float = 1f,
    val duration: Long = 0L,
    val progress: Float = 0f,
    val progressString: String = "",
    val isPlaying: Boolean = false,
    val imageUrl: String = "",
    val remainingProgress: String = "",
    val ended: Boolean = false,
    val repeatMode : Int = REPEAT_MODE_OFF
)
