/*
 * This code starts a meditation series inside an async block. It logs a start event for the
 * selected activity, then loads either that activity (at index 0) or the series item at the
 * current index into the audio view model, and starts the playback service. The whole block is
 * skipped when the details state has no series items, but the service is still started after the
 * block is awaited.
 */
package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import java.util.concurrent.TimeUnit

class SeriesMeditationStarter(
    private val context: Context,
    private val indexState: MutableIntState,
    private val detailsState: MutableState<MeditationDetailsUiState>,
    private val autoAdvanceState: MutableState<Boolean>,
    private val title: String,
    private val subtitle: String,
    private val tag: String,
    private val label: String,
    private val fallbackLabel: String,
    private val categoryLabel: String,
    private val techniqueLabel: String,
    private val audioTag: String,
    private val audioViewModel: AudioViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val repeatEnabled: Boolean,
    private val finishOnEnd: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scope) {
            // The deferred is awaited straight away, so the method does not return before this
            // work is done.
            val deferred = async {
                val activity = meditationViewModel.selectedActivity
                val seriesList = detailsState.value.seriesData
                if (!seriesList.isEmpty()) {

                    // Missing activity fields fall back to empty strings or 0, so these event
                    // arguments are never null.
                    val coachName = activity.value?.coachName ?: ""
                    val activityLanguageId = activity.value?.language ?: 0
                    val language = activity.value?.language ?: 0
                    val languageName = language.let {
                        eventHelper.getLanguageNameFromId(it)
                    }
                    // Calling toString on a null-safe chain gives the text "null" when no activity
                    // is selected.
                    val activityId = activity.value?.id.toString()
                    val activityName = activity.value?.name.toString()
                    val activityUrl = activity.value?.activityUrl.toString()
                    // The time is in whole minutes, truncated, so 150 seconds becomes "2". With no
                    // activity the value is "0".
                    val activityTime =
                        activity.value?.timeInSeconds?.toLong()?.let {
                            TimeUnit.SECONDS.toMinutes(it).toString()
                        } ?: "0"


                    eventHelper.activityEvent(
                        coachName,
                        "Meditation",
                        activityLanguageId,
                        languageName,
                        activity.value?.contentTechnique?.toIntOrNull() ?: 0,
                        activity.value?.techniqueName ?: "",
                        EventHelper.ActivityAction.Start,
                        label,
                        if (title == "") subtitle else tag,
                        activityId,
                        activityName,
                        activityUrl,
                        activity.value?.category ?: "",
                        activityTime,
                        "",
                        "",
                        "Normal",
                        title,
                        fallbackLabel,
                        categoryLabel,
                        techniqueLabel
                    )
                    // Index 0 plays the currently selected activity, matched by id within the
                    // series. If no item matches, nothing is loaded.
                    if (indexState.intValue == 0) {

                        val current = activity.value
                        val selectedSeriesActivity = seriesList.find {    current != null && it.id == current.id        }
                        selectedSeriesActivity?.let {
                            audioViewModel.loadActivityData(
                                activityResponse = it,
                                context = context as ComponentActivity,
                                mImFrom = label,
                                mSubSection = if (title == "") subtitle else tag,
                            )
                        }
                    } else {
                        if (!seriesList.isEmpty()) {
                            val i = indexState.intValue
                            // An index past the end falls back to the first item, so with 3 items,
                            // index 5 picks item 0. A negative index gives null from getOrNull and
                            // also ends at the first item.
                            val indexed = if (i >=  seriesList.size) seriesList[0] else  seriesList.getOrNull(i)
                            val item = indexed ?: seriesList.first()
                            // The view model is told which series item is playing before the audio
                            // is loaded.
                            meditationViewModel.onEvent(
                                MeditationScreenEvents.OnSeriesItemPlayed(item)
                            )
                            val index = indexState.intValue
                            val indexedActivity = if (index > seriesList.lastIndex) seriesList[0] else  seriesList.getOrNull(index)
                            val activity = indexedActivity ?: seriesList.first()
                            // This branch always passes subtitle as the sub-section, unlike the
                            // index-0 branch.
                            audioViewModel.loadActivityData(
                                activityResponse = activity,
                                context = context as ComponentActivity,
                                mImFrom = label,
                                mSubSection = subtitle,
                            )
                        }
                    }

                    startPlaybackService(context)
                }
            }
            deferred.await()

            // This runs after the async work completes, even when the series list was empty.
            startPlaybackService(context)
        }
    }
}
