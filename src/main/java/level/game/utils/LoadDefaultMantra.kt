/*
 * Unconditionally requests mantra data with id 0 from the view model on every call.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel

fun loadDefaultMantra(viewModel: MantraViewModel) {
    viewModel.onEvents(MantraEvents.LoadMantraData(0))
}
