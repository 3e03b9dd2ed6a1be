/*
 * Decides what happens when a series track ends. It finds the ended track in seriesItems, and if a
 * next item exists and the user may play it, it marks that item played, logs a start event, loads
 * it into AudioViewModel and starts the playback service. The Boolean result tells the caller
 * whether the next item started; otherwise onResultCallback on LevelContext is cleared.
 */
package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal data class SeriesEndedLambda(
    val seriesItems: List<ActivityResponse>,
    val levelContext: LevelContext,
    val sourceScreen: String,
    val meditationViewModel: MeditationViewModel,
    val eventHelper: EventHelper,
    val category: String,
    val contentType: String,
    val selectedTitle: String,
    val userId: String,
    val sessionId: String,
    val sourceType: String,
    val context: Context,
    val audioViewModel: AudioViewModel,
    val isFreeUser: Boolean,
    val isAutoPlay: Boolean,
) : Function1<String, Boolean> {
    override operator fun invoke(endedTrackId: String): Boolean {
        // indexOfFirst gives -1 for an unknown id, and getOrNull(0) would then return the first
        // item. The index >= 0 check is what stops an unknown id from restarting the series.
        val index = seriesItems.indexOfFirst { it.id.toString() == endedTrackId }
        val nextItem = seriesItems.getOrNull(index + 1)
        if (index >= 0 && nextItem != null) {
            nextItem.let { item: ActivityResponse ->
                if (!((item.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE) && sourceScreen != "Course Details")) {
                    meditationViewModel.onEvent(MeditationScreenEvents.OnSeriesItemPlayed(item))

                    eventHelper.activityEvent(
                        item.coachName ?: "",
                        "Meditation",
                        item.language ?: 0,
                        eventHelper.getLanguageNameFromId(item.language ?: 0),
                        item.contentTechnique?.toIntOrNull() ?: 0,
                        item.techniqueName ?: "",
                        EventHelper.ActivityAction.Start,
                        sourceScreen,
                        if (category == "") contentType else selectedTitle,
                        item.id.toString(),
                        item.name.toString(),
                        item.activityUrl.toString(),
                        item.category ?: "",
                        TimeUnit.SECONDS.toMinutes((item.timeInSeconds ?: 0).toLong()).toString(),
                        "",
                        "",
                        "Normal",
                        category,
                        userId,
                        sessionId,
                        sourceType,
                    )
                    audioViewModel.loadActivityData(
                        activityResponse = item,
                        context = context as ComponentActivity,
                        mImFrom = sourceScreen,
                        mSubSection = contentType,
                        seriesId = item.seriesId.toString(),
                    )
                    startPlaybackService(context)

                    return true
                }
            }
        }
        // Reached for an unknown id, for the last item or for a blocked paid item. In each case
        // the LevelContext callback is cleared before false is returned.
        levelContext.onResultCallback = null
        return false
    }
}
