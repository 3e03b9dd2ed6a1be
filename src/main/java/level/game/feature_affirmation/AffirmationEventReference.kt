/*
 * Returns a bound reference to the view model's onEvent, so callers can dispatch any
 * AffirmationEvents directly.
 */
package level.game.feature_affirmation

import level.game.feature_affirmation.presentation.AffirmationEvents
import level.game.feature_affirmation.presentation.AffirmationViewModel

fun AffirmationScreen(
    viewModel: AffirmationViewModel
): (AffirmationEvents) -> Unit {

    return viewModel::onEvent
}
