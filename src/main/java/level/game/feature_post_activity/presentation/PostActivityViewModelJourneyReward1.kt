/*
 * Invoking it only throws NullPointerException and touches no state.
 */
package level.game.feature_post_activity.presentation

class PostActivityViewModelJourneyReward1() {
    suspend operator fun invoke(): Unit {
        throw NullPointerException()
    }
}
