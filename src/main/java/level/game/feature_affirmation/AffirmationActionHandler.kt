/*
 * Builds callbacks that turn UI actions into AffirmationViewModel events. One wraps the captured
 * Context with the Picture it receives for sharing; the other logs an analytics click before
 * sending a category toggle.
 */
package level.game.feature_affirmation

import android.content.Context
import android.graphics.Picture
import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel
import level.game.level_core.data.EventHelper

fun AffirmationScreen(
    viewModel: AffirmationViewModel,
    context: Context
): (Picture) -> Unit {
    return { picture ->
        viewModel.onEvent(
            AffirmationEvents.OnShareImageClicked(
                context,
                picture
            )
        )
    }
}

// Logs the category click and toggles the category's selection
fun AffirmationCategoryToggle(
    eventHelper: EventHelper,
    viewModel: AffirmationViewModel
): (String) -> Unit {
    return { category ->
        eventHelper.buttonClickedEvent(
            "Affirmation Category",
            "Affirmation",
            category
        )
        // The click is logged before the toggle is dispatched, and both get the same category
        // string unchanged.
        viewModel.onEvent(
            AffirmationEvents.ToggleCategorySelection(
                category
            )
        )
    }
}
