package level.game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium

/**
 * Overlay bodies of MainScaffoldContent, invoked with (AnimatedVisibilityScope, Composer, changed).
 * Kind 0 is the update popup above the bottom elements of the home tab; kind 1 is the overlay shown
 * on home while showMiniPlayer is set.
 */
class OverlayContent private constructor(
    private val kind: Int,
    private val activity: MainActivity,
    private val todayScreenState: State<TodayScreenState>,
    private val bottomPadding: State<Dp>,
    private val heightState: MutableState<Dp>,
    private val showMiniPlayer: MutableState<Boolean>?,
    private val miniPlayerPadding: State<Dp>?,
    private val sheetState: State<Boolean>?,
    private val destination: NavDestination?
) : Function3<Any?, Any?, Any?, Unit> {

    constructor(
        activity: MainActivity, todayScreenState: State<TodayScreenState>, bottomPadding: State<Dp>,
        heightState: MutableState<Dp>, showMiniPlayer: MutableState<Boolean>, miniPlayerPadding: State<Dp>
    ) : this(0, activity, todayScreenState, bottomPadding, heightState, showMiniPlayer, miniPlayerPadding, null, null)

    constructor(
        activity: MainActivity, sheetState: State<Boolean>, destination: NavDestination?, bottomPadding: State<Dp>,
        heightState: MutableState<Dp>, todayScreenState: State<TodayScreenState>
    ) : this(1, activity, todayScreenState, bottomPadding, heightState, null, null, sheetState, destination)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        @Suppress("UNCHECKED_CAST")
        val content = (if (kind == 0) updatePopup else homeOverlay) as (Composer, Int) -> Unit
        content(p2 as Composer, p3 as Int)
    }

    private val updatePopup: @Composable () -> Unit = { UpdatePopup() }

    // The content of this overlay exists nowhere in the tree; it shows nothing until it is written.
    private val homeOverlay: @Composable () -> Unit = {}

    /**
     * The server's update message over the bottom bar (and the mini player's space while it shows);
     * a click opens the What's New screen with the changelog.
     */
    @Composable
    private fun UpdatePopup() {
        val update = todayScreenState.value.isNewUpdateAvailableData
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp, end = 20.dp,
                    bottom = heightState.value + bottomPadding.value + (miniPlayerPadding?.value ?: 0.dp) + 10.dp
                )
                .background(LevelTheme.colors.surface2, RoundedCornerShape(16.dp))
                .clickable { activity.navController.safeNavigate(Screens.WhatsNew) }
                .padding(15.dp)
        ) {
            Text(update.message, color = LevelTheme.colors.textColor, style = bodyMedium)
        }
    }
}
