/*
 * Runs getStruggleData in a viewModelScope coroutine, which is cancelled when the view model is
 * cleared.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun launchStruggleData(viewModel: TodayViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.getStruggleData()
    }
}
