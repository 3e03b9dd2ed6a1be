/*
 * Runs the search view model's AI search with its current search text as query and activity type
 * 0.
 */
package level.game.utils

import level.game.feature_search.presentaion.SearchViewModel

class AiSearchRunner(
    private val searchViewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        searchViewModel.aiSearch(
            query = searchViewModel.search.value,
            activityType = 0
        )
    }
}
