/*
 * Defines a function object that maps any argument to null.
 */
package level.game.feature_onboarding.presentation

class SubGoalItemsKey: Function1<Any?, Any?> {
    override fun invoke(
        it: Any?
    ): Any? = null
}
