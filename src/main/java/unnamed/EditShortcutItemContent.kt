/*
 * Draws one grid cell of the shortcut editor. It shows the item at the given index as a badge
 * pushed 14 dp down, with the unpin drawable as the close button. The badge's click callback
 * ignores its own argument and passes the item captured for this cell to onClick.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.ExploreDynamicItemData

private class EditShortcutItemContent(
    private val items: List<ExploreDynamicItemData>,
    private val onClick: (ExploreDynamicItemData) -> Unit,
    private val state: TodayScreenState
) {
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        // An index outside the list throws here, before anything is drawn.
        val itemData = items[index]

        Box(
            modifier = Modifier
                .padding(top = 14.dp)
        ) {
            // Keyed on onClick and the item, so the same callback instance is reused across
            // recompositions until one of them changes.
            val onItemClick = remember(onClick, itemData) {
                { _: ExploreDynamicItemData ->
                    onClick(itemData)
                }
            }

            ExploreItemBadge(
                itemData = itemData,
                onClick = onItemClick,
                state = state,
                closeButtonResId = R.drawable.ic_unpin
            )
        }
    }
}
