/*
 * Shares a link to an activity after reading the user's referral code from stored preferences; a
 * missing code is sent as an empty string.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.first

internal suspend fun BodySectionViewModel.shareUrl(events: BodySectionEvents) {
    val user = userPreferencesManager.data.first()
    urlShareHelper.shareActivityLink(
        activityType = 1,
        category = (events as BodySectionEvents.OnUrlShared).category,
        activityId = events.id,
        isSeries = events.isSeries,
        activityName = events.name,
        referralCode = user.referal_code ?: "",

    )
}
