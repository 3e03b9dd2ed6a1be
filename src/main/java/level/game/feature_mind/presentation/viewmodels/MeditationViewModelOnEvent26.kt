/*
 * Builds a share link for a meditation, choosing its series ID or its own ID, and passes the link
 * to the share helper with the user's referral code.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.domain.User

suspend fun MeditationViewModel.handleShareMeditation(events: MeditationScreenEvents) {
    val event = events as MeditationScreenEvents.ShareMeditation

    val activityItem = event.activity
    // The series link is only offered when the series is loaded
    val seriesId = if (activityItem.seriesId != null && activityItem.seriesId ?: 0 > 0) {
        if (_detailsState.value.seriesData.isNotEmpty()) {
            activityItem.seriesId.toString()
        } else {
            ""
        }
    } else {
        ""
    }
    // For example, a seriesId of 5 with the series loaded and isFromController true gives linkId
    // "5" and a series flag of true; otherwise the activity's own id is used.
    val linkId = if (seriesId.isNotEmpty() && event.isFromController) {
        seriesId
    } else {
        (activityItem.id).toString()
    }

    urlShareHelper.shareActivityLink(
        (activityItem.activityType ?: 2), activityItem.category ?: "",
        linkId,
        linkId == seriesId,
        (activityItem.name ?: ""),
        (userState.value as User).referal_code ?: "",
        when {
            // Only type 24 sends an image.
            activityItem.activityType == 24 -> (activityItem.insideImage ?: "")
            else -> ""
        }
    )
}
