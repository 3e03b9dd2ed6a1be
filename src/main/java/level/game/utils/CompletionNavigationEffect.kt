/*
 * Holds back the post-activity navigation until the given back stack entry reaches the RESUMED
 * state, so nothing navigates while that screen is paused or in the background.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.withResumed
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

// Waits until the back stack entry is resumed, then navigates to the post-activity screen
internal suspend fun completionNavigationEffect(
    audioViewModel: AudioViewModel,
    coinsState: MutableIntState,
    xpState: MutableIntState,
    backStackEntry: NavBackStackEntry,
    activityResponse: ActivityResponse,
    isRepeatMode: Boolean,
    playlistId: String,
    title: String,
    subtitle: String,
    imageUrl: String,
    category: String,
    source: String,
    navController: NavHostController,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    isCompleted: Boolean,
    isFinal: Boolean,
    context: Context
) {
    // withResumed runs the block at once if the entry is already resumed and otherwise suspends
    // until it is; if the lifecycle is destroyed first, the coroutine is cancelled and no
    // navigation happens.
    backStackEntry.lifecycle.withResumed {
        val callback = CompletionNavigationCallback(
            activityResponse, isRepeatMode, playlistId, title, subtitle, imageUrl, category, source,
            navController, levelContext, eventHelper, isCompleted, isFinal, context,
            audioViewModel, coinsState, xpState
        )
        // The block cannot suspend, so navigation and the playback shutdown both finish while the
        // entry is still resumed.
        callback.invoke()
    }
}
