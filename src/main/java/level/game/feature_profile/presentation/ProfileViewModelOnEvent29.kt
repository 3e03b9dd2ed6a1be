package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_profile.events.ProfileEvents

private suspend fun ProfileViewModel.onEvent29(
    onEvent: ProfileEvents,
) {
    // Reads the stored user once; callers must pass ShareStreak, and a missing referral code is
    // shared as "".
    val userData = userDataRepository.data.first()
    urlShareHelper.shareStreak(
        context = (onEvent as ProfileEvents.ShareStreak).context,
        streakCount = (onEvent as ProfileEvents.ShareStreak).text,
        referalCode = (userData.referal_code
            ?: "")
    )
}
