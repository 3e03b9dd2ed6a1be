package level.game.feature_favourites.presentation

/**
 * Data class, so updates are made with copy and equality compares all five fields.
 */
data class FavoriteScreenUiState(
    val isLoading: Boolean,
    val favoriteCategories: List<Favorites>,
    val categories: List<String>,
    val selectedCategory: String,
    val downloadMap: Map<String, Pair<Int, String>>,
)
