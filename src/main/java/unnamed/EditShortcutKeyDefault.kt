/*
 * Key function that returns null for every item and never reads the item.
 */
package unnamed

import level.game.level_core.data.ExploreDynamicItemData

private class EditShortcutKeyDefault : (ExploreDynamicItemData) -> Any? {
    override fun invoke(item: ExploreDynamicItemData): Any? {
        return null
    }
}
