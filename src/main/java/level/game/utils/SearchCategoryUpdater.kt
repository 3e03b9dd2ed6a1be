/*
 * Picks a default tag for loading search categories from the query, the selected id and the user
 * type. It then stores a non-zero id as the activity type and, for a non-empty query, selects that
 * query as a category.
 */
package level.game.utils

import kotlinx.coroutines.flow.getAndUpdate
import level.game.feature_search.presentaion.SearchViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType

class SearchCategoryUpdater(
    private val query: String,
    private val selectedId: Int,
    private val context: LevelContext,
    private val searchViewModel: SearchViewModel,
    private val expanded: Boolean
) {
    suspend operator fun invoke() {
        // Branch order decides the tag: a non-empty query gives an empty tag; otherwise id 0 gives
        // Meditation, a FREE user gives Free, and any other user New. Example: empty query, id 3,
        // FREE user gives Free.
        if (query.isNotEmpty()) {
            searchViewModel.loadCategories(selectedId, defaultTag = "")
        } else if (selectedId == 0) {
            searchViewModel.loadCategories(
                at = selectedId,
                defaultTag = "Meditation"
            )
        } else if (context.userType.value == LevelUserType.FREE) {
            searchViewModel.loadCategories(
                at = selectedId,
                defaultTag = "Free"
            )
        }else {
            searchViewModel.loadCategories(
                at = selectedId,
                defaultTag = "New"
            )
        }
        // An id of 0 leaves the current activity type unchanged.
        if (selectedId != 0) {
            searchViewModel._activityType.getAndUpdate { selectedId }
        }

        // Runs after the categories request, with the same id as its position.
        if (query.isNotEmpty()) {
            searchViewModel.onCategorySelected(
                name = query,
                at = selectedId
            )
        }
    }
}
