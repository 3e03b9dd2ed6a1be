/*
 * Sets up the main activity's Compose root. On first composition it asks for biometric
 * authentication. After one second it hooks up lifecycle callbacks and moves off the splash screen
 * to onboarding or home. It registers the streak-widget receiver and passes view models obtained
 * through Hilt into MainScreenContent inside the app theme. The nav controller is created here and
 * stored on the activity, where the back handler uses it. Splash routing is queued on
 * pendingNavigation as a lambda that gets the controller. Bottom-sheet flags reset whenever the
 * back stack reaches a home route.
 */
package level.game

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.safeNavigate
import androidx.navigation.NavDestination.Companion.hasRoute
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.utils.InAppUpdateHelper
import level.game.ui.theme.LevelTheme
import unnamed.LevelUI
import kotlin.time.Duration.Companion.seconds

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun MainActivity.MainActivityContent() {
    // This is read-only here and starts true, so the check below always passes; rememberSaveable
    // keeps the value across activity recreation.
    val biometricEnabled by rememberSaveable { mutableStateOf(true) }
    // Keyed on Unit, this runs once each time the composition is entered, not on recomposition, so
    // a recreated activity prompts again.
    LaunchedEffect(key1 = Unit) {
        if (biometricEnabled) {
            authenticator.promptUser(this@MainActivityContent, "You need to Authenticate", this@MainActivityContent, false)
        }
    }
    val shouldShowAppTour by remember { mutableStateOf(false) }
    val showPaywall by remember { mutableStateOf(false) }
    val showSubPaywall by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = Unit) {
        // Routing waits one second; if the composition leaves before then, the effect is cancelled
        // and neither screen is opened.
        delay(1.seconds)
        LifecycleObserverService.setLifeCycleCallback(homeViewModel)
        levelContext.apply {
            // For example, when refreshLoggedInState returns false, first is true and the welcome
            // flow is queued; otherwise home is queued.
            if (isFirstLaunch.first) {
                openWelcomeScreen()
            } else {
                openHomeScreen()
            }
        }
    }
    // The player's states drive the mini player (AudioStateCollector).
    LaunchedEffect(Unit, AudioStateLauncher(this))
    val isMusicPlaying by currentPlayingMusicFlow.collectAsState()
    // Computed from this activity's window and handed to LevelUI, so it follows size changes on
    // recomposition.
    val windowSizeClass = calculateWindowSizeClass(this)
    // Not remembered, so the list is rebuilt on every recomposition; its order is the order
    // MainScreenContent receives.
    val navigationItems =
        listOf(NavigationItem("Update the app", R.drawable.ic_update),
            NavigationItem("History", R.drawable.ic_history),
            NavigationItem("Gift a Subscription", R.drawable.ic_gift_sub),
            NavigationItem("App Tour", R.drawable.app_tour_logo),
            NavigationItem("Join our Community", R.drawable.group),
            NavigationItem("Settings", R.drawable.ic_settings),
            NavigationItem("Support", R.drawable.ic_support),
            NavigationItem("Refer and Earn", R.drawable.ic_refer_and_earn),
            NavigationItem("Reminder", R.drawable.ic_reminder),
            NavigationItem("Rate Us", R.drawable.ic_rate_us),
            NavigationItem("Logout", R.drawable.ic_logout))

    val coroutineScope = rememberCoroutineScope()
    // This runs on every recomposition rather than inside an effect; LifecycleRegistry ignores an
    // observer that is already registered, so homeViewModel is observed once.
    lifecycle.apply{
        addObserver(homeViewModel)
    }
    val yearlyWrapViewModel : YearlyWrapViewModel = hiltViewModel()
    val homeScreenState = homeViewModel.screenStateFlow.collectAsState()
    val meditationViewModel : MeditationViewModel = hiltViewModel()
    val sleepViewModel : SleepViewModel = hiltViewModel()
    val bodyViewModel : BodySectionViewModel = hiltViewModel()
    val performanceViewModel : PerformanceViewModel = hiltViewModel()
    val todayViewModel : TodayViewModel = hiltViewModel()
    val personalCoachViewModel : PersonalCoachViewModel = hiltViewModel()
    // rememberNavController returns the same controller across recompositions; storing it on the
    // activity lets the back handler below call navigateUp on it.
    navController = rememberNavController()
    HandleIntentInNavControllerLaunchedEffect(
        channel = channel,
        navHostController = navController
    )
    // This stays null until the controller emits its first back stack entry; the destination
    // checks below treat null as not being home.
    val navBackStackEntry = navController.currentBackStackEntryFlow.collectAsState(initial = null)
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Keyed on the flag, this effect re-runs whenever it changes and sets it back to false, so the
    // next true is seen as a new key.
    LaunchedEffect(key1 = levelContext.showDrawer.value) {
        if(levelContext.showDrawer.value)
            levelContext.showDrawer.value = false
    }
    // After recreation the saved page is restored first, then the effect below overwrites it with
    // the current selectedPage.
    var currentPage by rememberSaveable {
        mutableIntStateOf(levelContext.selectedPage.value)
    }
    LaunchedEffect(levelContext.selectedPage.value) {
        currentPage = levelContext.selectedPage.value
    }
    var isBottomSheetOpen by rememberSaveable {
        mutableStateOf(false)
    }
    var showPersonalCoachBottomSheet by rememberSaveable {
        mutableStateOf(false)
    }
    var isBodySectionBottomSheetOpen by rememberSaveable {
        mutableStateOf(true)
    }
    // The route string is tested with contains on the class's simple name, so any route whose name
    // includes "HomeScreen" counts as home. Arriving there closes both sheets and sets the
    // body-section flag back to true.
    LaunchedEffect(key1 = navBackStackEntry.value?.destination) {
        val destination = navBackStackEntry.value?.destination
        if(destination?.route?.contains(Screens.HomeScreen::class.java.simpleName) == true){
            isBottomSheetOpen = false
            showPersonalCoachBottomSheet = false
            isBodySectionBottomSheetOpen = true
        }
    }
    val context = LocalContext.current
    // Listens for the streak widget being added to the home screen
    val filter = IntentFilter()
    // Only broadcasts carrying exactly this action string reach streakReceiver.
    filter.addAction("level.game.feature_widget.STREAK_WIDGET_ADDED")
    // The receiver export flag exists from API 33 (TIRAMISU). NOT_EXPORTED limits delivery to
    // broadcasts sent from this app. Registered once per composition; onDestroy unregisters it.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(streakReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(streakReceiver, filter)
        }
    }
    LevelTheme(
        darkTheme = if(dataPreferencesManager.selectedAppThemeFlow.collectAsState(initial = dataPreferencesManager.selectedAppTheme).value=="light") false else true
    ) {
        // The states MainScreenContent needs besides the view models are remembered here.
        val hasLocationPermission = remember { mutableStateOf(false) }
        // Keyed on context, so the helper is built again only if the context changes; its callback
        // is empty.
        val inAppUpdateHelper = remember(context) { InAppUpdateHelper(eventHelper, context) {} }
        // The result callback is empty, so results from intent-sender launches are not acted on
        // here.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}
        val backPressTime = remember { mutableLongStateOf(0L) }
        val yearlyWrapIntroState = remember { mutableStateOf(false) }
        val deviceExtraQuality = remember { mutableStateOf(false) }
        val load = remember { mutableIntStateOf(0) }
        val offlinePermission = remember { mutableStateOf(false) }
        val locationListener = remember { mutableStateOf(false) }
        val locationUpdatesEnabled = remember { mutableStateOf(false) }
        val ambientLight = remember { mutableStateOf(false) }
        LevelUI(windowSizeClass, levelContext, false) {
        MainScreenContent(
            todayViewModel = todayViewModel,
            activity = this,
            bottomRouteNames = bottomNavigationTabs.map { it.route },
            homeScreenState = homeScreenState,
            hasLocationPermission = hasLocationPermission,
            drawerState = drawerState,
            yearlyWrapViewModel = yearlyWrapViewModel,
            inAppUpdateHelper = inAppUpdateHelper,
            coroutineScope = coroutineScope,
            meditationViewModel = meditationViewModel,
            sleepViewModel = sleepViewModel,
            bodySectionViewModel = bodyViewModel,
            performanceViewModel = performanceViewModel,
            personalCoachViewModel = personalCoachViewModel,
            context = context,
            launcher = launcher,
            backPressTime = backPressTime,
            yearlyWrapIntroState = yearlyWrapIntroState,
            deviceExtraQuality = deviceExtraQuality,
            load = load,
            offlinePermission = offlinePermission,
            locationListener = locationListener,
            locationUpdatesEnabled = locationUpdatesEnabled,
            ambientLight = ambientLight,
            navigationItems = navigationItems
        )
        }
    }
    // Back is intercepted only away from the home screen
    BackHandler(enabled = levelContext.canUseTwoXAction.value && navBackStackEntry.value?.destination?.route?.contains(
        Screens.HomeScreen::class.java.simpleName
    )==false) {
        // When the route is null, contains yields null and null == false is false, so the handler
        // stays disabled and the system handles back. When navigateUp has nothing left to pop, it
        // returns false and the activity finishes.
        if(navController.navigateUp() == false)
            finish()
    }
}

/**
 * The first-launch routing: .first is true while nobody is signed in on this device (the welcome
 * flow), .second the number of app opens so far.
 */
private val MainActivity.isFirstLaunch: Pair<Boolean, Int>
    get() = Pair(!homeViewModel.refreshLoggedInState(), dataPreferencesManager.appOpenCount)

/** Leaves the splash screen for onboarding, unless a deep link already left it. */
private fun MainActivity.openWelcomeScreen() = pendingNavigation.enqueue { nav ->
    if (nav.currentDestination?.hasRoute<Screens.SplashScreen>() == true) {
        // The check runs when pendingNavigation invokes the lambda, not when it is enqueued, so it
        // sees the destination current at that moment.
        nav.safeNavigate(Screens.OnboardingParent, AstroNavCallback(22))
    }
}

/** Leaves the splash screen for home, unless a deep link already left it. */
private fun MainActivity.openHomeScreen() = pendingNavigation.enqueue { nav ->
    if (nav.currentDestination?.hasRoute<Screens.SplashScreen>() == true) {
        // As with onboarding, safeNavigate is reached only while the splash route is still
        // current, so a repeated or late call does nothing.
        nav.safeNavigate(Screens.HomeScreen(), AstroNavCallback(21))
    }
}
