/*
 * Starts home loading on the caller's scope: the churn check and the coins-earned-today copy run
 * as concurrent child coroutines.
 */
package level.game.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun CoroutineScope.loadStreakDataCommitmentDataBlock(viewModel: HomeViewModel) {
    viewModel.apply {
        // Runs separately, so a slow churn check never delays the coin update.
        launch { checkChurnedUser(this@apply) }

        launch {
            // update retries on concurrent writes, so other fields survive.
            screenStateFlow.update {
                it.copy(
                    coinsEarnedToday = dataPreferencesManager.coinsEarnedToday,
                )
            }
        }
        // Launches its own coroutine in viewModelScope
        getStreakData()

    }
}
