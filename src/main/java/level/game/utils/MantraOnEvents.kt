/*
 * Returns the view model's onEvents as a function value bound to that instance.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel

fun mantraOnEvents(viewModel: MantraViewModel): (MantraEvents) -> Unit {
    return viewModel::onEvents
}
