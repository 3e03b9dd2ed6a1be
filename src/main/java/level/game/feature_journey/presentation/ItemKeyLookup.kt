/*
 * Lazy-list key function that indexes into items, which throws when the index is out of range, and
 * then returns null.
 */
package level.game.feature_journey.presentation

import level.game.level_core.domain.MyJourneyData

class ItemKeyLookup(private val items: List<MyJourneyData>):(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
