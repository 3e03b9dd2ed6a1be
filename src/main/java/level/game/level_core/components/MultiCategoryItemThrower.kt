/*
 * A per-index function that throws NullPointerException on every call.
 */
package level.game.level_core.components

class MultiCategoryItemThrower : ((Int) -> Any?) {
    override fun invoke(item: Int): Any? {
        throw NullPointerException()
    }
}
