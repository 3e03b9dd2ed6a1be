package level.game.feature_hall_of_fame.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Content for both hall of fame destinations. Arity 0 renders the main screen and any other value
 * renders the list screen. first is the AnimatedContentScope, second the NavBackStackEntry and
 * third the Composer. fourth is never read.
 */
class HallOfFameDestinationLambda(
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val arity: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        val entry = second as NavBackStackEntry
        val composer = third as Composer
        val content: @Composable () -> Unit = {
            when (arity) {
                0 -> MainContent(entry)
                else -> ListContent(entry)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
        return Unit
    }

    /**
     * Where the HallOfFameViewModel comes from: when the destination has no parent route, the
     * local view model store owner supplies it. Otherwise the back stack entry for the parent
     * route is looked up (once per entry) and owns the model if found; if no entry is found, the
     * local owner is used instead.
     */
    @Composable
    private fun hallOfFameViewModel(entry: NavBackStackEntry): HallOfFameViewModel {
        val parentRoute = entry.destination.parent?.route
        if (parentRoute == null) {
            // Throws IllegalStateException when the composition provides no store owner.
            val owner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
            return hiltViewModel<HallOfFameViewModel>(owner)
        }
        val parentEntry = remember(entry) { navController.getSafeBackStackEntry(parentRoute) }
        val model: HallOfFameViewModel? = if (parentEntry == null) null else hiltViewModel<HallOfFameViewModel>(parentEntry)
        // Reached when no back stack entry matches parentRoute.
        return model ?: hiltViewModel<HallOfFameViewModel>(
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        )
    }

    @Composable
    private fun MainContent(entry: NavBackStackEntry) {
        // Route arguments are decoded from the entry; its flag is the scroll-to-rank flag.
        val screenArgs = entry.toRoute<Screens.HallOfFameMainScreen>()
        val hallOfFameViewModel = hallOfFameViewModel(entry)
        val userState = hallOfFameViewModel.userFlow.collectAsState()
        val statusState = hallOfFameViewModel.hallOfFameStateFlow.collectAsState()
        val scrollToRank = screenArgs.refresh
        val onEvent = remember(hallOfFameViewModel) { hallOfFameViewModel::onEvents }
        // uid falls back to an empty string when the user has no uuid.
        val uid = userState.value.uuid ?: ""
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }
        // Rebuilt only when eventHelper or navController changes.
        val onNavigate = remember(eventHelper, navController) { HallOfFameNavigator(eventHelper, navController) }
        // The screen's two-argument action was a merged class that is not in the tree; nothing on
        // the main screen calls it.
        val onAction: (Any?, Any?) -> Unit = remember { { _, _ -> } }

        HallOfFameMainScreen(
            scrollToRank,
            onBack,
            { a, b, c, d, e -> onNavigate(a as Int, b as Int, c as Int, d as Int, e as String) },
            { event -> onEvent(event as HallOfFameEvents) },
            statusState.value,
            onAction,
            uid,
        )
    }

    @Composable
    private fun ListContent(entry: NavBackStackEntry) {
        // List route arguments: the two colours of the range's card, its bounds and its badge.
        val screenArgs = entry.toRoute<Screens.HallOfFameListScreen>()
        val color50 = Color(screenArgs.first)
        val color90 = Color(screenArgs.second)
        val startValue = screenArgs.rangeStart
        val endValue = screenArgs.rangeEnd

        val hallOfFameViewModel = hallOfFameViewModel(entry)
        val statusState = hallOfFameViewModel.hallOfFameStateFlow.collectAsState()
        // A null badge becomes an empty string.
        val badgeScheme = screenArgs.badge ?: ""
        val userState = hallOfFameViewModel.userFlow.collectAsState()
        val streakData = Pair(startValue.toFloat(), endValue.toFloat())
        val onEvent = remember(hallOfFameViewModel) { hallOfFameViewModel::onEvents }
        val uid = userState.value.uuid ?: ""
        // Profile clicks use the kind 1 constructor order. That handler logs a page visit and
        // opens HallOfFameProfileScreen with the clicked uuid.
        val onProfileClicked = remember(eventHelper, navController) { HallOfFameNavGraphLambda(eventHelper, navController) }
        val onBack = remember(navController) { { navController.popBackStack(); Unit } }

        HallOfFameScreen(
            Modifier,
            color50,
            color90,
            statusState.value,
            badgeScheme,
            streakData,
            onEvent,
            { uuid -> onProfileClicked(uuid) },
            onBack,
            uid,
        )
    }
}
