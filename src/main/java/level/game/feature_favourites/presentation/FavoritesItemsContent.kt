/*
 * Picks the favourite activities for the selected category and passes them to
 * FavoriteActivityRows, together with the layout sizes and all action callbacks.
 */
package level.game.feature_favourites.presentation

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

@Composable
internal fun FavoritesItemsContent(
    uiState: FavoriteScreenUiState,
    width: Float,
    height: Float,
    rectangleWidth: Float,
    rectangleHeight: Float,
    typography: Typography,
    onActivityClicked: (ActivityResponse) -> Unit,
    onRemovedFromFavs: (ActivityResponse) -> Unit,
    eventHelper: EventHelper,
    startDownload: (ActivityResponse, String, String) -> Unit,
    downloadMap: Map<Int, DownloadProgress>,
    deleteActivity: (ActivityResponse, String) -> Unit,
    onShareActivity: (ActivityResponse, String) -> Unit,
    navigateToPremium: () -> Unit,
) {
    // The literal "All" merges every category's data in list order. For example, A with 2 items
    // and B with 3 gives 5 items, A's first, and duplicates are kept.
    val filteredItems = if (uiState.selectedCategory == "All") {
        uiState.favoriteCategories
            .flatMap { it.data }
    } else {
        // Takes the first category whose name matches exactly. When none matches, the result is an
        // empty list rather than null.
        uiState.favoriteCategories
            .find { it.category == uiState.selectedCategory }
            ?.data
            .orEmpty()
    }

    // Rows receive the selected category name unchanged, so they get "All" when the merged list is
    // shown.
    FavoriteActivityRows(
        activities = filteredItems,
        rectangleWidth = rectangleWidth,
        rectangleHeight = rectangleHeight,
        width = width,
        height = height,
        typography = typography,
        onActivityClicked = onActivityClicked,
        category = uiState.selectedCategory,
        onRemovedFromFavs = onRemovedFromFavs,
        eventHelper = eventHelper,
        startDownload = startDownload,
        downloadMap = downloadMap,
        deleteActivity = deleteActivity,
        onShareActivity = onShareActivity,
        navigateToPremium = navigateToPremium
    )
}
