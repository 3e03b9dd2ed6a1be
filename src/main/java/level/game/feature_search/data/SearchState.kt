/*
 * Immutable UI state for a search screen, holding the query, loading and error flags, and the
 * recent, trending, category and product data that are shown.
 */
package level.game.feature_search.data

import level.game.level_core.data.RecentSearchItem
import level.game.level_core.data.SuperSoulProduct

/**
 * Every field has a default, so SearchState() yields an empty, idle, non-error state.
 */
data class SearchState(
    val searchQuery: String = "",
    val isLoading : Boolean = false,
    val error : String = "",
    val recentSearchItemList : List<RecentSearchItem> = emptyList(),
    val trendingTags : List<String> = emptyList(),
    val categories : List<String> = emptyList(),
    val superSoulProduct : SuperSoulProduct? = null
)
