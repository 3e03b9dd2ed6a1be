package level.game.feature_media_player.audio.presentation

import level.game.level_core.domain.ActivityResponse

/**
 * Ignores the received item and passes the stored [response] to [callback].
 */
class ActivityCallback(
    val callback: (ActivityResponse) -> Any?,
    val response: ActivityResponse,
    val variant: Int,
) : (ActivityResponse) -> Unit {

    override fun invoke(received: ActivityResponse) {
        // All three branches make the same call, so variant never changes the outcome and the
        // received item is always ignored.
        when (variant) {
            0 -> callback.invoke(response)
            1 -> callback.invoke(response)
            else -> callback.invoke(response)
        }
    }
}
