/*
 * Returns a callback that stores each chosen reason string in the view model's selectedReason,
 * overwriting the previous one.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun SelectedReasonSetter(viewModel: MySubscriptionViewModel): (String) -> Unit {
    return { reason -> viewModel.selectedReason.value = reason }
}
