package level.game.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.event.HomeScreenState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.XPShopOfferItem
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.yearly_wrap.YearlyWrapState
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import unnamed.ExploreNavigationAction
import unnamed.HomeLevelScreenContentSlot
import unnamed.LocalLevelContext

/**
 * Used as the content lambda of a navigation destination. Compose calls invoke with the
 * destination's animation scope and its back stack entry, so everything below recomposes per
 * entry.
 */
class HomeScreenDestination(
    val onPurchaseClick: () -> Unit,
    val yearlyWrapViewModel: YearlyWrapViewModel,
    val todayViewModel: TodayViewModel,
    val navController: NavHostController,
    val onItemClick : (XPShopOfferItem) -> Unit,
    val homeScreenState: HomeScreenState,
    val eventHelper: EventHelper,
    val tabIndex: Int,
    val onProfileClick: () -> Unit,
    val onBackClick: () -> Unit,
    val screenState: HomeScreenState,
    val user: User,
    val inAppUpdateHelper: InAppUpdateHelper,
    val retryCount: Int,
    val showBanner: Boolean,
    val onSyncRequested: () -> Unit,
    val bottomPadding: Float,
    val isEnabled: Boolean,
    val onRefresh: () -> Unit,
    val onBannerClick : (String) -> Unit,
    val onOfferSelected : (XPShopOfferItem) -> Unit,
    val onDismiss : () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        `$this$composable`: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Kept with rememberSaveable so it survives configuration changes and process recreation.
        // Once true, it blocks the payments redirect.
        val hasPurchased: MutableState<Boolean> = rememberSaveable { mutableStateOf(false) }

        // Other screens can set this key on this entry's savedStateHandle to signal a purchase. It
        // defaults to false until one does.
        val hasPurchasedIap = it.savedStateHandle.getStateFlow("hasPurchasedIap", false).collectAsState()

        // Keyed on the value so the effect reruns when the flag flips. Only a true value triggers
        // onPurchaseClick.
        LaunchedEffect(hasPurchasedIap.value) {
            if (hasPurchasedIap.value) onPurchaseClick()
        }

        // Route arguments are decoded from the back stack entry, so they stay fixed for this
        // entry's lifetime.
        val screen = it.toRoute<Screens.HomeScreen>()
        val isFromDfad = screen.isFromDfad
        val goToReminders = screen.goToReminders
        val goToPayments = screen.goToPayments
        val goToDiary = screen.goToDiary
        val isFromPaymentSuccess = screen.isFromPaymentSuccess
        val ctx = LocalContext.current
        val levelContext: LevelContext = LocalLevelContext.current
        val todayState = todayViewModel.screenState.collectAsState()
        // The yearly wrap is loaded here (a cleared one again), and its countdown started once it has come.
        val yearlyWrapState: State<YearlyWrapState> = yearlyWrapViewModel.uiState.collectAsState()
        LaunchedEffect(yearlyWrapState.value.yearlyWrapResponse) {
            yearlyWrapCountdownUpdater(yearlyWrapViewModel, todayViewModel, levelContext, yearlyWrapState)
        }

        // Loads the feed on entry, as the first-launch flow does (handleFirstLaunchNavigation ends
        // with the same call), once the stored user has reached the view model: the structure
        // request (v1/today/new/structure -> screenData) is skipped without the user's created_at.
        // The update check (the update message and What's New's changelog) goes with it.
        val storedUser = todayViewModel.userState.collectAsState().value
        val createdAt = storedUser.created_at
        LaunchedEffect(createdAt.isNullOrEmpty()) {
            if (!createdAt.isNullOrEmpty()) {
                todayViewModel.loadData(ctx, levelContext.userType.value.name)
                todayViewModel.isNewUpdateAvailableData()
            }
        }

        // Keyed only on shouldShowOfferItem, so the offer opens when the flag turns on.
        LaunchedEffect(todayState.value.shouldShowOfferItem) {
            if (todayState.value.shouldShowOfferItem) {
                onItemClick(todayState.value.offerItem)
            }
        }

        // Runs once per entry. The flags are checked in order and are not exclusive, so several
        // navigations or callbacks can fire in one pass.
        LaunchedEffect(Unit) {
            if (goToReminders) {
                navController.safeNavigate(Screens.ReminderNavigation)
            }
            if (goToPayments && !hasPurchased.value) {
                // Reads the view model's current value at this moment. Without an offer item (the
                // state's empty default), the user is sent to the profile instead.
                val offerItem = todayViewModel.screenState.value.offerItem
                if (offerItem.id != 0) onItemClick(offerItem) else onProfileClick()
            }
            if (goToDiary) {
                onBackClick()
            }
        }

        // A null activity makes the permission callback skip the settings fallback.
        val activity = ctx as? Activity
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // Permanently denied: the system dialog no longer shows, so open the app's notification settings
            if (!isGranted && activity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)
            ) {
                ctx.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
                )
            }
        }

        LaunchedEffect(Unit) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, nothing is
            // requested.
            if (screenState.canAskForNotificationPermission &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Every fifth open, the in-app prompt (ui/DialogsLayoutHost.kt) asks for it too.
        LaunchedEffect(Unit) { PermissionPromptCheck(todayViewModel, ctx, levelContext, launcher)() }

        val removeAppBar = screenState.updateStatus.isForced
        val todayScreenState: TodayScreenState = todayState.value
        val isLoading = todayScreenState.loading
        // The stored user as the view model reads it; the graph's user may still be the empty default.
        val userName = storedUser.name.orEmpty().ifEmpty { user.name.orEmpty() }

        // Arguments are positional. Several lambdas share shapes, so reordering them would
        // silently swap behaviour rather than fail to compile.
        HomeLevelScreenContentSlot(
            {
                navController.safeNavigate(Screens.ProfileParent)
            },
            eventHelper,
            removeAppBar,
            todayScreenState,
            bottomPadding,
            { todayViewModel.loadData(ctx, levelContext.userType.value.name) },
            isLoading,
            userName,
            { selected, section ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "Today",
                    subSection = section,
                    navController = navController,
                    activityResponse = selected,
                    levelContext = levelContext,
                )
            },
            { blog -> navController.safeNavigate(Screens.WebViewScreen(webLink = blog.blogUrl, title = blog.blogTitle)) },
            { name, _ -> navController.safeNavigate(Screens.SearchScreen(query = name, source = "Today")) },
            { item ->
                ExploreNavigationAction(item, { key: Any? -> openExploreKey(key as String, eventHelper) }, { _: Any? -> }, 0)
                    .invoke()
            },
            // The link opens in the app as any link does (LevelNavGraph's bannerClicked); the graph has no route for it.
            { deepLink, _ -> if (deepLink.isNotEmpty()) onBannerClick(deepLink) },
            { navController.safeNavigate(Screens.StreakAndLeagueScreen(isStreakScreen = false)) },
            yearlyWrapState.value.yearlyWrapResponse?.toShow == true,
            { navController.safeNavigate(Screens.YearlyWrapScreen) },
            // The header's menu opens the drawer (LevelNavGraph's openNavigationBar).
            onSyncRequested,
        )
    }

    // ExploreNavigationAction's screen keys -> the app's routes. Keys with no route in the app
    // (starter_kit, step_counter, support, community, "") do nothing.
    private fun openExploreKey(key: String, eventHelper: EventHelper) {
        when (key) {
            "mind" -> navController.safeNavigate(Screens.MindMainScreen())
            "sleep" -> navController.safeNavigate(Screens.SleepParent)
            "workout" -> navController.safeNavigate(Screens.BodyParent)
            "music" -> navController.safeNavigate(Screens.MusicParent)
            "diary" -> navController.safeNavigate(Screens.DiaryParent)
            "astro" -> navController.safeNavigate(Screens.Astro(source = "Today"))
            "reminder" -> navController.safeNavigate(Screens.ReminderNavigation)
            "breathwork" -> navController.safeNavigate(Screens.BreathworkParent)
            "gift" -> navController.safeNavigate(Screens.GiftSubscriptionParent)
            "personal_coach" -> navController.safeNavigate(Screens.PersonalCoachScreen)
            "lsm_shop" -> navController.safeNavigate(Screens.XpShop(source = "Today"))
            "journey" -> navController.safeNavigate(Screens.JourneyScreen(screenName = "Today"))
            // The Mind tab's handler opens these three practices.
            "mantra", "digi_mala", "meditation_timer" ->
                MindNavigationHandler(eventHelper, navController, mutableStateOf(null), 2).invoke(key)
        }
    }
}
