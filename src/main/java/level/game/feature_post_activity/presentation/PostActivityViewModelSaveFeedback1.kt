/*
 * Holds one suspend method, which throws NullPointerException every time it is called.
 */
package level.game.feature_post_activity.presentation

internal final class PostActivityViewModelSaveFeedback1 {

    suspend fun invokeSuspend() {
        throw java.lang.NullPointerException()
    }
}
