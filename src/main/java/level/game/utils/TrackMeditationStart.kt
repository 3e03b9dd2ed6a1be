/*
 * Starts a meditation in two ordered steps within the receiver scope. First, logActivityStart runs
 * in a child coroutine and is awaited, which logs the start and loads the activity into the audio
 * view model. Only then is the playback service started. previousCategory and previosTechnique
 * fill logActivityStart's activityCategory and activityTechnique parameters.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun CoroutineScope.trackMeditationStart(
    context: Context,
    response: MutableState<ActivityResponse?>,
    dialogState: MutableState<MeditationDetailsUiState>,
    activityTitle: String,
    name: String,
    activityName: String,
    openFrom: String,
    journeyId: String,
    previousCategory: String,
    previosTechnique: String,
    audioViewModel: AudioViewModel,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    isAutoPlay: Boolean,
    isSeries: Boolean,
) {
    val logStartJob = async {
        logActivityStart(
            context,
            response,
            dialogState,
            activityTitle,
            name,
            activityName,
            openFrom,
            journeyId,
            previousCategory,
            previosTechnique,
            audioViewModel,
            levelContext,
            eventHelper,
            isAutoPlay,
            isSeries,
        )
    }

    // await suspends until logging and loading finish and rethrows any exception from them, in
    // which case the playback service is never started.
    logStartJob.await()

    // The service start comes last, so the audio view model already holds the activity data when
    // the service begins.
    startPlaybackService(context)
}
