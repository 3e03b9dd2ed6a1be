package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.dp
import level.game.level_core.data.CoachListItem

/**
 * Content of a coach row: at most six coaches, one per distinct id.
 * [variant] 0 is used on the filter screen, any other value on the technique filter screen.
 */
class CoachListRowContent(
    @JvmField val coaches: List<CoachListItem>,
    @JvmField val itemWidth: Float,
    @JvmField val onCoachClick: Function2<*, *, *>,
    @JvmField val variant: Int
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // distinctBy keeps the first coach for each id before take(6), so duplicates never
                // use up a slot; ids a, a, b, c give three coaches.
                val shownCoaches = coaches.distinctBy { it.id }.take(6)
                scope.items(shownCoaches.size) { index ->
                    CoachListItemContent(shownCoaches, itemWidth.dp, onCoachClick as (String, String) -> Unit, index)
                }
            }
            else -> {
                // Uses the same distinct-then-take rule as variant 0; an empty coach list adds no
                // items.
                val shownCoaches = coaches.distinctBy { it.id }.take(6)
                scope.items(shownCoaches.size) { index ->
                    CoachListItemContent(shownCoaches, itemWidth.dp, onCoachClick as (String, String) -> Unit, index)
                }
            }
        }
    }
}
