package level.game.feature_mind.presentation.screens

import level.game.level_core.domain.ActivityResponse

internal class MindScreenItemLookup(
    private val items: ArrayList<List<ActivityResponse>>,
) : (Any?) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException. A non-Number index fails the cast.
     */
    override fun invoke(index: Any?): Any? {
        // Reads the row at the index; no value is returned.
        items[(index as Number).toInt()]
        return null
    }
}
