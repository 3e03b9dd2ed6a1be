/*
 * Returns a callback that writes each feedback string into the view model's otherReason, replacing
 * any earlier text.
 */
package level.game.feature_my_subscription

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel

fun OtherReasonSetter(viewModel: MySubscriptionViewModel): (String) -> Unit {
    return { feedback -> viewModel.otherReason.value = feedback }
}
