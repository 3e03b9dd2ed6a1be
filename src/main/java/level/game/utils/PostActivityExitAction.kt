/*
 * Exit callback for the breathwork player. When a breathwork is loaded, it forwards the session's
 * details to navigateConditionallyToPostActivity; then, in every case, it calls stopMantraPlayer
 * and audioViewModel.stopAndReset. The source fields, flags and navigation handles are fixed at
 * construction. The selected index and elapsed seconds are MutableIntState, so their values are
 * read at the moment of exit rather than when the action was built.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_breathwork.presentation.BreathworkScreenState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.navigateConditionallyToPostActivity

/**
 * Exit callback of the breathwork player.
 */
class PostActivityExitAction(
    private val context: Context,
    private val audioViewModel: AudioViewModel,
    private val screenState: MutableState<*>,
    private val isConditional: Boolean,
    private val sourceScreen: String,
    private val sourceTitle: String,
    private val sourceCategory: String,
    private val sourceSubtitle: String,
    private val sourceLabel: String,
    private val sourceTag: String,
    private val navController: NavHostController,
    private val levelContext: LevelContext,
    private val eventHelper: EventHelper,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val selectedIndex: MutableIntState,
    private val elapsedSeconds: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the shared state holds a BreathworkScreenState.
        val breathworkState = screenState.value as BreathworkScreenState
        val currentBreathwork = breathworkState.currentBreathwork
        // With no current breathwork no navigation is attempted, but the two stop calls below
        // still run.
        if (currentBreathwork != null) {
            val musicId = currentBreathwork.id.toString()

            // selectedIndex supplies inhaleTime, and the breathwork id is passed as text through
            // toString.
            navigateConditionallyToPostActivity(
                isConditional = isConditional,
                activityId = musicId,
                elapsedTimeSeconds = elapsedSeconds.intValue,
                inhaleTime = selectedIndex.intValue,
                holdTime = 4,
                sourceScreen = sourceScreen,
                sourceTitle = sourceTitle,
                sourceCategory = sourceCategory,
                sourceSubtitle = sourceSubtitle,
                sourceLabel = sourceLabel,
                sourceTag = sourceTag,
                navController = navController,
                levelContext = levelContext,
                eventHelper = eventHelper,
                showHeader = showHeader,
                showFooter = showFooter
            )
        }

        // Runs after the navigation call, whether or not a breathwork was present.
        stopMantraPlayer(context)

        audioViewModel.stopAndReset()
    }
}
