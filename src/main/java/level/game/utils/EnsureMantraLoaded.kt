/*
 * Requests mantra data with id 0 only when the screen state holds no mantra data, null or empty,
 * so data already present is not requested again.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.feature_mantra_meditation.presentation.MantraScreenState
import level.game.feature_mantra_meditation.presentation.MantraViewModel

fun ensureMantraLoaded(viewModel: MantraViewModel, state: MutableState<MantraScreenState>) {
    if (state.value.mantraData.isNullOrEmpty()) {
        viewModel.onEvents(MantraEvents.LoadMantraData(0))
    }
}
