package level.game.utils

import level.game.feature_body.presentation.BodySectionViewModel

/**
 * Loads workout categories from the body section view model.
 */
suspend fun loadWorkoutCategoriesInScope(viewModel: BodySectionViewModel) {
    // Loads categories on every call; no already-loaded check is made here.
    viewModel.getWorkoutCategories()
}
