/*
 * Requests a user-stats load from the view model every time, whether or not stats already exist.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun RefreshUserStatsEffect(viewModel: MySubscriptionViewModel) {
    viewModel.loadUserStats()
}
