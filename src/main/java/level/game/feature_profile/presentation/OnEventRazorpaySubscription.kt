/*
 * Checks whether the stored user has a Razorpay subscription by passing the uuid, or an empty
 * string if it is null, to the repository; success sets the flag when the first returned entry has
 * a non-null id.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun OnEventRazorpaySubscription(viewModel: ProfileViewModel) {
    val userData  = viewModel.userDataRepository.data.first()?: return
    val id = userData.uuid?:""
    val razorData = viewModel.profileRepository.getRazorpaySubscription(id)
    when(razorData.status){
        Status.SUCCESS -> {
            viewModel.stateFlow.update {
                it.copy(hasRazorpaySubscription = (razorData.data?.firstOrNull()?.id)!=null)
            }
        }
        else -> {}
    }
}
