/*
 * Reads the held list at the index, which throws when the index is out of range, then returns
 * null.
 */
package level.game.utils.old_user_onboarding

class ItemLookupLambda(private val items: ArrayList<Any?>) : (Int) -> Any?{
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
