/*
 * Shares an activity link with the user's referral code. It sends the series id, flagged as a
 * series, only when the call comes from the controller, the activity has a positive series id, and
 * currentSeriesWork is not empty.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.first

internal suspend fun SleepViewModel.shareSleep(event: SleepEvents.ShareSleep) {
    val activity = event.activityResponse
    val idToSend = if ((activity.seriesId ?: 0) > 0 && uiState.value.currentSeriesWork.isNotEmpty()) {
        "${activity.seriesId}"
    } else ""

    val id = if (idToSend.isNotEmpty() && event.isFromController) {
        idToSend
    } else "${activity.id}"

    val user = userDataRepository.data.first()
    urlShareHelper.shareActivityLink(
        activityType = activity.activityType ?: 2,
        category = activity.category ?: "",
        activityId = id,
        isSeries = id == idToSend,
        activityName = activity.name ?: "",
        referralCode = user.referal_code ?: ""
    )
}
