/*
 * Seeks to a percentage of the duration, then updates position and progress to match.
 */
package level.game.feature_media_player.video.ui

import level.game.feature_media_player.common.PlayerEvents

internal suspend fun VideoPlayerViewModel.runSeekTo(percent: Float) {
    // Percent is on a 0–100 scale, e.g. 25 of 200000 gives 50000.
    val targetPos = (duration() * percent / 100f).toLong()
    playerListener.onPlayerEvents(PlayerEvents.SeekTo, seekPosition = targetPos)

    setPosition(targetPos)
    updateProgress(targetPos, duration())
}
