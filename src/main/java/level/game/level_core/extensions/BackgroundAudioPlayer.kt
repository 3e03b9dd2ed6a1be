/*
 * Plays a background clip through its own ExoPlayer, reporting progress to a callback and
 * forwarding every playing or not-playing change to the isPlaying callback. Unlike AudioPlayer,
 * playAudio always reloads the clip, so resuming after a pause goes through resumeAudio.
 */
package level.game.level_core.extensions

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class BackgroundAudioPlayer(
    context: Context,
    private val updateProgress: (current: Long, total: Long, volume: Float) -> Unit,
    private val onComplete: () -> Unit = {},
    private val isPlaying: (isPlaying: Boolean) -> Unit = {},
) {
    private val player = ExoPlayer.Builder(context).build()

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY && !player.isPlaying) {
                    val duration = player.duration
                    // Unlike AudioPlayer, this reports the real position and volume when the clip
                    // is ready but paused.
                    updateProgress(player.currentPosition, duration, player.volume)
                } else if (playbackState == Player.STATE_ENDED) {
                    onComplete()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // The qualifier reaches the outer class, and the Boolean argument selects the
                // callback property over the no-argument isPlaying() function.
                this@BackgroundAudioPlayer.isPlaying(isPlaying)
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
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({ -> updateProgress() }, 5L)
        }
    }

    fun isPlaying() = player.isPlaying

    // It sets and prepares the URL on every call, so even the same clip restarts from the
    // beginning.
    fun playAudio(url: String) {
        val mediaItem = MediaItem.fromUri(url)
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    fun pauseAudio() {
        player.pause()
    }

    fun resumeAudio() {
        // Any exception thrown by play is caught and dropped, so the caller gets no sign that
        // resuming failed.
        try {
            player.play()
        } catch (ex: Exception) {
            // ignored
        }
    }

    fun release() {
        player.release()
    }

    fun seekTo(position: Int) {
        player.seekTo(position.toLong())
    }
}
