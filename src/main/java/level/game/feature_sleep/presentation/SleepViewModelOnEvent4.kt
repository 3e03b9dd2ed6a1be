/*
 * Shares a link for the selected activity with the user's referral code, waiting for the first
 * emitted user data; nothing is shared when no activity is selected.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.first

class SleepViewModelOnEvent4(
    private val viewModel: SleepViewModel
) {
    suspend operator fun invoke(){
        val data = viewModel.userDataRepository.data.first()
        val activity = viewModel.selectedActivity.value
     if (activity != null) viewModel.urlShareHelper.shareActivityLink(
         5, activity.category ?: "" , activity.id.toString(), false, activity.name ?: "",  data.referal_code ?: ""
     )

    }
}
