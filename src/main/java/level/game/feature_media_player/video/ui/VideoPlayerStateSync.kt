/*
 * Publishes a new VideoPlayerState to the owner's playerState, replacing the previous value.
 */
package level.game.feature_media_player.video.ui

class VideoPlayerStateSync(
    private val owner: VideoPlayerViewModel,
) {
    suspend operator fun invoke(state: VideoPlayerState) {
        owner.playerState.value = state
    }
}
