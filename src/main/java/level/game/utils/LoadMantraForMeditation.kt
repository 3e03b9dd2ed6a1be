/*
 * Loads mantra data for the screen's mantra id string; a value that does not parse as an Int, such
 * as "abc", loads id 0.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.level_core.constants.Screens

fun loadMantraForMeditation(viewModel: MantraViewModel, meditation: Screens.MantraMeditation) {
    viewModel.onEvents(MantraEvents.LoadMantraData(meditation.mantraId.toIntOrNull() ?: 0))
}
