/*
 * Handles the end of a track played from a journey: it may post a completion event, then stops
 * both players, hides the coach card and navigates to the post-activity screen for the finished
 * track. Nothing happens unless the audio player reports the track ended, the source screen is
 * "Journey" and a current track exists. Suspending delays space out the stop, the card hide and
 * the navigation.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import java.util.Objects
import kotlinx.coroutines.delay
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity

internal suspend fun postActivityNavigation(
    mediaPlayerViewModel: AudioViewModel,
    playerImFrom: String,
    playerState: State<*>,
    hasMoreContent: Boolean,
    autoPlayNextFilePath: String,
    postActivityViewModel: MusicViewModel,
    playerScreenJourneyId: String,
    nextActivityId: String,
    repeatOn: Boolean,
    isSuffleOn: Boolean,
    globalPlayerCategoryId: String,
    context: Context,
    levelContext: LevelContext,
    routeName: String,
    lastScreen: String,
    navigationManager: NavHostController,
    eventHelper: EventHelper
) {
    mediaPlayerViewModel.getIsEnded()
    // Both conditions must hold, so a track that is still playing, or one started from any other
    // source screen, is ignored.
    if (!mediaPlayerViewModel.getIsEnded() || playerImFrom != "Journey") return
    val currentMusic = (playerState.value as MusicScreenState).currentPlayedMusic ?: return
    // The completion event is posted only when more content remains and a next path is non-blank;
    // in every case that passes the checks above, the stop and navigation below still run.
    if (hasMoreContent && autoPlayNextFilePath.isNotBlank()) {
        postActivityViewModel.onEvent(
            MusicScreenEvents.OnMusicCompleted(
                playerImFrom = playerImFrom,
                journeyId = playerScreenJourneyId,
                activityName = autoPlayNextFilePath,
                journeyName = nextActivityId,
                activityId = currentMusic.id.toString(),
                isSuffleOn = isSuffleOn,
                isRepeatOn = repeatOn,
                categoryId = globalPlayerCategoryId,
                hasMoreContent = hasMoreContent
            )
        )
    }
    stopMantraPlayer(context)
    mediaPlayerViewModel.stopAndReset()
    // Waits 100 ms after stopping before hiding the coach card, then 300 ms more before
    // navigating, a 400 ms pause in total.
    delay(100)
    levelContext.hideCoachCard()
    Objects.toString(levelContext.coachCardDismissed.value)
    Objects.toString(levelContext.showCoachCard.value)
    delay(300)
    // The finished track's id is passed as the selected activity, and its activityType falls back
    // to 3 when null.
    navigateConditionallyToPostActivity(
        selectedActivityId = currentMusic.id.toString(),
        hideLoadingOnDemand = false,
        isNeedNewIcon = 0,
        categoryId = currentMusic.activityType ?: 3,
        isLevelSpecial = isSuffleOn,
        activityName = autoPlayNextFilePath,
        screenName = routeName,
        journeyId = globalPlayerCategoryId,
        lastScreen = lastScreen,
        currentScreen = playerImFrom,
        cleanupId = playerScreenJourneyId,
        navigationManager = navigationManager,
        levelContext = levelContext,
        eventHelper = eventHelper,
        okTapDetails = false,
        playitem = repeatOn,
        cleanup = hasMoreContent
    )
}
