/*
 * Implements several one-argument callbacks in one class: lambdaId picks the branch, and each
 * branch casts first, second and the argument to the types it expects, so a mismatched combination
 * throws ClassCastException at call time. Branch 0 handles a deep link, branch 1 tracks a loading
 * progress value, and every other id delivers a list to TodayViewModel.
 */
package level.game

import android.content.pm.ActivityInfo
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_media_player.common.LevelAudioState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import kotlin.math.max

class MainActivityCallback(private val lambdaId: Int, private val first: Any, private val second: Any?) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(obj: Any?) {
        when (lambdaId) {
            0 -> {
                val activity = first as MainActivity
                val scope = second as CoroutineScope
                val link = obj as String
                activity.levelContext.closeOverlays()
                activity.levelContext.dismissBottomSheet()
                // Deep links are always shown in portrait
                if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                activity.levelContext.closeOverlays()
                // Closing the player is launched in the scope and not awaited, so handleDeepLink
                // below can start before the player has finished closing.
                if (activity.audioPlayerViewModel.audioState.value is LevelAudioState.Progress) {
                    scope.launch { activity.closeAudioPlayer() }
                }
                activity.homeViewModel.handleDeepLink(link, false, activity, "", "", "", "", "", "")
            }
            1 -> {
                val visibleState = first as MutableState<Boolean>
                val progressState = second as MutableIntState
                val progress = obj as Int
                // Progress only grows: with 40 stored, a report of 30 keeps 40 and 70 stores 70;
                // any value above 100, such as 101, hides the indicator and leaves the stored
                // progress as it was.
                if (progress > 100) {
                    visibleState.value = false
                } else {
                    progressState.intValue = max(progressState.intValue, progress)
                }
            }
            else -> {
                val todayViewModel = first as TodayViewModel
                val loadingState = second as MutableState<Boolean>
                val list = obj as List<*>
                loadingState.value = false
                todayViewModel.updateList(list)
            }
        }
    }
}
