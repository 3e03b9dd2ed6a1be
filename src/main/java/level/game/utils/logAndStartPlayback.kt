/*
 * Logs a start event for a downloaded activity, loads it for playback and then starts the playback
 * service.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun logAndStartPlayback(
    context: Context,
    state: MutableState<ActivityResponse?>,
    eventHelper: EventHelper,
    audioViewModel: AudioViewModel
) {
    // Awaiting the async inside coroutineScope suspends until logging and loading finish, so the
    // service starts only after them. It still starts when the state holds null.
    coroutineScope {
        async { logPlayActivity(context, state, eventHelper, audioViewModel) }.await()
    }

    startPlaybackService(context)
}
