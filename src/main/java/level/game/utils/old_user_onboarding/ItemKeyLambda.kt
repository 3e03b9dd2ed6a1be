/*
 * Index-to-value function that returns null for every index it is given.
 */
package level.game.utils.old_user_onboarding

class ItemKeyLambda : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return null
    }
}
