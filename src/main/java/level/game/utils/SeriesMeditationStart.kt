/*
 * Starts a series meditation, or first loads what it needs. When detailsState holds no series
 * data, it either restores the current track through an AstroNavCallback (empty seriesId) or sends
 * a LoadSeriesMeditation event to meditationViewModel, and then stops. With series data present,
 * it skips a selection that is already playing, stops and resets the audio view model, and
 * launches SeriesMeditationStartPlayback in coroutineScope with the screen's texts, states and
 * flags.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper

class SeriesMeditationStart(
    val seriesId: String,
    val audioViewModel: AudioViewModel,
    val meditationViewModel: MeditationViewModel,
    val seriesTitle: String,
    val isSeriesMode: Boolean,
    val sourceScreen: String,
    val levelContext: LevelContext,
    val coroutineScope: CoroutineScope,
    val detailsState: MutableState<MeditationDetailsUiState>,
    val context: Context,
    val meditationTitle: String,
    val meditationSubtitle: String,
    val description: String,
    val eventHelper: EventHelper,
    val category: String,
    val subCategory: String,
    val playbackTag: String,
    val autoPlay: Boolean,
    val isCompleted: Boolean,
    val progressState: MutableIntState,
    val selectedState: MutableState<Boolean>,
) {
    /**
     * Nothing here waits for playback. The load branches return without starting anything, and the
     * final launch returns at once, so starting playback after a load takes another call once
     * seriesData is filled.
     */
    suspend operator fun invoke() {
        val audioService = audioViewModel
        val sm = meditationViewModel
        if (detailsState.value.seriesData.isEmpty()) {
            // An empty seriesId leaves no series to load, so the track already held by the audio
            // view model is restored instead.
            if (seriesId.length == 0) {
                audioService.restoreCurrentTrack(
                    AstroNavCallback(sm, audioService, sourceScreen, levelContext)
                )
            } else {
                // progress is always sent as 0. isPaid is true for any user type other than FREE,
                // and isFromCourseDetails is true only when sourceScreen equals exactly "Course
                // Details".
                val isFromCourseDetails = sourceScreen == "Course Details"
                val paid = levelContext.userType.value != LevelUserType.FREE
                sm.onEvent(
                    MeditationScreenEvents.LoadSeriesMeditation(
                        seriesId = seriesId,
                        seriesName = seriesTitle,
                        isSeries = isSeriesMode,
                        isFromCourseDetails = isFromCourseDetails,
                        progress = 0,
                        isPaid = paid,
                    )
                )
            }
            return
        }
        // The id comes from meditationViewModel's selectedActivity, not from any field of this
        // class; a null selection yields an empty string.
        val playableId = sm.selectedActivity.value?.id?.toString().orEmpty()
        if (audioService.isPlayingActivity(playableId)) return
        // The reset runs synchronously before the launch, so the previous track is stopped even if
        // the launched coroutine has not started yet.
        audioService.stopAndReset()
        // autoPlay is handed on as isPlaying, and seriesId is passed unchanged even though only
        // the non-empty-data path gets here.
        coroutineScope.launch {
            SeriesMeditationStartPlayback(
                context = context,
                progressState = progressState,
                detailsState = detailsState,
                selectedState = selectedState,
                meditationTitle = meditationTitle,
                meditationSubtitle = meditationSubtitle,
                description = description,
                sourceScreen = sourceScreen,
                category = category,
                subCategory = subCategory,
                playbackTag = playbackTag,
                seriesId = seriesId,
                audioViewModel = audioService,
                meditationViewModel = sm,
                levelContext = levelContext,
                eventHelper = eventHelper,
                isCompleted = isCompleted,
                isPlaying = autoPlay,
            )()
        }
    }
}
