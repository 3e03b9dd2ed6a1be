/*
 * Runs loadRecentDataForNewUser in a viewModelScope coroutine, and the caller does not wait for
 * it.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun launchNewUserRecentData(viewModel: TodayViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.loadRecentDataForNewUser()
    }
}
