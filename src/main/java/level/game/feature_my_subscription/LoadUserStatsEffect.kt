/*
 * Asks the view model for user stats only while uiState holds none, so stats that are already
 * loaded are not requested again.
 */
package level.game.feature_my_subscription

import androidx.compose.runtime.State
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun LoadUserStatsEffect(viewModel: MySubscriptionViewModel, uiState: State<UserStatsUiState>) {
    if (uiState.value.userStats == null) {
        viewModel.loadUserStats()
    }
}
