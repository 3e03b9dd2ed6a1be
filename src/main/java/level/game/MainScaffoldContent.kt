/*
 * Builds the main screen's Compose content for an activity from one object that holds every view
 * model, state holder and callback the screen needs. When invoked as a three-argument function, it
 * uses its index to choose between a bare constrained-box body and the same body wrapped in a
 * modal navigation drawer. The body places the navigation graph at the bottom of a box and stacks
 * on top of it, in drawing order, an update popup, a mini player overlay, a section title overlay
 * or a collapsible section banner, the mini player itself and a dialogs layer. Apart from the
 * dialogs layer, each overlay depends on the current destination's route, matched by substring
 * against route-name lists, and on mutable states shared with the caller, so writes to those
 * states recompose the stack.
 */
package level.game

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.domain.NavigationItem
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.bannerBackgroundColor
import level.game.level_core.ui.bannerBorderColor
import level.game.level_core.ui.bannerShadowColor
import level.game.level_core.ui.drawerContainerColor
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.DialogsLayout
import level.game.utils.InAppUpdateHelper
import level.game.utils.LevelNavGraph
import level.game.utils.NavDrawer

/**
 * Holds everything both content variants read, so the caller builds one instance per variant. It
 * implements Function3 so it can be passed where a composable lambda is expected, one that takes a
 * receiver or padding argument, a Composer and change flags.
 */
