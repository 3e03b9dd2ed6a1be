/*
 * Reads items[index], so an out-of-range index throws IndexOutOfBoundsException; any valid index
 * returns null.
 */
package level.game.feature_profile.presentation

import level.game.level_core.domain.ActivityResponse

class MyLibraryItemLookup(
    private val items: List<ActivityResponse>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
