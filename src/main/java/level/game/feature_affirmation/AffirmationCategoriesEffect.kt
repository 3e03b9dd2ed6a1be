/*
 * Asks the view model to load affirmation categories using the given Context, with an empty
 * categoriesLoaded callback, so completion needs no extra handling.
 */
package level.game.feature_affirmation

import android.content.Context
import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel

suspend fun affirmationCategoriesEffect(
    viewModel: AffirmationViewModel,
    context: Context
) {
    viewModel.onEvent(
        AffirmationEvents.LoadAffirmationCategories(
            context = context,
            categoriesLoaded = { }
        )
    )
}
