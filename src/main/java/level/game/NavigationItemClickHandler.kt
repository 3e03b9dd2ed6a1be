/*
 * Handles a tap on a navigation drawer item: it starts closing the drawer and then passes the
 * item, with freshly built action objects, the activity's event helper and nav controller, and the
 * current user, to handleYouSectionClick. All dependencies are fixed at construction, but the home
 * screen state is read at tap time, so the current user reflects the latest state rather than the
 * one present when the handler was created.
 */
package level.game

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import level.game.utils.handleYouSectionClick

class NavigationItemClickHandler(
    private val coroutineScope: CoroutineScope,
    private val activity: MainActivity,
    private val context: Context,
    private val drawerState: DrawerState,
    private val homeScreenState: State<HomeScreenState>,
    private val inAppUpdateHelper: InAppUpdateHelper,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val load: MutableIntState,
    private val yearlyWrapViewModel: YearlyWrapViewModel,
    private val performanceViewModel: PerformanceViewModel,
    private val todayViewModel: TodayViewModel,
    private val bodySectionViewModel: BodySectionViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val backPressTime: MutableLongState,
    private val yearlyWrapIntroState: MutableState<Boolean>
) : Function1<NavigationItem, Unit> {
    override operator fun invoke(item: NavigationItem) {
        // The close is launched before the try block and not awaited, so the drawer closes even
        // when handling the item throws, and the item's action starts while the drawer is still
        // animating.
        coroutineScope.launch { drawerState.close() }
        try {
            val eventHelper = activity.eventHelper
            val navController = activity.navController
            val currentUser = homeScreenState.value.currentUser
            // New action objects are built on each tap, wrapping the shared view models, states
            // and launcher so the extension can call back into them.
            item.handleYouSectionClick(
                InAppUpdateCheckAction(inAppUpdateHelper, launcher, context, load, homeScreenState, 0),
                eventHelper,
                navController,
                OnCreateAction(yearlyWrapViewModel, coroutineScope, context, activity, performanceViewModel, todayViewModel, bodySectionViewModel, meditationViewModel, backPressTime, yearlyWrapIntroState, 0),
                currentUser,
                context,
                MainActivityAction(activity, 3)
            )
        } catch (e: Exception) {
            // Failures while handling the click are ignored
        }
    }
}
