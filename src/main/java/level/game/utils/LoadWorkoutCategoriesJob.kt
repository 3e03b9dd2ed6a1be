/*
 * Wraps the suspending category fetch so callers can launch it inside a coroutine.
 */
package level.game.utils

import level.game.feature_body.presentation.BodySectionViewModel

class LoadWorkoutCategoriesJob(
    private val bodySectionViewModel: BodySectionViewModel
) {
    suspend fun run() {
        bodySectionViewModel.getWorkoutCategories()
    }
}
