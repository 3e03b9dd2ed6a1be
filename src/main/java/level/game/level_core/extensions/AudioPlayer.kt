/*
 * Wraps one ExoPlayer that plays a single clip by URL and sends its position, duration and volume
 * to a caller callback. A listener reports once when the clip is ready but not playing, calls
 * onComplete when playback ends, and starts a main-thread polling loop whenever playback begins.
 * Callers must call release when done with it.
 */
package level.game.level_core.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class AudioPlayer(
    context: Context,
    private val updateProgress: (current: Long, total: Long, volume: Float) -> Unit,
    private val onComplete: () -> Unit = {},
) {
    private val player = ExoPlayer.Builder(context).build()

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The !isPlaying check limits this report to the ready-but-paused case, because
                // once playing, the polling loop reports instead.
                if (playbackState == Player.STATE_READY && !player.isPlaying) {
                    val duration = player.duration
                    // This report always passes position 0 and volume 0 rather than the player's
                    // own values.
                    updateProgress(0, duration, 0f)
                } else if (playbackState == Player.STATE_ENDED) {
                    onComplete()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) updateProgress()
            }

        })
    }

    // Reports progress and polls again while playback continues
    private fun updateProgress() {
        val totalDuration = player.duration
        val currentPosition = player.currentPosition
        val volume = player.volume
        updateProgress(currentPosition, totalDuration, volume)
        if (player.isPlaying) {
            // Each pass reposts itself after 5 ms and stops on its own once isPlaying is false, so
            // a pause ends the loop and the next start of playback begins a new one.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ -> updateProgress() }, 5L)
        }
    }

    // A clip paused partway resumes where it stopped; another clip, or one played to its end (or
    // never prepared), is set and prepared and starts from the beginning.
    fun playAudio(url: String) {
        if (player.currentMediaItem?.localConfiguration?.uri?.toString() != url || player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE) {
            val mediaItem = MediaItem.fromUri(url)
            player.setMediaItem(mediaItem)
            player.prepare()
        }
        player.play()
    }

    fun pauseAudio() {
        player.pause()
    }

    fun release() {
        player.release()
    }

    fun seekTo(position: Int) {
        // The position is in milliseconds and is widened from Int to the Long the player takes.
        player.seekTo(position.toLong())
    }
}
