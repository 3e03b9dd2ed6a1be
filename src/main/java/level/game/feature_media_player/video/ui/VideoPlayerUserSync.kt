/*
 * Copies the latest user from userRepository into owner._user, retrying until compareAndSet
 * succeeds; a concurrent change between read and write triggers another fetch.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class VideoPlayerUserSync(
    private val owner: VideoPlayerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (true) {
            val cur = owner._user.value
            val fresh = owner.userRepository.data.first()
            if (owner._user.compareAndSet(cur, fresh)) break
        }
    }
}
