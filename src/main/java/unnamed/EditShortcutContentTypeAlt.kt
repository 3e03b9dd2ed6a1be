/*
 * Reads the item at the given index, throwing if the index is out of range, and returns null.
 */
package unnamed

import level.game.level_core.data.ExploreDynamicItemData

private class EditShortcutContentTypeAlt(
    private val items: List<ExploreDynamicItemData>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
