/*
 * Reads the item at an index, which throws when the index is out of range, and always returns
 * null.
 */
package level.game.level_core.components

class MultiCategoryItemLookup(
    private val items: List<String>
) : ((Int) -> Any?) {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
