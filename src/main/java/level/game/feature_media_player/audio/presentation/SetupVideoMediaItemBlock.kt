/*
 * Loads one media item into the level player, then prepares and plays it; nothing happens when the
 * player is null.
 */
package level.game.feature_media_player.audio.presentation

import androidx.media3.common.MediaItem

internal class SetupVideoMediaItemBlock(
    private val viewModel: AudioViewModel,
    private val startPositionMs: Long,
    private val mediaItem: MediaItem,
    private val mediaItemIndex: Int
) {
    suspend operator fun invoke() {
        try {
            viewModel.levelPlayer.player?.apply {
                // A zero or negative start position falls back to the item's default position.
                if (startPositionMs > 0) {
                    setMediaItem(mediaItem, startPositionMs)
                } else {
                    setMediaItem(mediaItem)
                    seekToDefaultPosition()
                }
                prepare()
                play()
            }
        } catch (e: Exception) {
        }
    }
}
