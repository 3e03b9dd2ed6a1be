/*
 * Chooses and starts the next item in a series when a track ends. It finds the ended track in the
 * list. If a following item exists and the user may play it, it tells the sleep view model, logs a
 * Start event, loads the item into the audio view model and starts the playback service. The
 * Boolean result says whether autoplay continued. On either refusal, the level context's result
 * callback is cleared.
 */
package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Called as a function from the ended track id to whether a next item was started. The list order
 * defines the series order.
 */
class SeriesAutoPlayHandler(
    private val activities: List<ActivityResponse>,
    private val levelContext: LevelContext,
    private val sourceScreen: String,
    private val sleepViewModel: SleepViewModel,
    private val eventHelper: EventHelper,
    private val filter: String,
    private val fallbackId: String,
    private val primaryId: String,
    private val sourceTag: String,
    private val pageTag: String,
    private val extraTag: String,
    private val context: Context,
    private val audioViewModel: AudioViewModel,
    private val startPaused: Boolean,
    private val forceRestart: Boolean,
) : (String) -> Boolean {
    override fun invoke(endedTrackId: String): Boolean {
        // Ids are compared as strings, and with duplicate ids the first match wins.
        val endedIndex = activities.indexOfFirst { it.id.toString() == endedTrackId }
        // An unknown id gives index -1, so getOrNull(0) can return the first item; the endedIndex
        // check rejects that. With ids [1, 2, 3], ending "3" gives index 2 and no item at 3.
        val nextActivity = activities.getOrNull(endedIndex + 1)
        if (endedIndex < 0 || nextActivity == null) {
            levelContext.onResultCallback = null
            return false
        }
        // This is the same paid gate as resumeActivityPlayback: free users can't auto-advance into
        // a paid item unless the source is course details.
        if (nextActivity.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE && sourceScreen != "Course Details") {
            levelContext.onResultCallback = null
            return false
        }

        // The sleep view model is told about the new series item before analytics and loading
        // happen.
        sleepViewModel.onEvent(SleepEvents.OnSeriesItemPlayed(nextActivity))
        // Analytics mirror a manual start, using the same null defaults and the same minute
        // conversion.
        eventHelper.activityEvent(
            nextActivity.coachName ?: "",
            "Sleep",
            nextActivity.language ?: 0,
            eventHelper.getLanguageNameFromId(nextActivity.language ?: 0),
            nextActivity.contentTechnique?.toIntOrNull() ?: 0,
            nextActivity.techniqueName ?: "",
            EventHelper.ActivityAction.Start,
            sourceScreen,
            if (filter.isEmpty()) fallbackId else primaryId,
            nextActivity.id.toString(),
            nextActivity.name.toString(),
            nextActivity.activityUrl.toString(),
            nextActivity.category ?: "",
            TimeUnit.SECONDS.toMinutes(nextActivity.timeInSeconds?.toLong() ?: 0).toString(),
            "",
            "",
            "Normal",
            filter,
            sourceTag,
            pageTag,
            extraTag
        )
        // The cast throws if the context isn't a ComponentActivity.
        val componentActivity = context as ComponentActivity
        val seriesId = nextActivity.seriesId.toString()
        // Unlike the resume path, this load carries the series id and marks the item as not
        // offline.
        audioViewModel.loadActivityData(
            activityResponse = nextActivity,
            context = componentActivity,
            mImFrom = sourceScreen,
            mSubSection = if (filter.isEmpty()) fallbackId else primaryId,
            seriesId = seriesId,
            isOffline = false,
        )
        startPlaybackService(context)
        // True tells the caller that playback moved on to the next item.
        return true
    }
}
