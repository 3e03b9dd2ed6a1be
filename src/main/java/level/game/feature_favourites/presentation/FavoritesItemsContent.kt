package level.game.feature_favourites.presentation

import android.content.Context
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

@Composable
internal fun FavoritesItemsContent(
    uiState: FavoriteScreenUiState,
    cardWidth: Float,
    cardHeight: Float,
    gridSpacing: Float,
    gridPadding: Float,
    typography: Typography,
    onFavoriteClick: (String) -> Unit,
    onRemove: (String) -> Unit,
    eventHelper: EventHelper,
    onCardClick: (String, String, String) -> Unit,
    categoryIcons: Map<String, Int>,
    onReorder: (Context, ActivityResponse) -> Unit,
    onShare: (String, String) -> Unit,
    onBack: () -> Unit,
) {
    // The literal "All" shows every category's items, flattened in category order. An item listed
    // under two categories appears twice.
    val filteredItems = if (uiState.selectedCategory == "All") {
        uiState.favoriteCategories
            .flatMap { it.data }
    } else {
        // The first category whose name matches wins. An unknown selection gives an empty list
        // rather than null.
        uiState.favoriteCategories
            .find { it.category == uiState.selectedCategory }
            ?.data
            .orEmpty()
    }

    // The wrapper is keyed on onReorder, so the same lambda instance is passed on until onReorder
    // itself changes.
    val onActivityReorder = remember(onReorder) {
        { context: Context, it: ActivityResponse -> onReorder(context, it) }
    }

    FavoriteActivityRows(
        activities = filteredItems,
        cardWidth = cardWidth,
        cardHeight = cardHeight,
        gridSpacing = gridSpacing,
        gridPadding = gridPadding,
        onFavoriteClick = onFavoriteClick,
        onRemove = onRemove,
        eventHelper = eventHelper,
        onCardClick = onCardClick,
        categoryIcons = categoryIcons,
        typography = typography,
        onReorder = onActivityReorder,
        selectedCategory = uiState.selectedCategory,
        onShare = onShare,
        onBack = onBack
    )
}
