/*
 * Handles a music-completed event for a journey stage. It may log a journey-finished analytics
 * event. For the last item of a journey, it signs a completion payload into a JWT and sends it
 * through mediaRepo. On success it marks the journey as started and copies the returned stage
 * image, stage text and journey name into a JourneyState.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_media_player.audio.presentation.JourneyState
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

internal suspend fun MusicViewModel.onEvent23(events: MusicScreenEvents){
    // Completion is only reported for plays that belong to a journey stage
    if (screenState.value.stageId.isBlank() || screenState.value.journeyId.isBlank()) {
        return
    }

    // Any other event type makes this cast throw ClassCastException, so only OnMusicCompleted may
    // be routed here.
    val data = events as MusicScreenEvents.OnMusicCompleted
    if (data.isJourneyCompletedCall) {
        // A journey or sub-goal id that is not numeric is sent as 0; for example "abc" becomes 0.
        eventHelper.journeyEvent(
            EventHelper.JourneyAction.Finished,
            screenState.value.journeyId.toIntOrNull() ?: 0,
            screenState.value.journeyName,
            screenState.value.subGoal.toIntOrNull() ?: 0,
            screenState.value.subGoalName
        )
    }
    // The finish event above is logged whatever this flag is, but the completion API call below
    // runs only for the last journey item.
    if (!data.isLastJourney) {
        return
    }

    var journeyStateNew =MutableStateFlow(JourneyState())
    // first() suspends until the user data flow emits once, then stops collecting.
    val profileKeys = userDataRepository.data.first()
    // With no current music, activity_id becomes the text "null" and series_id becomes "0"; a null
    // level is sent as "0".
    val params = mutableMapOf<String,Any>(
        "xp" to 10,
        "activity_id" to screenState.value.currentPlayedMusic?.id.toString(),
        "activity_type" to 3,
        "level" to (profileKeys.level?:"0"),
        "completed_at" to (getTodaysDate("yyyy/MM/dd")),
        "journey_id" to screenState.value.journeyId,
        "stage" to screenState.value.stageId,
        "sub_goal" to dataPreferencesManager.userSubGoal,
        "series_id" to (screenState.value.currentPlayedMusic?.seriesId ?: 0).toString()
    )
    val jwt = jwtBuilder.createJwt(params)
    val response = mediaRepo.callJourneyCompletedApi(jwt)
    if(response.status == Status.SUCCESS){
        dataPreferencesManager.journeyStarted = true
        journeyStateNew.update {
            val allPasses = ((response.data as JourneyCompleteResponse?)?.stageUrl ?: "")
            val stageText = ((response.data as JourneyCompleteResponse?)?.stageText ?: "")
            val name = ((response.data as JourneyCompleteResponse?)?.journeyName  ?: "")
            it.copy(stageImgUrl = allPasses, stageText = stageText,journeyName = name)
        }
    }
}
