/*
 * Starts refreshTrendingData on Dispatchers.IO in viewModelScope; although it is a suspend
 * function, it returns before the refresh finishes.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun launchTrendingRefresh(viewModel: TodayViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        refreshTrendingData(viewModel)
    }
}
