package level.game.feature_post_activity.presentation

/**
 * Takes no view model, so it has no state to act on.
 */
internal class FeedbackOptionsCoroutine {
    // Has no body; starting it always fails.
    suspend fun run() {
        throw NullPointerException()
    }
}
