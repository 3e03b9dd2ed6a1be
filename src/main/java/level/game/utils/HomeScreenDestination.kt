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
    val onAudioSelected : (Activity) -> Unit,
    val onOfferSelected : (XPShopOfferItem) -> Unit,
    val onDismiss : () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        `$this$composable`: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // Kept with rememberSaveable so it survives configuration changes and process recreation.
        // Once true, it blocks the onboarding redirect, the tab-reselect handler and the payments
        // redirect.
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
        // The cast throws if the composition is not hosted in a ComponentActivity. Scoping to the
        // activity shares one AudioViewModel across destinations.
        val audio = hiltViewModel<AudioViewModel>(ctx as ComponentActivity)
        val yearlyWrapState: State<YearlyWrapState> = yearlyWrapViewModel.state.collectAsState()
        val yearlyWrapResponse: YearlyWrapResponse? = yearlyWrapState.value.yearlyWrapResponse
        // Keyed on the response object, so it reruns only when a different response arrives. It
        // processes only when the tumbling config is on and the EduPal subjects exist; otherwise
        // it does nothing.
        LaunchedEffect(yearlyWrapResponse) {
            yearlyWrapState.value.yearlyWrapResponse?.let { response ->
                Log.d("DFADNEW", "HomeLevelScreenContentSlot: Yearly Data Flowed $response")
                val isTumbling = levelContext.preferences().getTumblingFeatures()
                if (isTumbling?.isTumblingConfig() == true) {
                    Log.d("DFADNEW", "HomeLevelScreenContentSlot: Was Tumbling")
                    val eduPal = levelContext.preferences().getEduPalSubjectsObject()
                    if (eduPal != null) {
                        yearlyWrapViewModel.processYearlyWrap(
                            todayViewModel.makeRcLogs(),
                            eduPal.getEduPalTabsObject(),
                            levelContext.preferences().getEduPalTabFilters()
                        )
                    }
                }
            }
        }
        val todayState = todayViewModel.state.collectAsState()

        // The constant key runs this once per entry into composition, using todayState as it is at
        // that moment. Later changes to recommendations do not re-evaluate it.
        LaunchedEffect(false) {
            if (!hasPurchased.value
                && levelContext.preferences().getIsFirstTime()
                && todayState.value.todayResponse.recommendations.isEmpty()
            ) {
                // The flag is set before navigating, so coming back to this screen does not send
                // the user to onboarding again.
                hasPurchased.value = true
                navController.navigate(Screens.OnboardingScreen)
            }
        }

        // Keyed only on showOffer. offerShown is checked inside, so a shown offer is not reopened
        // when showOffer toggles.
        LaunchedEffect(todayState.value.showOffer) {
            val offerItem = todayState.value.offerItem
            offerItem?.let { item ->
                if (todayState.value.showOffer && !todayState.value.offerShown) {
                    onItemClick(item)
                }
            }
        }

        LaunchedEffect(homeScreenState.isTabReselected) {
            if (homeScreenState.isTabReselected && !hasPurchased.value) {
                eventHelper.onTabReselected(tabIndex, navController)
            }
        }

        // Runs once per entry. The flags are checked in order and are not exclusive, so several
        // navigations or callbacks can fire in one pass.
        LaunchedEffect(Unit) {
            if (goToReminders) {
                navController.navigate(Screens.RemindersScreen)
            }
            if (goToPayments && !hasPurchased.value) {
                // Reads the view model's current value at this moment. Without an offer item, the
                // user is sent to the profile instead.
                val offerItem = todayViewModel.state.value.offerItem
                if (offerItem != null) onItemClick(offerItem) else onProfileClick()
            }
            if (goToDiary) {
                onBackClick()
            }
            if (isFromDfad && !screenState.isDfadScheduleShown) {
                eventHelper.onDfadOpened(levelContext, ctx)
            }
        }

        // Runs once with whatever today response is loaded at first composition.
        LaunchedEffect(false) {
            eventHelper.onTodayDataLoaded(todayState.value.todayResponse, levelContext, navController)
        }

        LaunchedEffect(screenState.isDfadScheduleShown) {
            if (screenState.isDfadScheduleShown && isFromDfad) {
                eventHelper.onDfadScheduleSuggest()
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
            if (todayViewModel.shouldRequestNotificationPermission(levelContext) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        val isDfadScheduleShown = screenState.isDfadScheduleShown
        val showYearlyWrap = yearlyWrapState.value.yearlyWrapResponse != null
                && yearlyWrapState.value.yearlyWrapResponse?.toShow == true
        val removeAppBar = screenState.appUpdateConfig.isForced
        val todayScreenState: TodayScreenState = todayState.value
        val isLoading = screenState.isLoading
        val isDialogVisible = todayViewModel.isDialogVisible
        val userName = screenState.userName
        // The stat is a string. Null or non-numeric values become 0, so "12" gives 12 and "n/a"
        // gives 0.
        val highestStreak = screenState.userStats.user_highest_streak?.toIntOrNull() ?: 0
        val title = todayState.value.todayResponse.title
        val recommendations: List<ActivityResponse> = todayState.value.todayResponse.recommendations
        val offerShown = todayState.value.offerShown
        val offerItem = todayState.value.offerItem
        val isPremiumUser = screenState.isPremiumUser
        val freePlayTrialAvailableFromApi = todayViewModel.freePlayTrialAvailableFromApi.collectAsState().value
        val hasSeenFreePlayDialog = todayViewModel.hasSeenFreePlayDialog.collectAsState().value
        val showFreePlayDialog = todayViewModel.showFreePlayDialog.collectAsState().value
        // These preference reads happen on each recomposition and are not observed for changes.
        val streakMotivationLastDayShown = todayViewModel.preferences.getStreakMotivationLastDayShown()
        // Inverted, so once the video is marked shown it no longer displays.
        val showLightThemeVideo = !levelContext.preferences().getLightThemeVideoShown()
        val selectedAppTheme = levelContext.preferences().getSelectedAppTheme()

        // Arguments are positional. Several lambdas share shapes, so reordering them would
        // silently swap behaviour rather than fail to compile.
        HomeLevelScreenContentSlot(
            onItemClick,
            {
                eventHelper.onUserInfoClicked(user)
                navController.navigate(Screens.ProfileScreen(true))
            },
            isDfadScheduleShown,
            showYearlyWrap,
            { rid, qid, fromHub -> eventHelper.onQuotedTextSelected(rid, qid, fromHub, navController) },
            inAppUpdateHelper,
            retryCount,
            showBanner,
            eventHelper,
            removeAppBar,
            user,
            {
                eventHelper.onColdStartClicked()
                onSyncRequested()
            },
            { rid, playerId, fromHub ->
                eventHelper.onHonorBoardVote(rid, playerId, fromHub, levelContext, navController)
            },
            { rid -> eventHelper.onSocialExamConfirmed(rid, navController) },
            todayScreenState,
            { reminder, index -> eventHelper.onReminderClicked(reminder, index, navController) },
            bottomPadding,
            isEnabled,
            onRefresh,
            isLoading,
            isDialogVisible,
            { todayViewModel.onDialogDismissed() },
            userName,
            highestStreak,
            { route, _ -> navController.navigate(route) },
            {
                // Reads the flow's current value at click time, not the snapshot collected above.
                if (todayViewModel.freePlayTrialAvailableFromApi.value) {
                    eventHelper.onStartFreePlay()
                }
            },
            title,
            recommendations,
            { rating -> eventHelper.onRatingSelected(rating, todayViewModel) },
            offerShown,
            offerItem,
            { todayViewModel.onOfferDismissed() },
            { recommendation ->
                eventHelper.onRecommendationClicked(recommendation, user, todayState.value, navController)
            },
            { navController.navigateUp() },
            { selectedActivity, audioId ->
                eventHelper.onAudioClicked(audioId, levelContext)
                onAudioSelected(selectedActivity)
            },
            onOfferSelected,
            isPremiumUser,
            { rid, qid, source -> eventHelper.onExamMateClicked(rid, qid, source, levelContext, navController) },
            { todayViewModel.onDfadClicked() },
            { },
            { eventHelper.onResetFreePlayLimit(todayViewModel) },
            { eventHelper.onHideFreePlayDialog(todayViewModel) },
            { source -> eventHelper.onExamMateSourceSelected(source, todayViewModel.getActivitySource(ctx)) },
            { subject -> todayViewModel.onSubjectSelected(subject) },
            { date -> todayViewModel.onDateSelected(date) },
            { route, popUpToRoute, inclusive ->
                navController.navigate(route) {
                    // With inclusive true, popUpToRoute itself is also removed from the back
                    // stack.
                    popUpTo(popUpToRoute) { this.inclusive = inclusive }
                }
            },
            { eventHelper.onDfadSubscribe(navController) },
            homeScreenState,
            {
                eventHelper.onIapScreenScrollDown()
                navController.navigate(Screens.ContinueMateScreen())
            },
            { eventHelper.onPop(todayState.value, navController) },
            { todayViewModel.onHomeClosed() },
            { todayViewModel.onDivideForDoubts() },
            { todayViewModel.onReqStreakMotivation() },
            { todayViewModel.onUploadNotes() },
            isFromDfad,
            { reason ->
                eventHelper.onBannerDismissed(reason)
                // The dismissal is logged before the caller's onDismiss runs.
                onDismiss()
            },
            { friendId, fromHub ->
                navController.navigate(Screens.FriendProfileScreen(friendId, user.id, fromHub))
            },
            { checked -> todayViewModel.onFreePlayTrialChecked(checked) },
            { todayViewModel.onShowFreePlayDialog() },
            freePlayTrialAvailableFromApi,
            { todayViewModel.onFreePlayDialogSeen() },
            hasSeenFreePlayDialog,
            { todayViewModel.onHideFreePlayDialog() },
            showFreePlayDialog,
            { isVisible -> todayViewModel.setShowFreePlayDialog(isVisible) },
            streakMotivationLastDayShown,
            { selected, index, fromHub, source ->
                eventHelper.onActivityClicked(
                    selected, index, fromHub, source, user, todayViewModel, audio, levelContext, navController
                )
            },
            { day, shown -> todayViewModel.onStreakMotivationShown(day, shown) },
            { todayViewModel.onRefresh() },
            showLightThemeVideo,
            { levelContext.preferences().setLightThemeVideoShown(true) },
            selectedAppTheme,
            { theme -> levelContext.preferences().setSelectedAppTheme(theme) }
        )
    }
}
