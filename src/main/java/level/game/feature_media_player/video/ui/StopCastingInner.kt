/*
 * Moves playback from the cast player back to the local player, carrying over the position and
 * play state.
 */
package level.game.feature_media_player.video.ui

import androidx.media3.common.MediaItem

internal fun VideoPlayerViewModel.stopCastingInner() {
    val local = localPlayer
    try {
        // getAndSet lets only one caller through for each cast session.
        if (!castActive.getAndSet(false)) return
        val cast = castPlayer ?: return

        // A cast position of zero falls back to currentPosition().
        val resumePos = if (cast.currentPosition > 0) cast.currentPosition else currentPosition()
        val wasPlaying = cast.isPlaying

        castProgressJob?.cancel()
        castProgressJob = null

        cast.stop()
        currentPlayer = local
        local.setMediaItem(MediaItem.fromUri(currentVideoSource()), resumePos)
        local.prepare()
        if (wasPlaying) local.play()
    } catch (_: Exception) {
    }
}
