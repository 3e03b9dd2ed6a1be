/*
 * When the effect is disposed, hands LevelContext a result callback that carries the sleep series
 * data together with the stored keys, labels, route and playback flags. Nothing is registered when
 * the feature is disabled or the audio has ended. The callback is built at dispose time, so it
 * sees the latest state values rather than the ones captured at composition.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepUiState
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/** On dispose, when enabled, registers a result callback on [LevelContext] built from the current sleep UI state. */
class SleepSessionDisposable(
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val enabledState: MutableState<Boolean>,
    val sleepUiState: MutableState<SleepUiState>,
    val sessionId: String,
    val sleepViewModel: SleepViewModel,
    val eventHelper: EventHelper,
    val titleKey: String,
    val subtitleKey: String,
    val descriptionKey: String,
    val buttonLabel: String,
    val route: String,
    val actionLabel: String,
    val context: Context,
    val autoPlay: Boolean,
    val loop: Boolean
) : DisposableEffectResult {
    override fun dispose() {
        // Returns early when disabled or when playback has ended, so any earlier onResultCallback
        // stays in place.
        if (!enabledState.value || audioViewModel.isEnded) return
        // Read here rather than in the constructor, so changes made to the UI state after
        // composition are picked up.
        val seriesDataToUse = sleepUiState.value.seriesData
        // Replaces any callback that was set before, because only one is kept.
        levelContext.onResultCallback = SleepSessionCallback(
            seriesDataToUse = seriesDataToUse,
            levelContext = levelContext,
            sessionId = sessionId,
            sleepViewModel = sleepViewModel,
            eventHelper = eventHelper,
            titleKey = titleKey,
            subtitleKey = subtitleKey,
            descriptionKey = descriptionKey,
            buttonLabel = buttonLabel,
            route = route,
            actionLabel = actionLabel,
            context = context,
            audioViewModel = audioViewModel,
            autoPlay = autoPlay,
            loop = loop
        )
    }
}
