/*
 * Builds the dispose-effect body for a player screen. Each time it runs, it checks whether a
 * result callback is left on the shared LevelContext. If so, it clears the callback and sets the
 * boolean state to true when the current audio activity is still playing. It then returns a sleep
 * or series meditation dispose result carrying all the stored screen details. The view model and
 * screen state are held with general types and cast per variant, so a view model that does not
 * match the variant makes the cast throw.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function1
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Disposable effect body for the player screens; [variant] 0 is the sleep player,
 * every other value the series meditation player.
 */
class PlayerDisposeEffect(
    val levelContext: LevelContext,
    val audioViewModel: AudioViewModel,
    val mutableState: MutableState<Boolean>,
    screenState: MutableState<*>,
    val title: String,
    val viewModel: ViewModel,
    val eventHelper: EventHelper,
    val videoUrl: String,
    val imFrom: String,
    val activityId: String,
    val categoryTitle: String,
    val secondString: String,
    val coachName: String,
    val context: Context,
    val fromGetStarted: Boolean,
    val fromHome: Boolean,
    val variant: Int,
) :
    Function1<DisposableEffectScope, DisposableEffectResult> {

    /**
     * Exposes the constructor's MutableState as read-only State; variant 0 casts it back to
     * MutableState before passing it on.
     */
    val screenState: State<*> = screenState

    /**
     * Runs when the effect enters composition. Compose keeps the returned result object and calls
     * its dispose when the effect leaves.
     */
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        when (variant) {
            0 -> {
                val sleepScreenState = screenState as MutableState<*>
                val sleepViewModel = viewModel as SleepViewModel
                // Because the callback is cleared right after this check, the reopen step happens
                // at most once for each callback set on LevelContext.
                if (levelContext.onResultCallback != null) {
                    // Reopen the player when the current activity is still playing
                    if (audioViewModel.isPlayingActivity(audioViewModel.currentPlayingActivityId)) {
                        mutableState.value = true
                    }
                    // The callback is cleared whether or not the player was reopened.
                    levelContext.onResultCallback = null
                }
                // The disposal object receives the same mutableState instance that may have just
                // been set to true.
                return SleepPlayerDisposeEffect(
                    audioViewModel,
                    levelContext,
                    mutableState,
                    sleepScreenState,
                    title,
                    sleepViewModel,
                    eventHelper,
                    videoUrl,
                    imFrom,
                    activityId,
                    categoryTitle,
                    secondString,
                    coachName,
                    context,
                    fromGetStarted,
                    fromHome
                )
            }

            else -> {
                // Throws ClassCastException if any variant other than 0 is paired with a view
                // model that is not a MeditationViewModel.
                val meditationViewModel = viewModel as MeditationViewModel
                if (levelContext.onResultCallback != null) {
                    // Reopen the player when the current activity is still playing
                    if (audioViewModel.isPlayingActivity(audioViewModel.currentPlayingActivityId)) {
                        mutableState.value = true
                    }
                    levelContext.onResultCallback = null
                }
                // Unlike the sleep branch, this passes screenState as the read-only State without
                // casting it back.
                return SeriesMeditationDisposeEffect(
                    audioViewModel,
                    levelContext,
                    mutableState,
                    screenState,
                    title,
                    meditationViewModel,
                    eventHelper,
                    videoUrl,
                    imFrom,
                    activityId,
                    categoryTitle,
                    secondString,
                    coachName,
                    context,
                    fromGetStarted,
                    fromHome
                )
            }
        }
    }
}
