/*
 * Builds the navigation drawer's contents inside a column by reading the badge flag, load counter,
 * current user and flexible-update flag out of Compose state and passing them, with a close
 * callback and a click handler, to NavDrawer. The click handler is a NavigationItemClickHandler
 * that shares the same scope, drawer state and view models, so a tapped item closes the drawer and
 * runs its action through that handler.
 */
package level.game

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.domain.NavigationItem
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.utils.InAppUpdateHelper
import level.game.utils.NavDrawer

@Composable
internal fun ColumnScope.DrawerContent(
    context: Context,
    launcher: ManagedActivityResultLauncher<*, *>,
    drawerState: DrawerState,
    load: MutableIntState,
    backPressTime: MutableLongState,
    yearlyWrapIntroState: MutableState<Boolean>,
    showBadge: MutableState<Boolean>,
    homeScreenState: State<HomeScreenState>,
    navigationItems: List<NavigationItem>,
    coroutineScope: CoroutineScope,
    activity: MainActivity,
    bodySectionViewModel: BodySectionViewModel,
    meditationViewModel: MeditationViewModel,
    performanceViewModel: PerformanceViewModel,
    todayViewModel: TodayViewModel,
    yearlyWrapViewModel: YearlyWrapViewModel,
    inAppUpdateHelper: InAppUpdateHelper
) {
    // Reading the state values here, during composition, subscribes this composable to them, so a
    // change to the badge, load counter or home screen state recomposes the drawer with fresh
    // values.
    val badgeVisible = showBadge.value
    val loadValue = load.intValue
    val activeUser = homeScreenState.value.currentUser
    val isInAppUpdateFlexible = homeScreenState.value.updateStatus.isFlexible
    // Closing the drawer suspends while it animates, so it is launched in the supplied scope
    // rather than run directly inside the callback.
    val onDrawerClosed: () -> Unit = { coroutineScope.launch { drawerState.close() } }
    // The handler is rebuilt only when one of these keys changes identity; otherwise the same
    // instance is reused across recompositions.
    val onItemClick = remember(
        coroutineScope, drawerState, activity, homeScreenState, inAppUpdateHelper, launcher, context,
        yearlyWrapViewModel, backPressTime, performanceViewModel, yearlyWrapIntroState, todayViewModel,
        bodySectionViewModel, meditationViewModel
    ) {
        NavigationItemClickHandler(
            coroutineScope, activity, context, drawerState, homeScreenState, inAppUpdateHelper, launcher,
            load, yearlyWrapViewModel, performanceViewModel, todayViewModel, bodySectionViewModel,
            meditationViewModel, backPressTime, yearlyWrapIntroState
        )
    }
    NavDrawer(
        inAppUpdateHelper, badgeVisible, loadValue, isInAppUpdateFlexible, navigationItems,
        onDrawerClosed, onItemClick, activeUser
    )
}
