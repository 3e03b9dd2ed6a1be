/*
 * Packs many screen callbacks into one function object: the integer selector picks a branch of
 * invoke, and the four captured slots hold that branch's dependencies, which are cast back to
 * concrete types when the callback fires with its single argument. Each secondary constructor
 * places its arguments into the slots in the order its branches expect, so a caller must pair a
 * constructor with a selector whose branch reads the slots the same way. Most branches log an
 * analytics event, update view model or Compose state, then navigate or show a sheet or dialog on
 * the shared level context. invoke always returns Unit.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import level.game.R
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.presentation.AstroViewModel
import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_breathwork.presentation.BreathworkViewModel
import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.feature_downloads.presentation.DownloadsViewModel
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.feature_mantra_meditation.presentation.MantraViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_streak_recovery.presentation.RecoveryState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.MultiLangItem
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.handleExploreNavigation
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.level_core.screens.RazorpayPaymentResult
import level.game.ui.HomeViewModel

// Shared callback; the selector decides what the captured values are and what is done with them.
class ActivityActionHandler(
    val selector: Int,
    val capturedE: Any?,
    val capturedB: Any?,
    val capturedC: Any?,
    val capturedD: Any?
) : Function1<Any?, Any?> {

    /**
     * Stores the view model in capturedE, the event helper in capturedB, the context in capturedC
     * and the level context in capturedD. Selectors 3 and 8 and the fallback branch read this
     * layout.
     */
    constructor(
        selector: Int,
        context: Context,
        viewModel: ViewModel,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ) : this(selector, viewModel, eventHelper, context, levelContext)

    /**
     * Fixes the selector at 2 for the streak recovery branch. It stores the recovery state in
     * capturedE, the helper in capturedB, the nav controller in capturedC and the level context in
     * capturedD.
     */
    constructor(
        recoveryState: MutableState<*>,
        navController: NavHostController,
        levelContext: LevelContext,
        eventHelper: EventHelper
    ) : this(2, recoveryState, eventHelper, navController, levelContext)

    /**
     * Stores the context in capturedE, the view model in capturedB, the activity in capturedC and
     * the level context in capturedD. Selectors 10, 11 and 12 read this layout and take only the
     * remaining count as their argument.
     */
    constructor(
        levelContext: LevelContext,
        context: Context,
        viewModel: ViewModel,
        activity: ActivityResponse,
        selector: Int
    ) : this(selector, context, viewModel, activity, levelContext)

    /**
     * Fixes the selector at 9. It stores the payment screen in capturedE, the astro view model in
     * capturedB, the nav controller in capturedC and the receipt flag in capturedD.
     */
    constructor(
        screen: Screens.RazorpayPaymentScreen,
        navController: NavHostController,
        viewModel: AstroViewModel,
        isPaymentReceiptShown: MutableState<*>
    ) : this(9, screen, viewModel, navController, isPaymentReceiptShown)

    /**
     * Fixes the selector at 5 for the personal coach branch, with the home view model in capturedE
     * and the rest laid out as in the recovery constructor.
     */
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        homeViewModel: HomeViewModel,
        levelContext: LevelContext
    ) : this(5, homeViewModel, eventHelper, navController, levelContext)

    /**
     * Each branch first casts the captured slots and the argument to the types it needs. A value
     * of another type makes the cast fail at run time, and the generic type arguments of the
     * MutableState casts are not checked at that point.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val viewModel = capturedE as BreathworkViewModel
                val eventHelper = capturedB as EventHelper
                val navController = capturedC as NavHostController
                val levelContext = capturedD as LevelContext
                val activity = p1 as ActivityResponse

                // Dispatches the detail load for the tapped activity's id, as text, before the
                // navigation call.
                viewModel.onEvents(BreathworkEvents.LoadBreathworkDetails(activity.id.toString()))
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    pageName = "Mind",
                    sectionName = "Breathwork",
                    navController = navController,
                    activityResponse = activity,
                    levelContext = levelContext
                )
            }

            1 -> {
                val viewModel = capturedE as DownloadsViewModel
                val eventHelper = capturedB as EventHelper
                val navController = capturedC as NavHostController
                val levelContext = capturedD as LevelContext
                val activity = p1 as ActivityResponse

                viewModel.onEvent(DownloadScreenEvents.OnActivityPlayed(activity))
                // A missing activity type is passed as 0 to get the section name. Of the detail
                // navigations here, only this one passes public = true.
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    pageName = "My Download",
                    sectionName = eventHelper.getEventActivityNameFromType(
                        activity.activityType ?: 0
                    ),
                    navController = navController,
                    activityResponse = activity,
                    public = true,
                    levelContext = levelContext
                )
            }

            2 -> {
                val navController = capturedC as NavHostController
                val eventHelper = capturedB as EventHelper
                val levelContext = capturedD as LevelContext
                val viewModelState = capturedE as MutableState<RecoveryState> // state.value.completedActivities is used
                val activity = p1 as ActivityResponse

                // Pops the back stack before opening details, so both steps run for every activity
                // picked on the recovery screen.
                navController.safePopBackStack()
                // The section name sent is the completed activity count from the recovery state as
                // text; for example, a count of 2 is sent as "2".
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    pageName = "Streak Recovery",
                    sectionName = viewModelState.value.completedActivities.toString(),
                    navController = navController,
                    activityResponse = activity,
                    levelContext = levelContext
                )
            }

            3 -> {
                val eventHelper = capturedB as EventHelper
                val levelContext = capturedD as LevelContext
                val viewModel = capturedE as SleepViewModel
                val context = capturedC as Context
                val activity = p1 as ActivityResponse

                // Logs the Remove click before the sheet opens. The sheet's action is built from
                // the sleep view model, the context, the activity and the number 2.
                eventHelper.buttonClickedEvent(
                    eventName = "Download",
                    screenName = "Activity Options Bottom Sheet",
                    btnText = "Remove"
                )
                levelContext.showDefaultSheet(isVisible = true, RemoveDownloadAction(viewModel, context, activity, 2))
            }

            4 -> {
                val audioViewModel = capturedE as AudioViewModel
                val sleepViewModel = capturedB as SleepViewModel
                val seriesCheckCount = capturedC as MutableIntState
                val isLoadingActivity = capturedD as MutableState<Boolean>
                val activity = p1 as ActivityResponse

                // Resets the series check counter each time a series item is chosen, before any
                // playback handling.
                seriesCheckCount.intValue = 0
                // Play the activity if audio is not currently playing
                if (!audioViewModel.isPlaying) {
                    audioViewModel.playOrPause()
                }

                // Check if a different activity was being played
                val activityId = activity.id
                // A current id that does not parse becomes null, so it differs from any non-null
                // activity id.
                val currentlyPlayingId =
                    audioViewModel.currentPlayingActivityId.toIntOrNull()
                // The skip event fires only when switching to a different activity whose playback
                // has not already reported completion. The flag is read here, before it is cleared
                // below.
                if (activityId != currentlyPlayingId && !audioViewModel.isCompletedApiCalled) {
                    audioViewModel.callSkipEvent()
                }

                isLoadingActivity.value = false
                sleepViewModel.onEvent(SleepEvents.OnSeriesItemPlayed(activity))

                // Both flags are cleared after the series event is dispatched, so the next
                // playback starts with completion and coin reward not yet reported.
                audioViewModel.isCompletedApiCalled = false // Reset this flag
                audioViewModel.isCoinsRewarded = false

            }

            5 -> {
                val eventHelper = capturedB as EventHelper
                val navController = capturedC as NavHostController
                val homeViewModel = capturedE as HomeViewModel
                val levelContext = capturedD as LevelContext
                val activityResponse = p1 as ActivityResponse

                // The cases are tried in order: a journey with data opens the journey screen, an
                // astro report with data opens the astro flow, and anything else opens the
                // activity details.
                if (activityResponse.isJourney && activityResponse.journeyData != null) {
                    // A missing goal or sub goal falls back to 1, so journey data without them
                    // opens goal 1, sub goal 1.
                    val goal = activityResponse.journeyData?.goal ?: 1
                    val subGoal = activityResponse.journeyData?.subGoal ?: 1
                    eventHelper.pageVisitEvent(
                        pageName = "Journey",
                        imFrom = "Personal Coach",
                        subSection = activityResponse.bannerSubtitle ?: ""
                    )
                    navController.safeNavigate(
                        Screens.JourneyScreen(
                            goal.toString(),
                            subGoal.toString(),
                            "Personal Coach"
                        )
                    )
                } else if (activityResponse.isAstroReport && activityResponse.astroReportData != null) {
                    // The data is non-null here, so the report id is its reportId as text; the
                    // empty fallback applies only to null data.
                    val reportId = activityResponse.astroReportData?.let { it.reportId.toString() } ?: ""
                    // The onboarding flag is read before the report id is stored, and it decides
                    // the destination below.
                    val astroOnboardingDone = homeViewModel.dataPreferencesManager.astroOnboardingDone
                    // A non-empty report id is saved in preferences whichever screen is opened
                    // next.
                    if (reportId.isNotEmpty()) {
                        homeViewModel.dataPreferencesManager.apply {
                            astroDeeplinkReportId = reportId
                            astroDeeplinkReportId
                        }
                    }
                    // Onboarded users go straight to the astro main screen with the report id and
                    // 0. Everyone else goes to onboarding.
                    if (astroOnboardingDone) {
                        navController.safeNavigate(
                            Screens.AstroMainScreen(reportId, 0)
                        )
                    } else {
                        navController.safeNavigate(
                            Screens.AstroOnboarding()
                        )
                    }
                } else {
                    // The page visit event is sent before navigation. Both calls use the same
                    // activity type name, with a missing type treated as 0.
                    eventHelper.callPageVisitOnActivityClick(
                        levelContext,
                        activityResponse,
                        pageName = "Personal Coach",
                        eventActivityName = eventHelper.getEventActivityNameFromType(
                            activityResponse.activityType ?: 0
                        )
                    )

                    navigateToActivityDetails(
                        eventHelper = eventHelper,
                        pageName = "Personal Coach",
                        sectionName = eventHelper.getEventActivityNameFromType(
                            activityResponse.activityType ?: 0
                        ),
                        navController = navController,
                        activityResponse = activityResponse,
                        levelContext = levelContext
                    )
                }
            }

            6 -> {
                val user = capturedE as User
                val eventHelper = capturedB as EventHelper
                val navController = capturedC as NavHostController
                val todayScreenState = capturedD as MutableState<TodayScreenState>
                val category = p1 as String

                // The category string passed to the callback picks the explore destination,
                // together with the journey id read from the today state at call time.
                user.let {
                    handleExploreNavigation(
                        category = category,
                        user = it,
                        eventHelper = eventHelper,
                        navController = navController,
                        journeyId = todayScreenState.value.journeyId,
                        screenNameForEvent = "Explore",
                        pageNameForAnalytics = "Today"
                    )
                }
            }

            7 -> {
                val audioViewModel = capturedE as AudioViewModel
                val sleepViewModel = capturedB as SleepViewModel
                val isLoadingActivity = capturedC as MutableState<Boolean>
                val selectedActivityId =
                    capturedD as MutableState<String>
                val multiLangItem =
                    p1 as MultiLangItem

                // Clears the loading flag and records the chosen item's activity id as text. It
                // then stops the current audio and asks the sleep view model to load that single
                // item.
                isLoadingActivity.value = false
                selectedActivityId.value = multiLangItem.activityId.toString()

                audioViewModel.stopAndReset()

                sleepViewModel.onEvent(SleepEvents.LoadSingleSleep(multiLangItem.activityId.toString()))
            }

            8 -> {
                val eventHelper = capturedB as EventHelper
                val levelContext = capturedD as LevelContext
                val viewModel = capturedE as MantraViewModel
                val context = capturedC as Context
                val activityResponse = p1 as ActivityResponse

                // Logs the Delete click from the music player, then opens the default sheet with a
                // handler built from the mantra view model, the context and the activity.
                eventHelper.buttonClickedEvent(buttonName = "Delete", imFrom = "Music Player")
                levelContext.showDefaultSheet(isVisible = true, MantraActionHandler(viewModel, context, activityResponse))
            }

            9 -> {
                val screen = capturedE as Screens.RazorpayPaymentScreen
                val navController = capturedC as NavHostController
                val viewModel = capturedB as AstroViewModel
                val isPaymentReceiptShown = capturedD as MutableState<Boolean>
                val result = p1 as RazorpayPaymentResult
                // The receipt flag makes this branch one-shot. It is set before popping and
                // dispatching, so a later success result with the same flag state does nothing.
                if (!isPaymentReceiptShown.value) {
                    isPaymentReceiptShown.value = true
                    navController.safePopBackStack()
                    // The success event combines the report id and payment link id from the screen
                    // with the payment id, signature and reference id from the result.
                    viewModel.onEvent(
                        AstroEvents.OnRazorpayPaymentSuccess(
                            screen.reportId,
                            result.paymentId,
                            screen.paymentLinkId,
                            result.signature,
                            result.paymentLinkReferenceId
                        )
                    )
                }
            }

            10 -> {
                val levelContext = capturedD as LevelContext
                val context = capturedE as Context
                val viewModel = capturedB as MantraViewModel
                val activityResponse = capturedC as ActivityResponse
                // The argument is the number of activities left. For example, 3 gives the upsell
                // text "3 Activities Left" and a referral text made of the two resource strings
                // with " 3 " between them.
                val l = p1 as Int
                // Opens the legacy dialog with a handler built from the same view model, activity
                // and context, then sets both dialog texts.
                levelContext.setLegacyDialogVisible(true, MantraActionHandler(viewModel, activityResponse, context))
                levelContext.showUpsellDialog.value = "$l Activities Left"
                levelContext.referralDialogText.value =
                    context.getString(R.string.refer_friends_get_extra_activities_left) + " " + l.toString() + " " + context.getString(
                        R.string.activities_left
                    )
            }

            11 -> {
                val levelContext = capturedD as LevelContext
                val context = capturedE as Context
                val viewModel = capturedB as FavouritesViewModel
                val activityResponse = capturedC as ActivityResponse
                val l = p1 as Int
                // Uses the same dialog and texts as selector 10, but the dialog handler is a
                // UiEventCallback built with 12 and the favourites view model.
                levelContext.setLegacyDialogVisible(true, UiEventCallback(12,context,viewModel,activityResponse))
                levelContext.showUpsellDialog.value = "$l Activities Left"
                levelContext.referralDialogText.value =
                    context.getString(R.string.refer_friends_get_extra_activities_left) + " " + l.toString() + " " + context.getString(
                        R.string.activities_left
                    )
            }

            12 -> {
                val levelContext = capturedD as LevelContext
                val context = capturedE as Context
                val viewModel = capturedB as PlaylistPlayerViewModel
                val activityResponse = capturedC as ActivityResponse
                val l = p1 as Int
                // Works like selector 11, but the handler is a UiEventCallback built with 13 and
                // the playlist player view model.
                levelContext.setLegacyDialogVisible(true, UiEventCallback(13,context,viewModel,activityResponse))
                levelContext.showUpsellDialog.value = "$l Activities Left"
                levelContext.referralDialogText.value =
                    context.getString(R.string.refer_friends_get_extra_activities_left) + " " + l.toString() + " " + context.getString(
                        R.string.activities_left
                    )
            }

            else -> {
                // The fallback runs for every selector outside 0 to 12, including negative ones.
                // It expects selector 3's slot layout, but with a meditation view model in
                // capturedE.
                val eventHelper = capturedB as EventHelper
                val levelContext = capturedD as LevelContext
                val viewModel = capturedE as MeditationViewModel
                val context = capturedC as Context
                val activity = p1 as ActivityResponse

                eventHelper.buttonClickedEvent(
                    eventName = "Download",
                    screenName = "Activity Options Bottom Sheet",
                    btnText = "Remove"
                )
                // Unlike selector 3, the removal sheet here uses RemoveDownloadCallback with 1.
                levelContext.showDefaultSheet(isVisible = true, RemoveDownloadCallback(viewModel, context, activity, 1))
            }
        }
        return Unit
    }
}
