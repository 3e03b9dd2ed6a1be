/*
 * Starts a self-meditation session. A SelfMeditationResumeTask logs the start event and loads the
 * audio, and then the playback service is started.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal data class SelfMeditationResumeAction(
    val durationMinutes: Int,
    val context: Context,
    val activityState: MutableState<ActivityResponse?>,
    val category: String,
    val contentType: String,
    val userId: String,
    val sessionId: String,
    val sourceScreen: String,
    val sourceType: String,
    val sourceRoute: String,
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val eventHelper: EventHelper,
    val isFreeUser: Boolean,
    val isAutoPlay: Boolean,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calling async and then await right away runs the task in the given scope but suspends
        // until it returns. So the service starts only after the audio data was loaded, and an
        // exception from the task surfaces here and skips the service start.
        coroutineScope.async {
            // Fields reach the task under other parameter names: category becomes sourceScreen,
            // contentType becomes defaultTitle, and so on down the list.
            SelfMeditationResumeTask(
                durationMinutes = durationMinutes,
                context = context,
                activityState = activityState,
                sourceScreen = category,
                defaultTitle = contentType,
                alternateTitle = userId,
                category = sessionId,
                contentType = sourceScreen,
                userId = sourceType,
                sessionId = sourceRoute,
                audioViewModel = audioViewModel,
                levelContext = levelContext,
                eventHelper = eventHelper,
                isFreeUser = isFreeUser,
                isAutoPlay = isAutoPlay
            )()
        }.await()
        startPlaybackService(context)
    }
}
