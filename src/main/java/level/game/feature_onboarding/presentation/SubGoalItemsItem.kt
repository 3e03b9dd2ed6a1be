/*
 * Wraps a list as an index function whose index must lie within items.
 */
package level.game.feature_onboarding.presentation

class SubGoalItemsItem(
    val items: ArrayList<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
