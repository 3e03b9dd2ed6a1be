package level.game.feature_profile.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import level.game.level_core.components.ActivityListCard
import level.game.level_core.domain.ActivityResponse

class MyLibraryItemContent(
    private val items: List<ActivityResponse>,
    private val onItemClick: (ActivityResponse) -> Unit,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val onItemAction: (ActivityResponse) -> Unit
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside items.
        val item = items[index]
        // Keyed on both callback and item, so the wrapper is rebuilt only when either changes.
        // Otherwise the same instance is reused across recompositions.
        val onClick = remember(onItemClick, item) { MyLibraryResponseClick(onItemClick, item) }
        val onAction = remember(onItemAction, item) { MyLibraryResponseAction(onItemAction, item) }
        // The kit card's real parameters: the action (the favourite's menu button) is its onDelete,
        // run before the card's sheet opens; tag/subTag are the title/subtitle it hands the sheet.
        ActivityListCard(
            onActivityClicked = onClick,
            width = horizontalSpacing,
            height = verticalSpacing,
            activity = item,
            onDelete = onAction,
            title = "You Section",
            subtitle = "My Favorite"
        )
    }
}
