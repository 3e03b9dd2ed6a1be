/*
 * Defines a function object that takes an Int position and yields a nullable value.
 */
package level.game.feature_onboarding.presentation

class SubGoalItemsContentType: Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        throw NullPointerException()
    }
}
