/*
 * Index-to-value function that throws NullPointerException for every index it is given.
 */
package level.game.utils.old_user_onboarding

class ItemContentTypeLambda : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        throw NullPointerException()
    }
}
