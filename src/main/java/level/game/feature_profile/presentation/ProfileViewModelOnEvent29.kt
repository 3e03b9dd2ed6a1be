/*
 * Takes the first emitted user data and shares the event's text through urlShareHelper, adding the
 * referral code or "" if it is absent.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_profile.events.ProfileEvents

internal suspend fun ProfileViewModel.handleShareStreak(
    onEvent: ProfileEvents,
) {
    val userData = userDataRepository.data.first()
    urlShareHelper.shareStreak(
        context = (onEvent as ProfileEvents.ShareStreak).context,
        shareText = (onEvent as ProfileEvents.ShareStreak).text,
        referralCode = (userData.referal_code
            ?: "")
    )
}
