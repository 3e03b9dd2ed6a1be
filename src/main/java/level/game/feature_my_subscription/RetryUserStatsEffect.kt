/*
 * Calls loadUserStats on each call with no condition; unlike LoadUserStatsEffect, it does not
 * check for stats already held.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun RetryUserStatsEffect(viewModel: MySubscriptionViewModel) {
    viewModel.loadUserStats()
}
