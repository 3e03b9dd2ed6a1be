/*
 * Decides what follows once series audio has ended. In series mode, when the ended track is not
 * the series' first item, it marks that item done, sends the next one as played and logs a start
 * event for it. In every other case it finishes the session. That means storing coach reminder
 * data when notification permission is still needed, turning DND off, and then either hiding the
 * coach card or opening the post-activity screen. Last, it stops the mantra player and resets the
 * audio.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import level.game.level_core.extensions.shouldAskForNotificationPermissions

internal class SeriesMeditationPlayerAdvance(
    private val audioViewModel: AudioViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val context: Context,
    private val detailsState: MutableState<MeditationDetailsUiState>,
    private val isSeriesMode: MutableState<Boolean>,
    private val levelContext: LevelContext,
    private val navController: NavHostController,
    private val autoPlay: Boolean,
    private val sourceRoute: String,
    private val programName: String,
    private val fallbackTitle: String,
    private val eventHelper: EventHelper,
    private val isLastItem: Boolean,
    private val isFinished: Boolean,
    private val coinsState: MutableIntState,
    private val xpState: MutableIntState,
    private val progressIndex: MutableIntState,
    private val isPlaying: MutableState<Boolean>,
    private val customTitle: String,
    private val title: String,
    private val contentType: String,
    private val sessionTag: String,
) {
    suspend operator fun invoke() {
        // Nothing happens until the audio player reports that the track has ended.
        if (!audioViewModel.isEnded) return
        val firstItem = detailsState.value.seriesData.firstOrNull()
        // True when the playing id parses to the first series item's id. A non-numeric id parses
        // to null, so it counts as not complete.
        val isActivityIsComplete = firstItem?.id == audioViewModel.currentPlayingActivityId.toIntOrNull()
        // Advancing needs series mode, a non-empty series and a playing track other than the first
        // item. Anything else goes to the finish branch.
        if (!isActivityIsComplete && isSeriesMode.value && detailsState.value.seriesData.isNotEmpty()) {
            val idx = detailsState.value.seriesData.indexOfFirst {
                it.id == audioViewModel.currentPlayingActivityId.toIntOrNull()
            }
            // An id missing from the series gives -1, which is treated as index 0. Example: with
            // ids [10, 20, 30] and "20" playing, the index is 1.
            val safeIdx = if (idx >= 0) idx else 0
            progressIndex.intValue = 0
            isPlaying.value = false
            val finishedItem = detailsState.value.seriesData.getOrNull(safeIdx)
                ?: detailsState.value.seriesData.first()

            meditationViewModel.onEvent(MeditationScreenEvents.SetSeriesItemCompleted(finishedItem))
            // This is the item after the finished one, wrapping to the first. Continuing the
            // example, when 20 finishes the next item is 30. When 30 finishes, index 3 is absent,
            // so the first item, 10, is sent as played.
            val nextItem = detailsState.value.seriesData.getOrNull(safeIdx + 1)
                ?: detailsState.value.seriesData.first()

            meditationViewModel.onEvent(MeditationScreenEvents.OnSeriesItemPlayed(nextItem))
            // When there is no real next item, as after the last one, no start event is logged,
            // even though the first item was just sent as played.
            val item = detailsState.value.seriesData.getOrNull(safeIdx + 1) ?: return
            // The duration is truncated to whole minutes, so 90 seconds reports "1". The title is
            // fallbackTitle whenever customTitle is empty.
            eventHelper.activityEvent(
                item.coachName ?: "",
                "Meditation",
                item.language ?: 0,
                eventHelper.getLanguageNameFromId(item.language ?: 0),
                item.contentTechnique?.toIntOrNull() ?: 0,
                item.techniqueName ?: "",
                EventHelper.ActivityAction.Start,
                programName,
                if (customTitle == "") fallbackTitle else title,
                item.id.toString(),
                item.name.toString(),
                item.activityUrl.toString(),
                item.category ?: "",
                TimeUnit.SECONDS.toMinutes(item.timeInSeconds?.toLong() ?: 0).toString(),
                "",
                "",
                "Normal",
                customTitle,
                contentType,
                sourceRoute,
                sessionTag,
            )
        } else {
            // In the finish branch the selected activity drives reminder data and navigation. When
            // it is null, only playback is stopped below.
            val item = meditationViewModel.selectedActivity.value
            if (item != null) {
                if (context.shouldAskForNotificationPermissions()) {
                    // Reminder data is stored only when both the coach thumbnail and the coach
                    // name are non-null and non-empty.
                    if (item.coachThumbnail != null && item.coachName != null &&
                        item.coachName != "" && item.coachThumbnail != ""
                    ) {
                        levelContext.updateCoachReminderNotificationData(
                            item.coachThumbnail ?: "",
                            item.coachName ?: ""
                        )
                    }
                }
                meditationViewModel.onEvent(
                    MeditationScreenEvents.OnDndModeToggled(
                        {},
                        isOn = false
                    )
                )
                // Route name without its arguments and package prefix
                val currentDestination =
                    navController.currentDestination?.route?.substringBefore('?')?.substringAfterLast('.')
                // Only the series player route leads to the post-activity screen. From any other
                // route the coach card is hidden instead.
                if (currentDestination != "SeriesAudioPlayer") {
                    levelContext.hideCoachCard()
                } else {
                    // Passes the coins and XP accumulated in state. Activity type defaults to 2
                    // when the item has none, and autoPlay is sent as the completion flag.
                    navigateConditionallyToPostActivity(
                        activityId = item.id.toString(),
                        coinsEarned = coinsState.intValue,
                        xpEarned = xpState.intValue,
                        activityType = item.activityType ?: 2,
                        isMeditationComplete = autoPlay,
                        category = "",
                        instructorId = "",
                        sourceRoute = sourceRoute,
                        sourceTitle = "",
                        sourceCurriculum = programName,
                        sourceCurriculumTitle = fallbackTitle,
                        nav = navController,
                        levelContext = levelContext,
                        eventHelper = eventHelper,
                        isFromSeries = true,
                        seriesId = item.seriesId,
                        isLastItem = isLastItem,
                        isFinished = isFinished,
                    )
                }

            }
            // Runs whether or not an activity was selected.
            stopMantraPlayer(context)

            audioViewModel.stopAndReset()
        }
    }
}
