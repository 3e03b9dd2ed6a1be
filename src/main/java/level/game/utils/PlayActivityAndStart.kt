/*
 * Runs the playback setup for the selected activity in a child coroutine of the receiver scope,
 * suspends until it finishes, then starts the playback service. Every parameter goes straight to
 * startActivityPlayback, with trendingTitle passed as its packageName.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun CoroutineScope.playActivityAndStart(
    context: Context,
    selectedActivity: MutableState<ActivityResponse?>,
    isPlaying: MutableState<Boolean>,
    screenName: String,
    parentName: String,
    miniParentName: String,
    ActivitySuperTitle: String,
    trendingTitle: String,
    pageType: String,
    libraryTitle: String,
    audioViewModel: AudioViewModel,
    levelContext: LevelContext,
    event: EventHelper,
    remoteIsPaid: Boolean,
    isNewBadge: Boolean
) {
    val deferred: Deferred<Unit> = async {
        startActivityPlayback(
            audioViewModel = audioViewModel,
            levelContext = levelContext,
            activityToStart = selectedActivity,
            screenName = screenName,
            parentName = parentName,
            miniParentName = miniParentName,
            event = event,
            activitySuperTitle = ActivitySuperTitle,
            packageName = trendingTitle,
            pageType = pageType,
            libraryTitle = libraryTitle,
            context = context,
            remoteIsPaid = remoteIsPaid,
            isNewBadge = isNewBadge,
            isPlaying = isPlaying
        )
    }
    // Awaiting here means startPlaybackService runs only after startActivityPlayback has returned.
    // If that call throws, await rethrows and the service is not started.
    deferred.await()
    startPlaybackService(context)
}
