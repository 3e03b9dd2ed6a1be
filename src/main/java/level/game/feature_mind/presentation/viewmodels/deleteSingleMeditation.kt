/*
 * Deletes one downloaded meditation, then marks it not downloaded in both the per-activity
 * progress map and the details screen state, so list and details views agree.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.constants.DownloadProgress

suspend fun deleteSingleMeditation(
    viewModel: MeditationViewModel,
    event: MeditationScreenEvents
) {
    viewModel.apply {
        // The cast throws if any other event type is passed.
        event as MeditationScreenEvents.DeleteSingleMeditation
        downloadHelper.deleteDownloadedActivity(
            activityId = event.activity.id,
            activityName = event.activity.name ?: "",
            context = event.context
        )
        downloadProgressMap[event.activity.id] = DownloadProgress.NotDownloaded
        detailsState.update {
            it.copy(singleMeditationDownloadedState = DownloadProgress.NotDownloaded)
        }
    }
}
