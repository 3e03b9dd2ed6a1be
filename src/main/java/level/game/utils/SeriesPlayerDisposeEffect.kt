/*
 * Acts as the disposal hook for the series player's composition effect. When the composition
 * leaves while a series is still active and its audio has not ended, it stores a
 * SeriesMeditationPlayerStart in LevelContext's result callback. That object is built from the
 * same view models, analytics values, context and flags, plus the series list read at that moment.
 * In any other case the callback is left as it was.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

internal class SeriesPlayerDisposeEffect(
    private val audioViewModel: AudioViewModel,
    private val levelContext: LevelContext,
    private val isSeriesMode: MutableState<Boolean>,
    private val detailsState: State<MeditationDetailsUiState>,
    private val sourceRoute: String?,
    private val meditationViewModel: MeditationViewModel,
    private val eventHelper: EventHelper,
    private val titleText: String?,
    private val subtitle: String?,
    private val referrer: String?,
    private val programName: String?,
    private val contentType: String?,
    private val sessionTag: String?,
    private val context: Context,
    private val autoPlay: Boolean,
    private val isFirstItem: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        // Nothing is stored outside series mode or once the track has ended, so a finished series
        // leaves any earlier callback in place.
        if (isSeriesMode.value) {
            if (!audioViewModel.isEnded) {
                // detailsState is read here, at dispose time, so the callback receives the series
                // list as it stands when the player leaves.
                levelContext.onResultCallback = SeriesMeditationPlayerStart(
                    list = detailsState.value.seriesData,
                    levelContext = levelContext,
                    sourceRoute = sourceRoute,
                    meditationViewModel = meditationViewModel,
                    eventHelper = eventHelper,
                    titleText = titleText,
                    subtitle = subtitle,
                    referrer = referrer,
                    programName = programName,
                    contentType = contentType,
                    sessionTag = sessionTag,
                    context = context,
                    audioViewModel = audioViewModel,
                    autoPlay = autoPlay,
                    isFirstItem = isFirstItem,
                )
            }
        }
    }
}
