/*
 * Starts playback of a tapped meditation series item. It resets the selected index and resumes the
 * player if it is paused. If a different item was still in progress, it sends a skip event for
 * that item. It then logs an activity start event, hands the item to MeditationViewModel, and
 * resets the player's completion and coin flags. The two MutableState fields are shared with the
 * calling Compose UI, so writing them here recomposes that UI.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MeditationSeriesItemHandler(
    private val audioViewModel: AudioViewModel,
    private val eventHelper: EventHelper,
    private val contentTitle: String,
    private val defaultTitle: String,
    private val fallbackTitle: String,
    private val screenName: String,
    private val source: String,
    private val mode: String,
    private val eventSection: String,
    private val meditationViewModel: MeditationViewModel,
    private val selectedIndex: MutableIntState,
    private val playingState: MutableState<Boolean>,
) : (ActivityResponse) -> Unit {
    override fun invoke(response: ActivityResponse) {
        selectedIndex.intValue = 0
        if (!audioViewModel.isPlaying2()) audioViewModel.playOrPause()
        val sessionId = response.id
        // A non-numeric current id becomes null here and is then treated as a different item.
        val currentPlayingId = audioViewModel.currentPlayingActivityId.toIntOrNull()
        // A skip is sent only when switching away from an item that has not yet reported
        // completion.
        if (sessionId != currentPlayingId && !audioViewModel.isCompletedApiCalled) {
            audioViewModel.callSkipEvent()
        }
        val coachName = response.coachName ?: ""
        val language = response.language ?: 0
        val lang = eventHelper.getLanguageNameFromId(response.language ?: 0)
        // An empty contentTitle selects defaultTitle as the event source. Any other value selects
        // fallbackTitle.
        val screenToLoad = if (contentTitle == "") defaultTitle else fallbackTitle
        val category = response.category ?: ""
        // Gives whole minutes, rounded down: 150 seconds gives "2", and a null duration gives "0".
        val timeInMins = TimeUnit.SECONDS.toMinutes(response.timeInSeconds?.toLong() ?: 0).toString()
        // A technique id that is missing or not numeric is logged as 0.
        val techniqueId = response.contentTechnique?.toIntOrNull() ?: 0
        val techniqueName = response.techniqueName ?: ""

        eventHelper.activityEvent(
            coachName = coachName,
            mascot = "Meditation",
            langId = language,
            language = lang,
            techniqueId = techniqueId,
            technique = techniqueName,
            action = EventHelper.ActivityAction.Start,
            screenName = screenName,
            source = screenToLoad,
            activityId = response.id.toString(),
            activityName = response.name.toString(),
            activityOpenUrl = response.activityUrl.toString(),
            activityCategory = category,
            activityDuration = timeInMins,
            recKey = "",
            streamingMode = "",
            quality = "Normal",
            activityType = contentTitle,
            featureName = source,
            mode = mode,
            section = eventSection
        )
        playingState.value = false
        meditationViewModel.onEvent(MeditationScreenEvents.OnSeriesItemPlayed(activity = response))
        // Reset only after the skip check above has read isCompletedApiCalled for the previous
        // item. This way the new session starts with no completion and no coins recorded.
        audioViewModel.setCompletedApiCalled(isCompleted = false)
        audioViewModel.setCoinsRewarded(isGet = false)
    }
}
