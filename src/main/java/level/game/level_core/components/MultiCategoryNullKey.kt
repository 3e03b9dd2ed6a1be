/*
 * A per-index function that returns null for every index.
 */
package level.game.level_core.components

class MultiCategoryNullKey : ((Int) -> Any?) {
    override fun invoke(item: Int): Any? {
        return null
    }
}