class MainScaffoldContent(
    val homeState: State<HomeScreenState>,
    val activity: MainActivity,
    val todayViewModel: TodayViewModel,
    val destination: NavDestination?,
    val showMiniPlayer: MutableState<Boolean>,
    val drawerState: DrawerState,
    val yearlyWrapViewModel: YearlyWrapViewModel,
    val inAppUpdateHelper: InAppUpdateHelper,
    val scope: CoroutineScope,
    val meditationViewModel: MeditationViewModel,
    val sleepViewModel: SleepViewModel,
    val bodySectionViewModel: BodySectionViewModel,
    val performanceViewModel: PerformanceViewModel,
    val personalCoachViewModel: PersonalCoachViewModel,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    val longState: MutableLongState,
    val flagState: MutableState<Boolean>,
    val enabledState: MutableState<Boolean>,
    val intState: MutableIntState,
    val heightState: MutableState<Dp>,
    val todayScreenState: State<TodayScreenState>,
    val sheetState: State<Boolean>,
    val showSectionTitle: MutableState<Boolean>,
    val showBanner: MutableState<Boolean>,
    val bannerState: State<Boolean>,
    val index: Int,
    val navigationItems: List<NavigationItem>
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Built once per instance, it receives the BoxWithConstraints scope as its receiver, which
     * lets BoxContent align overlays inside it.
     */
    private val boxContent: @Composable BoxWithConstraintsScope.() -> Unit = { BoxContent(this) }

    /**
     * Ignores the scaffold's padding values, because BoxContent computes its own bottom offsets
     * from heightState, the navigation-bar inset and the mini player paddings.
     */
    private val scaffoldContent: @Composable (PaddingValues) -> Unit = { _ -> ScaffoldContent() }

    /**
     * An index of 0 selects the constrained-box body, with p1 passed on as its
     * BoxWithConstraintsScope receiver. Any other index selects the drawer layout, which drops p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Composable lambdas are compiled to ComposableLambda instances whose invoke also takes the
        // Composer and the change flags.
        val content = (if (index == 0) boxContent else scaffoldContent) as ComposableLambda
        // p2 must be the current Composer and p3 the Int change flags, otherwise these casts throw
        // ClassCastException.
        content(p1, p2 as Composer, p3 as Int)
    }

    /**
     * Draws the shared body. Later children of the box paint over earlier ones, so the navigation
     * graph sits at the bottom and DialogsLayout ends up on top. Both variants call this method,
     * so any change here affects the plain layout and the drawer layout alike.
     */
    @Composable
    private fun BoxContent(boxWithConstraintsScope: BoxWithConstraintsScope) {
        val user = homeState.value.currentUser
        // Keyed on the current user, so the effect restarts whenever homeState reports a different
        // user. The effect object is remembered against homeState and activity, so a recomposition
        // on its own does not replace it.
        LaunchedEffect(user, remember(homeState, activity) { UserChangedEffect(homeState, activity) })
        // Targets 90.dp only while the mini player is active and the route matches screenNames,
        // and goes back to 0.dp otherwise. The animated value goes to the nav graph as a Float and
        // is also added into the banner's bottom offset.
        val bottomPadding = animateDpAsState(
            targetValue = if (activity.levelContext.isMiniPlayerActive.value && isRouteIn(screenNames)) 90.dp else 0.dp,
            label = "animate_the_bottom_padding_based_on_the_mini_player_visibility"
        )
        // Reserves a tenth of the screen height while showMiniPlayer is set on a homeScreenNames
        // route. For a screenHeight of 800.dp, the target is 80.dp.
        val miniPlayerPadding = animateDpAsState(
            targetValue = if (showMiniPlayer.value && isRouteIn(homeScreenNames)) (activity.levelContext
                .screenHeight * 0.1f) else 0.dp,
            label = "animate_the_bottom_padding_based_on_the_mini_player_visibility"
        )
        val density = LocalDensity.current
        // Converts the bottom navigation-bar inset from pixels to dp, so 126 px at density 3 gives
        // 42.dp. The result is passed to the section and mini player overlays and added into the
        // banner offset.
        val navigationBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
        // run makes the constraints scope the receiver, which is what lets the children below call
        // align.
        boxWithConstraintsScope.run {
            // Marks the nav graph as the haze source, so any surface using the shared hazeState
            // can blur what the graph draws.
            Box(
                modifier = Modifier.hazeSource(activity.levelContext.hazeState)
            ) {
                val homeViewModel = activity.homeViewModel
                // The arguments are positional and must follow LevelNavGraph's parameter order.
                // Each callback object is remembered with the values it captures as keys, so it is
                // rebuilt only when one of those values changes. StatelessAction has no keys, so
                // it is created once for as long as this call stays in composition.
                LevelNavGraph(
                    yearlyWrapViewModel,
                    inAppUpdateHelper,
                    enabledState.value,
                    bottomPadding.value.value,
                    activity.eventHelper,
                    activity.navController,
                    remember(scope, drawerState) { DrawerCoroutineAction(scope, drawerState, 1) },
                    homeState.value.currentUser,
                    activity.intent,
                    homeViewModel::onOldUserOnboardingEvents,
                    homeState.value,
                    remember(activity) { ActivityAction(activity, 7) },
                    meditationViewModel,
                    sleepViewModel,
                    bodySectionViewModel,
                    performanceViewModel,
                    todayViewModel,
                    personalCoachViewModel,
                    (miniPlayerPadding.value + heightState.value).value,
                    drawerState.isOpen,
                    remember(scope, drawerState) { DrawerCoroutineAction(scope, drawerState, 2) },
                    remember(activity) { ActivityAction(activity, 8) },
                    remember(activity) { ActivityAction(activity, 9) },
                    remember(activity) { ActivityAction(activity, 10) },
                    remember { StatelessAction(6) },
                    remember(activity) { ActivityCallback(activity, 4) },
                    remember(activity) { ActivityAction(activity, 11) },
                    homeState.value.currentScreenNumber,
                    remember(activity) { ActivityCallback(activity, 5) },
                    remember(activity) { ActivityCallback(activity, 3) },
                    homeState.value,
                    remember(activity) { ActivityAction(activity, 4) },
                    remember(activity) { ActivityAction(activity, 5) },
                    remember(context) { ContextCallback(context, 3) },
                    remember(activity) { ActivityAction(activity, 6) },
                    remember(
                        activity, homeState, inAppUpdateHelper, launcher, context, yearlyWrapViewModel, scope,
                        longState, performanceViewModel, flagState, todayViewModel, bodySectionViewModel,
                        meditationViewModel
                    ) {
                        // The drawer item handler in ScaffoldContent builds this same handler type
                        // with the same arguments, so nav graph events and drawer options go
                        // through one path.
                        NavGraphEventHandler(
                            activity, context, homeState, inAppUpdateHelper, launcher, intState,
                            yearlyWrapViewModel, scope, performanceViewModel, todayViewModel,
                            bodySectionViewModel, meditationViewModel, longState, flagState
                        )
                    },
                    intState.intValue,
                    remember(inAppUpdateHelper, launcher, homeState, context) {
                        InAppUpdateCheckAction(inAppUpdateHelper, launcher, context, intState, homeState, 1)
                    }
                )
            }
            // When this flag is false, the update popup is left out of composition entirely rather
            // than just hidden.
            val showUpdatePopup = todayScreenState.value.isNewUpdateAvailableData.showUpdatePopup
            if (showUpdatePopup) {
                // Hidden while the mini player is both requested and active, so this popup and the
                // mini player overlay never show together. It is also limited to
                // homeTabScreenNames routes.
                AnimatedVisibility(
                    visible = (!showMiniPlayer.value || !activity.levelContext.isMiniPlayerActive.value) &&
                        isRouteIn(homeTabScreenNames),
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The overlay object is called directly with the AnimatedVisibility scope, the
                    // current composer and zero change flags, which is the same three-argument
                    // form this class implements.
                    OverlayContent(activity, todayScreenState, bottomPadding, heightState, showMiniPlayer, miniPlayerPadding)
                        .invoke(this, currentComposer, 0)
                }
            }
            // Gated twice: it is composed only while showMiniPlayer is set, and it is visible only
            // on homeScreenNames routes.
            if (showMiniPlayer.value) {
                AnimatedVisibility(
                    visible = isRouteIn(homeScreenNames),
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    OverlayContent(activity, sheetState, destination, bottomPadding, heightState, todayScreenState)
                        .invoke(this, currentComposer, 0)
                }
            }
            // The full section overlay and the collapsed banner sit in the two branches of one if,
            // so at most one of them is composed at a time.
            if (showSectionTitle.value) {
                // collectAsState subscribes to the today view model's flow only while this branch
                // is composed.
                val todayState = todayViewModel.screenState.collectAsState()
                val currentRoute = destination?.route
                AnimatedVisibility(
                    visible = isRouteIn(diaryScreenNames),
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    SectionOverlayContent(
                        destination, navigationBarHeight, activity, todayState, homeState, todayViewModel,
                        heightState, bottomPadding, miniPlayerPadding, showSectionTitle
                    ).invoke(this, currentComposer, 0)
                }
            } else if (!activity.levelContext.isSectionBannerHidden.value && isRouteIn(diaryScreenNames)) {
                val route = destination?.route
                // The banner title follows the section of the current route.
                val title = when {
                    // The first matching branch wins, so a route containing Mind is titled Mind
                    // even if it also contains one of the class names checked below.
                    route?.contains("Mind") == true -> "Mind"
                    // For this branch to match, the route must contain the simple class name of
                    // the Screens type.
                    route?.contains(Screens.AllSleepScreen.javaClass.simpleName) == true -> "Sleep"
                    route?.contains("BodyMainScreen") == true -> "Body"
                    route?.contains(Screens.DiaryMainScreen().javaClass.simpleName) == true -> "Diary"
                    route?.contains(Screens.TechniqueFilter().javaClass.simpleName) == true -> "Mantra Technique"
                    else -> ""
                }
                // Starts collapsed every time this branch enters composition, and is handed to the
                // banner effect together with showBanner.
                val expanded = remember { mutableStateOf(false) }
                val bannerScope = rememberCoroutineScope()
                // Restarts whenever showBanner changes. The effect gets a coroutine scope that is
                // cancelled when this branch leaves composition.
                LaunchedEffect(
                    showBanner.value,
                    remember(bannerScope) { BannerVisibilityEffect(bannerScope, showBanner, expanded) }
                )
                // The bottom offset adds up every bar below the banner plus 40.dp. With
                // heightState at 56.dp, a 42.dp inset, 90.dp bottom padding and 80.dp mini player
                // padding, the banner sits 308.dp above the bottom edge.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 20.dp,
                            bottom = heightState.value + navigationBarHeight + bottomPadding.value +
                                miniPlayerPadding.value + 40.dp
                        )
                ) {
                    // clickable comes before shadow in the modifier chain, so taps register across
                    // the whole pill. The click handler is remembered per activity and title, so a
                    // new section title produces a new handler.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .clickable(onClick = remember(activity, title) {
                                SectionBannerClick(activity, title, showSectionTitle, 3)
                            })
                            .shadow(
                                elevation = 3.dp,
                                shape = CircleShape,
                                ambientColor = bannerShadowColor,
                                spotColor = bannerShadowColor
                            )
                    ) {
                        // The circle background, a border at 20% alpha and 15.dp of inner padding
                        // form the pill. The icon stays visible while the text and spacer expand
                        // or collapse beside it.
                        Row(
                            modifier = Modifier
                                .background(bannerBackgroundColor, CircleShape)
                                .border(1.dp, bannerBorderColor.copy(alpha = 0.2f), CircleShape)
                                .padding(15.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text part grows from the start edge over 500 ms with
                            // FastOutSlowInEasing. The spacer below uses the default expand and
                            // shrink specs, so the two animations can finish at different times.
                            AnimatedVisibility(
                                visible = expanded.value,
                                enter = expandHorizontally(
                                    tween(durationMillis = 500, easing = FastOutSlowInEasing),
                                    Alignment.Start
                                ),
                                exit = shrinkHorizontally(
                                    tween(durationMillis = 500, easing = FastOutSlowInEasing),
                                    Alignment.Start
                                ),
                                content = expandedBannerContent
                            )
                            AnimatedVisibility(
                                visible = expanded.value,
                                enter = expandHorizontally(),
                                exit = shrinkHorizontally(),
                                content = expandedBannerSpacer
                            )
                            // A fixed 25.dp icon, cropped to fill its bounds, with no content
                            // description.
                            Image(
                                painter = painterResource(2131231185),
                                contentDescription = "",
                                modifier = Modifier.size(25.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
            // Shown only while the mini player is active, not hidden, and the route is in
            // screenNames. The active flag and the route check are the same ones that drive
            // bottomPadding, so the bottom padding is 90.dp whenever this layer is visible.
            AnimatedVisibility(
                visible = activity.levelContext.isMiniPlayerActive.value &&
                    !activity.levelContext.isMiniPlayerHidden.value && isRouteIn(screenNames),
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                MiniPlayerContent(activity, bannerState, scope, context, navigationBarHeight, heightState)
                    .invoke(this, currentComposer, 0)
            }
            // The last child of the box, so dialogs draw above the nav graph and every overlay.
            DialogsLayout(activity.eventHelper)
        }
    }

    /**
     * Wraps the shared body in a modal drawer and is used for every non-zero index.
     */
    @Composable
    private fun ScaffoldContent() {
        // The drawer (MainActivityContent's list) slides over the content: LevelNavGraph's openNavigationBar
        // opens it, and its page is composed only while it is open or moving. An item closes it and is handled
        // as navigateToOption's options are.
        val closeDrawer = remember(scope, drawerState) { DrawerCoroutineAction(scope, drawerState, 2) }
        // drawerState is shared with the drawer callbacks built in BoxContent, so the nav graph
        // and this drawer act on the same open state.
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(drawerState, if (drawerState.isOpen) Modifier.fillMaxSize() else Modifier, drawerContainerColor = drawerContainerColor) {
                    if (drawerState.isOpen || drawerState.isAnimationRunning) NavDrawer(
                        inAppUpdateHelper, drawerState.isOpen, intState.intValue, homeState.value.updateStatus.isFlexible,
                        navigationItems, closeDrawer, { option ->
                            closeDrawer()
                            // A new handler is built on each item click instead of being
                            // remembered, and it receives the option right after closeDrawer is
                            // called.
                            NavGraphEventHandler(
                                activity, context, homeState, inAppUpdateHelper, launcher, intState, yearlyWrapViewModel, scope,
                                performanceViewModel, todayViewModel, bodySectionViewModel, meditationViewModel, longState, flagState
                            )(option)
                        }, homeState.value.currentUser
                    )
                }
            },
            drawerState = drawerState
        ) {
            // Provides the constraints scope that BoxContent aligns its overlays in, painted with
            // the theme background colour.
            BoxWithConstraints(
                modifier = Modifier
                    .background(LevelTheme.colors.background, RectangleShape)
                    .fillMaxSize()
            ) {
                BoxContent(this)
            }
        }
    }

    /**
     * A substring test, so a list entry matches any route that contains it: the entry
     * BodyMainScreen matches the route BodyMainScreen?tab=1. A null destination or route, or an
     * empty list, gives false.
     */
    private fun isRouteIn(routes: List<String>): Boolean {
        val current = destination?.route ?: return false
        return routes.any { current.contains(it) }
    }
}
