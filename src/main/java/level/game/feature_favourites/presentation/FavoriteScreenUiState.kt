/*
 * Immutable snapshot of the favourites screen: loading flag, fetched categories, category names
 * with the selected one, and download progress by Int key.
 */
package level.game.feature_favourites.presentation

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.FavoritesCategory

data class FavoriteScreenUiState(
    val isLoading: Boolean,
    val favoriteCategories: List<FavoritesCategory>,
    val categories: List<String>,
    val selectedCategory: String,
    val downloadMap: Map<Int, DownloadProgress>,
)
