/*
 * Packs everything needed to leave a finished activity into a no-argument callable that navigates
 * to the post-activity screen, stops the mantra player service and resets the audio view model, in
 * that order. Because it implements Function0, it can be passed or called anywhere a () -> Unit is
 * expected.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateConditionallyToPostActivity

/** CompletionNavigationCallback - Executes navigation after lifecycle confirms RESUMED state */
class CompletionNavigationCallback(
    private val activityResponse: ActivityResponse,
    private val isRepeatMode: Boolean,
    private val playlistId: String,
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    private val category: String,
    private val source: String,
    private val navController: NavHostController,
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val isCompleted: Boolean,
    private val isFinal: Boolean,
    private val context: Context,
    private val audioViewModel: AudioViewModel,
    private val coinsState: MutableIntState,
    private val xpState: MutableIntState
) : Function0<Unit> {
    /**
     * Coin and XP amounts are read from their states when this runs, not when the object is built,
     * so rewards added in between still reach the next screen.
     */
    override fun invoke() {
        // A null activity type falls back to 2, the activity id is sent as a string reward type,
        // the playlist id becomes the theme id, and the repeat-mood flag is always false.
        navigateConditionallyToPostActivity(
            rewardType = activityResponse.id.toString(),
            xpAmount = xpState.intValue,
            coinsAmount = coinsState.intValue,
            actType = activityResponse.activityType ?: 2,
            isRepeatMode = isRepeatMode,
            themeId = playlistId,
            title = title,
            subtitle = subtitle,
            imageUrl = imageUrl,
            category = category,
            source = source,
            navController = navController,
            levelContext = levelContext,
            eventHelper = eventHelper,
            isRepeatMood = false,
            isCompleted = isCompleted,
            isFinal = isFinal
        )
        // When leaving the completion flow, stop any active mantra playback
        stopMantraPlayer(context)
        audioViewModel.stopAndReset()
    }
}
