/*
 * Shares a link to the event's activity or, when that is null, to the currently played track,
 * always with activity type 3 and the user's referral code.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.first

internal suspend fun MusicViewModel.onEvent19(events: MusicScreenEvents) {
    // Only the first emitted user record is read; a missing referral code, category or name
    // becomes an empty string.
    val user = userDataRepository.data.first()

    events as MusicScreenEvents.ShareMusic

    if (events.activity != null) {
        urlShareHelper.shareActivityLink(
            activityType = 3,
            category = events.activity.category ?: "",
            activityId = events.activity.id.toString(),
            referralCode = user.referal_code ?: "",
            activityName = events.activity.name ?: "",
        )
    } else {
        val date = screenState.value.currentPlayedMusic
        // With no activity in the event and nothing playing, nothing is shared.
        if (date != null) {
            urlShareHelper.shareActivityLink(
                activityType = 3,
                category = date.category ?: "",
                activityId = date.id.toString(),
                referralCode = user.referal_code ?: "",
                activityName = date.name ?: "",
            )
        }

    }
}
