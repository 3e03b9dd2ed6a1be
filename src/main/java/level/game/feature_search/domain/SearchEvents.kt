/*
 * Events a search screen can send; only a changed query is defined.
 */
package level.game.feature_search.domain

sealed interface SearchEvents {
    data class SearchQueryChanged(val searchQuery: String) : SearchEvents
}
