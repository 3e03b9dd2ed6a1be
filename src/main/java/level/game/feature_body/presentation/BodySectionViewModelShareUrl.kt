package level.game.feature_body.presentation

import kotlinx.coroutines.flow.first

private suspend fun BodySectionViewModel.shareUrl(events: BodySectionEvents) {
    // Takes one snapshot of user data, suspending until it first emits.
    val user = userDataRepository.data.first()
    urlShareHelper.shareActivityLink(
        userRole = 1,
        category = (events as BodySectionEvents.OnUrlShared).category,
        activityId = events.id,
        isSeries = events.isSeries,
        activityName = events.name,
        userReferCode = user.referal_code ?: "",

    )
}
