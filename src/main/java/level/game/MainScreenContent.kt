/*
 * Lays out the main screen as a Box holding a Scaffold whose content comes from
 * MainScaffoldContent, a bottom NavigationBar shown only on bottom-bar routes, and
 * MainBottomBanner on top. The current route, collected from the nav controller's back-stack flow,
 * decides whether the bar shows and whether the nested-scroll connection treats the screen as the
 * menu tab, and it re-triggers the banner on every route change. The offer banner's visibility
 * drives both a slide animation for the bar and an animated padding value handed to the scaffold
 * content.
 */
package level.game

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.topBorder
import level.game.level_core.ui.LevelTheme
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.bottom_sheet.MainBottomBanner
import level.game.utils.InAppUpdateHelper
import unnamed.BottomNavigationItems

@Composable
fun MainScreenContent(
    todayViewModel: TodayViewModel, activity: MainActivity,
    bottomRouteNames: List<String>, homeScreenState: State<HomeScreenState>,
    hasLocationPermission: MutableState<Boolean>, drawerState: DrawerState,
    yearlyWrapViewModel: YearlyWrapViewModel, inAppUpdateHelper: InAppUpdateHelper,
    coroutineScope: CoroutineScope, meditationViewModel: MeditationViewModel,
    sleepViewModel: SleepViewModel, bodySectionViewModel: BodySectionViewModel,
    performanceViewModel: PerformanceViewModel, personalCoachViewModel: PersonalCoachViewModel,
    context: Context, launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    backPressTime: MutableLongState, yearlyWrapIntroState: MutableState<Boolean>,
    deviceExtraQuality: MutableState<Boolean>, load: MutableIntState,
    offlinePermission: MutableState<Boolean>, locationListener: MutableState<Boolean>,
    locationUpdatesEnabled: MutableState<Boolean>, ambientLight: State<Boolean>,
    navigationItems: List<NavigationItem>
) {
    val todayScreenState = todayViewModel.screenState.collectAsState()
    // The flow has no value until its first emission, so the initial null makes destination null
    // and keeps the bottom bar hidden on the first frames.
    val backStackEntry = activity.navController.currentBackStackEntryFlow.collectAsState(null).value
    val destination = backStackEntry?.destination
    // A route matches when it contains any listed name as a substring, so a route such as
    // a/details matches the entry a; a null destination or route never matches.
    val showBottomBar = bottomRouteNames.any { destination?.route?.contains(it) == true }
    // Targets 0 while the offer banner is visible and 1 otherwise, easing over 350 ms; the bar's
    // graphicsLayer turns this value into a downward offset.
    val bottomBarTranslation = animateFloatAsState(
        if (activity.levelContext.offerBannerVisible.value) 0.0f else 1.0f,
        animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
        label = "bottomBarTranslation"
    )
    // The remember has no keys, so the 80 dp or 0 dp start value is chosen only at first
    // composition; later changes come from animateBannerHeight.
    val bottomBarPadding = remember { mutableStateOf(if (showBottomBar) 80.dp else 0.dp) }
    // Keyed on banner visibility and showBottomBar, so a change to either cancels the running
    // animation and starts a new one with the current values.
    LaunchedEffect(activity.levelContext.offerBannerVisible.value, showBottomBar) {
        animateBannerHeight(
            visible = showBottomBar,
            height = bottomBarPadding,
            levelContext = activity.levelContext
        )
    }
    // The menu tab is identified by the route of the third entry in bottomNavigationTabs, again by
    // substring match.
    val menuRoute = bottomNavigationTabs[2].route
    val isMenuRoute = destination?.route?.contains(menuRoute) == true
    // rememberUpdatedState lets the once-created connection below read the latest menu-route flag
    // without being rebuilt on each route change.
    val isMenuRouteState = rememberUpdatedState(isMenuRoute)
    val nestedScrollConnection = remember {
        NestedScrollDismissConnection(Ref.FloatRef(), activity, isMenuRouteState)
    }
    // Runs on first composition and again whenever the route string changes, including to or from
    // null.
    LaunchedEffect(destination?.route) {
        activity.showBanner()
    }

    Box(modifier = Modifier.background(LevelTheme.colors.background, RectangleShape)) {
        Scaffold(
            modifier = Modifier.nestedScroll(nestedScrollConnection).semantics {},
            bottomBar = {},
            containerColor = Color.Transparent,
            content = { innerPadding ->
                // MainScaffoldContent is the scaffold's content block (index 1: it takes the padding
                // and fills the whole size itself).
                MainScaffoldContent(
                    homeScreenState, activity, todayViewModel, destination,
                    hasLocationPermission, drawerState, yearlyWrapViewModel, inAppUpdateHelper,
                    coroutineScope, meditationViewModel, sleepViewModel, bodySectionViewModel,
                    performanceViewModel, personalCoachViewModel, context, launcher, backPressTime,
                    yearlyWrapIntroState, deviceExtraQuality, load, bottomBarPadding, todayScreenState,
                    offlinePermission, locationListener, locationUpdatesEnabled, ambientLight, 1, navigationItems
                ).invoke(innerPadding, currentComposer, 0)
            }
        )
        // The bar is drawn after the Scaffold inside the Box, so it overlays the bottom of the
        // scaffold content instead of using the Scaffold's bottomBar slot, which is left empty.
        if (showBottomBar) {
            // translationY is (1 - value) times the bar's height: at 1 it sits in place, at 0 it
            // is pushed one full height down, and at 0.5 with a 160 px bar it is offset 80 px; the
            // offset changes drawing only, not layout.
            NavigationBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .graphicsLayer { translationY = (1f - bottomBarTranslation.value) * size.height }
                    .background(LevelTheme.colors.background, RectangleShape)
                    .topBorder(1.dp, LevelTheme.colors.border)
                    .padding(horizontal = 10.dp),
                containerColor = Color.Transparent
            ) {
                BottomNavigationItems(
                    activity, homeScreenState, hasLocationPermission, destination, context,
                    deviceExtraQuality, load
                )
            }
        }
        val currentTodayScreenState = todayViewModel.screenState.collectAsState()
        MainBottomBanner(
            homeScreenState.value,
            activity.navController,
            activity.eventHelper,
            activity,
            activity.homeViewModel,
            currentTodayScreenState.value
        )
    }
}
