/*
 * Sends an edit event for a mantra to the view model; zero or negative ids are ignored.
 */
package level.game.utils

import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraViewModel

fun editMantra(mantraId: Int, viewModel: MantraViewModel) {
    val id = mantraId
    if (id > 0) {
        viewModel.onEvents(MantraEvents.EditMantra(id))
    }
}
