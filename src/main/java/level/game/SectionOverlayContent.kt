package level.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavDestination
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel

/**
 * The overlay a click on the section banner opens on the section screens (Mind, Body, Sleep, Diary,
 * Mantra technique), invoked with (AnimatedVisibilityScope, Composer, changed).
 */
class SectionOverlayContent(
    private val destination: NavDestination?,
    private val navigationBarHeight: Dp,
    private val activity: MainActivity,
    private val todayState: State<TodayScreenState>,
    private val homeState: State<HomeScreenState>,
    private val todayViewModel: TodayViewModel,
    private val heightState: MutableState<Dp>,
    private val bottomPadding: State<Dp>,
    private val miniPlayerPadding: State<Dp>,
    private val showSectionTitle: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The overlay's content exists nowhere in the tree; it shows nothing until it is written.
    }
}
