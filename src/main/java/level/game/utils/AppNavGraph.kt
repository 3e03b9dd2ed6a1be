package level.game.utils

import level.game.feature_streak_widget.WidgetInfoScreen
import android.content.Intent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_affirmation.AffirmationNavGraphBuilder
import level.game.feature_astro.presentation.astroNavigation
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.screens.BodyNavGraph
import level.game.feature_body.presentation.screens.BodyNavigationDestinations
import level.game.feature_coaches.CoachNavGraphBuilder
import level.game.feature_create_playlist.presentation.PlaylistNavGraph
// import level.game.feature_create_playlist.presentation.RouteContent  // not in the build yet (README, parts left out)
import level.game.feature_diary.presentation.DiaryNavGraphLambda
import level.game.feature_astro.presentation.ScreenNavigator
import level.game.feature_festival.presentation.NavCallback
import level.game.feature_mantra_meditation.presentation.MantraDetailScreen
import level.game.feature_server_failure.presentation.ServerFailureScreen
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.presentation.AstroViewModel
import level.game.level_core.screens.RazorpayPaymentResult
import level.game.level_core.screens.RazorpayPaymentWebView
import level.game.feature_support.presentation.SupportNavigationAction
import level.game.feature_festival.presentation.ScreenLambda
import level.game.feature_free_trial.presentation.freeTrialNavGraph
import level.game.feature_gift_a_subscription.giftSubscriptionNavigation
import level.game.feature_hall_of_fame.presentation.HallOfFameNavGraphLambda
import level.game.feature_media_player.video.ui.workoutVideoNavGraphBuilder
import level.game.feature_mantra_meditation.presentation.AddMantraDestination
import level.game.feature_mantra_meditation.presentation.MantraMeditationDestination
import level.game.feature_media_player.audio.presentation.SeriesSleepPlayerRoute
import level.game.feature_media_player.audio.presentation.MantraPlayerRoute
import level.game.feature_mind.presentation.screens.CoachDetailsDestination
import level.game.feature_mind.presentation.screens.FilterDestination
import level.game.feature_mind.presentation.screens.MindMainDestination
import level.game.feature_mind.presentation.screens.NewlyAddedDestination
import level.game.feature_mind.presentation.screens.TechniqueFilterDestination
import level.game.feature_mind.presentation.screens.TechniqueListDestination
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_my_subscription.cancelSubscriptionNavGraph
import level.game.feature_onboarding.presentation.OnboardingNavGraph
import level.game.feature_payments.PaymentNavGraph
import level.game.feature_my_subscription.MySubscriptionMainDestination
import level.game.feature_performance.presentation.InsightsDestination
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_personal_coach.ui.PersonalCoachViewModel
import level.game.feature_post_activity.presentation.postActivityNavGraph
import level.game.feature_post_activity.presentation.PostActivityNavGraph
import level.game.feature_profile.presentation.ProfileNavGraphBuilder
import level.game.feature_reminder.presentation.ReminderNavHandler
import level.game.feature_search.presentaion.SearchDestination
import level.game.feature_sleep.presentation.ForwardingCallback
import level.game.feature_sleep.AllSleepNavGraph
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_support.presentation.SupportNavigationHandler
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.feature_settings.NotificationPreferences
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.yearly_wrap.YearlyWrapViewModel
import level.game.ui.SplashScreen
import level.game.utils.old_user_onboarding.OnboardingNavLambda

/**
 * NavHost builder that registers every destination of the app.
 * Each composable destination hands its content to a screen lambda object.
 */
class AppNavGraph(
    val sheetHeight: Float,
    val pageSize: Float,
    val selectedTab: Int,
    val homeStartPage: Int,
    val intent: Intent,
    val navHostController: NavHostController,
    val callAppActivity: () -> Unit,
    val isChurnedUser: () -> Unit,
    val churnedUserSeen: () -> Unit,
    val onInsightsClose: () -> Unit,
    val onHomeRefresh: () -> Unit,
    val onHomeSettings: () -> Unit,
    val onHomeProfile: () -> Unit,
    val onHomeSearch: () -> Unit,
    val onHomeNotifications: () -> Unit,
    val onHomeRetry: () -> Unit,
    val onFestivalBack: () -> Unit,
    val appreciationViewed: (String) -> Unit,
    val onEvent: (Any?) -> Unit,
    val navigateToOption: (String) -> Unit,
    val onWidgetAdded: (Any?) -> Unit,
    val onHomeItemSelected: (Any?) -> Unit,
    val coroutineScope: CoroutineScope,
    val homeState: HomeScreenState,
    val sessionState: HomeScreenState,
    val bodySectionViewModel: BodySectionViewModel,
    val meditationViewModel: MeditationViewModel,
    val performanceViewModel: PerformanceViewModel,
    val personalCoachViewModel: PersonalCoachViewModel,
    val sleepViewModel: SleepViewModel,
    val todayViewModel: TodayViewModel,
    val eventHelper: EventHelper,
    val user: User,
    val yearlyWrapViewModel: YearlyWrapViewModel,
    val inAppUpdateHelper: InAppUpdateHelper,
    val isFirstLaunch: Boolean,
    val showOnboardingTips: Boolean,
) : (NavGraphBuilder) -> Unit {
    /**
     * Implementing (NavGraphBuilder) -> Unit lets this object be passed wherever a
     * NavGraphBuilder.() -> Unit graph block is expected, such as the builder of a NavHost. Every
     * constructor value is captured when this runs. A changed state or callback reaches the graph
     * only if a new AppNavGraph is built and invoked again.
     */
    override fun invoke(builder: NavGraphBuilder) {

        // Each destination calls its content object directly with four arguments: the animated
        // content scope (this), the back stack entry (it), the current composer and 0. This
        // composes the object's content as part of the destination. A new content object is
        // created whenever this block recomposes.
        builder.composable<Screens.SplashScreen> {
            // Splash and churned premium read sessionState, while most routes read homeState. Both
            // are HomeScreenState, so swapping them still compiles.
            // NavGraphContent waits on JourneyPathScreen/FilterScreen/FreePremiumScreen (README, parts left out);
            // its splash branch (mode 3) is this call, and the NavHost's start destination needs it.
            // NavGraphContent(navHostController, eventHelper, coroutineScope, intent, sessionState)
            //     .invoke(this, it)
            SplashScreen(eventHelper) {}
        }

        builder.composable<Screens.ChurnedPremiumScreen> {
            // Once shown, the churned screen is not offered again; leaving it, by Back or its free trial, reads
            // the subscription again (as the free-trial graph does once a trial starts).
            NavGraphContent(
                churnedUserSeen,
                eventHelper,
                callAppActivity,
                navHostController,
                sessionState
            ).invoke(this, it)
        }

        builder.composable<Screens.JourneyScreen> {
            NavGraphContent(navHostController, onEvent, homeState, eventHelper, { id: Any -> appreciationViewed(id as String) })
                .invoke(this, it)
        }

        // ComposableDestinations backs many routes in this graph. Across those entries the same
        // two objects are passed, so the integer is the only value that differs, and each route
        // has to keep its own.
        builder.composable<Screens.JourneyRatingPage> {
            ComposableDestinations(navHostController, eventHelper, 10).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.JourneyEndPostScreen> {
            ComposableDestinations(navHostController, eventHelper, 14).invoke(this, it, currentComposer, 0)
        }

        // Each navigation<...> block registers a nested graph under the parent route. Its
        // startDestination has to be a route that the given builder registers.
        builder.navigation<Screens.FreeTrialParent>(
            startDestination = Screens.OnboardingGiftScreen,
            deepLinks = emptyList(),
            builder = { freeTrialNavGraph(eventHelper, navHostController, callAppActivity) }
        )

        builder.composable<Screens.MindMainScreen> {
            // MeditationMainComposable.java (this destination's lowered lambda) names compiler-made lambda
            // classes whose bodies are not in the tree; MindMainDestination is its Kotlin form (same values).
            MindMainDestination(
                meditationViewModel,
                homeState,
                eventHelper,
                navHostController,
                sheetHeight,
                appreciationViewed,
                it
            )
        }

        // homeState.isNewMentorAvailable is read once, when the graph is built, and the nested
        // graph keeps that value. It is not read again on each visit to a sleep screen.
        builder.navigation<Screens.SleepParent>(
            startDestination = Screens.AllSleepScreen,
            builder = AllSleepNavGraph(
                sleepViewModel,
                homeState.isNewMentorAvailable,
                appreciationViewed,
                eventHelper,
                navHostController,
                // ComposableRouteContent(3, navHostController, eventHelper) waits on its other branches' screens
                // (README, parts left out); its kind-3 branch, the sleep see-all, is this call: store the list,
                // log the see-all visit and click, open the see-all screen.
                { imFrom, key, list, levelContext ->
                    (levelContext as LevelContext).updateSeeAllItem(key as String, list as List<*>, false)
                    eventHelper.pageVisitEvent("See All", imFrom as String, key)
                    eventHelper.buttonClickedEvent("See All", imFrom, key)
                    navHostController.safeNavigate(Screens.SeeAllScreen(imFrom))
                },
                SleepScreenState(eventHelper, navHostController),
            )
        )

        // homeState.newMentorAvailable and every helper object below are created once per graph
        // build. All screens of the body graph share them.
        builder.navigation<Screens.BodyParent>(
            startDestination = Screens.BodyMainScreen,
            builder = BodyNavGraph(
                bodySectionViewModel,
                eventHelper,
                navHostController,
                // NavGraphHandler(eventHelper, navHostController, 7): no class has this shape (NavGraphHandler takes
                // (nav, eh)); the body main screen passes this callback on as BodyMainScreen's onTextAction, which
                // it never calls, so nothing is lost: it takes the text and does nothing.
                { _: String -> Unit },
                // ComposableRouteContent(4, ..) waits on its other branches' screens (README, parts left out); its
                // kind-4 branch, the body see-all, is this call (the same steps as kind 3).
                { imFrom, key, list, levelContext ->
                    (levelContext as LevelContext).updateSeeAllItem(key as String, list as List<*>, false)
                    eventHelper.pageVisitEvent("See All", imFrom as String, key)
                    eventHelper.buttonClickedEvent("See All", imFrom, key)
                    navHostController.safeNavigate(Screens.SeeAllScreen(imFrom))
                },
                NavigationEventAction(eventHelper, navHostController, 10),
                NavigationEventAction(eventHelper, navHostController, 3),
                MeditationNavigationHandler(eventHelper, navHostController, 4),
                sheetHeight,
                ForwardingCallback(15, appreciationViewed),
                homeState.isNewMentorAvailable
            )
        )

        builder.navigation<Screens.PlaylistParent>(
            startDestination = Screens.AddPlaylistScreen(),
            builder = PlaylistNavGraph(pageSize, navHostController, eventHelper)
        )

        // Besides in-app navigation, this player can be opened from a deep link whose pattern is
        // set by the object passed to navDeepLink. The music, sleep and series sleep players below
        // do the same with different handler arguments.
        builder.composable<Screens.PlaylistPlayer>(
            deepLinks = listOf(navDeepLink { ClearSemanticsHandler(26)(this) })
        ) {
            ComposableDestinations(navHostController, eventHelper, 23).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.InsightsParent> {
            // PerformanceScreenContent.java (the lowered lambda) names classes that exist nowhere; InsightsDestination
            // is its Kotlin form.
            InsightsDestination(performanceViewModel, homeState, user, navHostController, eventHelper, sheetHeight, onInsightsClose, it)
        }

        // All four transitions are None, so entering, leaving or popping back to home never
        // animates, whatever default transitions the host sets.
        builder.composable<Screens.HomeScreen>(
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }) {
            // The churned-user check, the app activity (the user's goals and subscription) and the streak data
            // (onInsightsClose: reloadStreakCommitmentData) load as home opens; a churned user is sent to the churned
            // screen (11, its id in checkChurnedUser).
            val churnedShown = remember { mutableStateOf(false) }
            LaunchedEffect(Unit) { isChurnedUser(); callAppActivity(); onInsightsClose() }
            LaunchedEffect(homeState.isChurnedUser) { handleChurnedUser(homeState, eventHelper, navHostController, 11, churnedShown) }
            // Most of these arguments share a type, and many callbacks are plain () -> Unit.
            // Because they are positional, reordering them here would compile and wire the wrong
            // action or state.
            HomeScreenDestination(
                onHomeRefresh,
                yearlyWrapViewModel,
                todayViewModel,
                navHostController,
                onWidgetAdded,
                sessionState,
                eventHelper,
                homeStartPage,
                onHomeSettings,
                onHomeProfile,
                homeState,
                user,
                inAppUpdateHelper,
                selectedTab,
                isFirstLaunch,
                onHomeSearch,
                sheetHeight,
                showOnboardingTips,
                onHomeNotifications,
                onHomeItemSelected,
                onWidgetAdded,
                onHomeRetry,
            ).invoke(this, it)
        }

        builder.composable<Screens.YearEndReflectionScreen> {
            // RouteContentLambda, RouteContentLambda2, ComposableRouteContent and RouteContent are
            // also shared across several routes. The integer passed with each one goes with that
            // route.
            RouteContentLambda(todayViewModel, eventHelper, navHostController, 0)
                .invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.YearlyWrapScreen> {
            // ComposableRouteContent(5, navHostController, yearlyWrapViewModel) waits on its My Subscription branch
            // (README, parts left out); its yearly wrap branch is this destination.
            YearlyWrapDestination(navHostController, yearlyWrapViewModel)
        }

        builder.composable<Screens.CoachOfferScreen> {
            ComposableDestinations(eventHelper, navHostController, 7).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.HonestAdScreen> {
            RouteContentLambda(user, eventHelper, navHostController, 3).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.TurnOnNotifScreen> {
            RouteContentLambda(homeState, navHostController, eventHelper, 4)
                .invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.HowToUse> {
            // RouteContent(navHostController, 3)'s branch (the class waits, see ServerFailureScreen).
            val onClose = remember(navHostController) { SupportNavigationAction(navHostController, 17) }
            introScreen(onClose = { onClose.invoke() })
        }

        builder.composable<Screens.JourneyIntroScreen> {
            ComposableDestinations(eventHelper, navHostController, 29).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.NotificationPreferences> {
            // ComposableRouteContent(0, ..) waits on its other branches' screens (README, parts left out); its
            // kind-0 branch is this call, with NavigateBackAction(nav, 7) (no such class) as the pop it names.
            NotificationPreferences(eventHelper) { navHostController.safePopBackStack() }
        }

        builder.navigation<Screens.GiftSubscriptionParent>(
            startDestination = Screens.GiftASubscriptionMainScreen,
            builder = { giftSubscriptionNavigation(navHostController, eventHelper) }
        )

        builder.navigation<Screens.JourneyEdit>(
            startDestination = Screens.MyJourneyScreen,
            builder = OnboardingNavLambda(homeState, onEvent, navHostController, eventHelper, 0)
        )

        builder.navigation<Screens.Astro>(
            startDestination = Screens.AstroOnboarding(),
            builder = { astroNavigation(navHostController, eventHelper) }
        )

        builder.navigation<Screens.Festival>(
            startDestination = Screens.FestivalMainScreen(""),
            builder = NavCallback(0, navHostController, eventHelper)
        )

        builder.composable<Screens.WhatsappCommunityScreen> {
            // ComposableRouteContent(navHostController, eventHelper, 1)'s branch (the class waits, see YearlyWrapScreen).
            WhatsAppCommunityDestination(navHostController, eventHelper)
        }

        builder.composable<Screens.WhatsNew> {
            ScreenLambda(
                todayViewModel,
                eventHelper,
                navHostController,
                isFirstLaunch,
                inAppUpdateHelper
            ).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.SeeAllScreen> {
            ComposableDestinations(eventHelper, navHostController, 8).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.PaginatedSeeAllScreen> {
            ComposableDestinations(eventHelper, navHostController, 9).invoke(this, it, currentComposer, 0)
        }

        // Entering the parent route without naming a child opens this start screen with the
        // argument value given here.
        builder.navigation<Screens.HallOfFameParent>(
            startDestination = Screens.HallOfFameMainScreen(false),
            builder = HallOfFameNavGraphLambda(navHostController, eventHelper)
        )

        builder.composable<Screens.WidgetInfoScreen> {
            WidgetInfoScreen(eventHelper, onClose = { navHostController.safePopBackStack() }, widgetAdded = { todayViewModel.onWidgetAdded() })
        }

        builder.navigation<Screens.DownloadsNavigation>(
            startDestination = Screens.DownloadsScreen,
            builder = NavGraphHandler(navHostController, eventHelper).downloadsNavGraph
        )

        // Newly added, technique list, technique filter, filter and the mind main screen all get the one
        // meditationViewModel passed into this graph. They work on a single shared instance, not one per destination.
        builder.composable<Screens.NewlyAddedScreen> { NewlyAddedDestination(meditationViewModel, eventHelper, navHostController, it) }

        builder.composable<Screens.TechniqueListScreen> { TechniqueListDestination(meditationViewModel, navHostController) }

        builder.composable<Screens.FilterScreen> {
            FilterDestination(meditationViewModel, eventHelper, navHostController, appreciationViewed, it)
        }

        builder.composable<Screens.TechniqueFilter> {
            TechniqueFilterDestination(meditationViewModel, eventHelper, navHostController, it)
        }

        builder.navigation<Screens.AffirmationParent>(
            startDestination = Screens.AffirmationMainScreen,
            builder = {
                AffirmationNavGraphBuilder(
                    navHostController,
                    // The appreciation id is forwarded as the String it is (ForwardingCallback kind 11 casts to
                    // FocusState in this version, another merged kind).
                    { id: Any -> appreciationViewed(id as String) },
                    eventHelper,
                    homeState.showAffirmationIntro
                )(this)
            }
        )

        builder.navigation<Screens.BreathworkParent>(
            startDestination = Screens.BreathworkListScreen,
            builder = NavGraphHandler(navHostController, eventHelper).breathworkNavGraph
        )

        builder.composable<Screens.ServerFailureScreen> {
            // RouteContent(navHostController, 4) waits on its DigiMalaIntro branch (exists nowhere; README, parts left
            // out); its server-failure branch is this call.
            val onClick = remember(navHostController) { SupportNavigationAction(navHostController, 20) }
            ServerFailureScreen { onClick.invoke() }
        }

        // The start destination is given as a class rather than an instance, so no argument values
        // for the diary start screen are fixed here.
        builder.navigation<Screens.DiaryParent>(
            startDestination = Screens.DiaryMainScreen::class,
            builder = DiaryNavGraphLambda(navHostController, eventHelper)
        )

        builder.navigation<Screens.ReminderNavigation>(
            startDestination = Screens.ReminderListScreen,
            builder = ReminderNavHandler(
                navHostController,
                eventHelper,
                // The first reminder's callback: ForwardingCallback(12, onWidgetAdded) was another
                // version's adapter, and nothing says what it reported, so it does nothing here.
                {},
                0
            )
        )

        builder.composable<Screens.SearchScreen> { SearchDestination(eventHelper, navHostController, it) }

        builder.composable<Screens.PersonalCoachScreen> {
            // The coach screen and its history screen share the same personalCoachViewModel, with
            // navHostController and eventHelper passed in a different order.
            PersonalCoachNavLambda(personalCoachViewModel, navHostController, eventHelper)
                .invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.PersonalCoachHistoryScreen> {
            PersonalCoachNavLambda(personalCoachViewModel, eventHelper, navHostController)
                .invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.HistoryScreen> {
            ComposableDestinations(eventHelper, navHostController, 11).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.SettingsScreen> {
            ScreenLambda(
                navHostController,
                homeState,
                eventHelper,
                isFirstLaunch,
                onFestivalBack
            ).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.WebViewScreen> {
            ComposableDestinations(navHostController, eventHelper, 12).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.RazorpayPaymentScreen> {
            // RouteContent(navHostController, 5)'s branch (the class waits, see ServerFailureScreen). Its result
            // handler ActivityActionHandler(args, nav, model, success) (kind 9) is written out here: that merged class
            // waits on other versions' members (README, parts left out).
            val model: AstroViewModel = hiltViewModel()
            val args = it.toRoute<Screens.RazorpayPaymentScreen>()
            // The success flag is remembered once, so a repeated result callback does nothing.
            val success = remember { mutableStateOf(false) }
            val onUrl = remember(args, navHostController, model) {
                { result: RazorpayPaymentResult ->
                    if (!success.value) {
                        success.value = true
                        navHostController.safePopBackStack()
                        model.onEvent(
                            AstroEvents.OnRazorpayPaymentSuccess(
                                args.reportId,
                                result.paymentId,
                                args.paymentLinkId,
                                result.signature,
                                result.paymentLinkReferenceId
                            )
                        )
                    }
                }
            }
            val invoke = remember(model, navHostController) { ClearAstroPaymentAction(model, navHostController, 0) }
            val onCancel = remember(model, navHostController) { ClearAstroPaymentAction(model, navHostController, 1) }
            RazorpayPaymentWebView(args.paymentUrl, onUrl, invoke, onCancel, null)
        }

        builder.navigation<Screens.CoachParent>(
            startDestination = Screens.CoachListScreen(),
            builder = CoachNavGraphBuilder(navHostController, eventHelper)
        )

        builder.composable<Screens.CoachDetailsScreen> {
            CoachDetailsDestination(meditationViewModel, user, navHostController, eventHelper, it)
        }

        builder.navigation<Screens.MySubscriptionParent>(
            startDestination = Screens.CancelSubscriptionStatsScreen,
            builder = { cancelSubscriptionNavGraph(navHostController, eventHelper, callAppActivity) }
        )

        builder.navigation<Screens.MediationPlayer>(
            startDestination = Screens.AudioPlayerScreen,
            builder = NavGraphHandler(navHostController, eventHelper).audioPlayer
        )

        builder.navigation<Screens.SeriesMeditationPlayer>(
            startDestination = Screens.SeriesAudioPlayer,
            builder = NavGraphHandler(navHostController, eventHelper).selfMeditationPlayer
        )

        builder.navigation<Screens.OnboardingParent>(
            startDestination = Screens.OnbFirstInfoScreen,
            builder = OnboardingNavGraph(navHostController, eventHelper)
        )

        builder.composable<Screens.ReferralScreen> {
            ComposableDestinations(navHostController, eventHelper, 13).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.StreakRecoveryScreen> {
            DestinationContent(navHostController, eventHelper, onInsightsClose)
                .invoke(this, it)
        }

        builder.composable<Screens.CashRewardScreen> {
            ComposableDestinations(navHostController, eventHelper, 15).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.ReferralPaymentHistory> {
            ComposableDestinations(navHostController, eventHelper, 16).invoke(this, it, currentComposer, 0)
        }

        // The streak and freeze fields of homeState are read here at build time. The profile
        // screens get the values current at that moment, not later changes to homeState.
        builder.navigation<Screens.ProfileParent>(
            startDestination = Screens.ProfileMainScreen,
            builder = ProfileNavGraphBuilder(
                navHostController,
                eventHelper,
                sheetHeight,
                navigateToOption,
                isFirstLaunch,
                selectedTab,
                // Kind 23 casts the id to Int and hands it on; appreciationViewed takes the id as text.
                ForwardingCallback(23, { id: Int -> appreciationViewed(id.toString()) }),
                homeState.streakFreezeAvailable,
                homeState.activityCompletedDates,
                homeState.alreadyFreezeDates,
                homeState.canUseFreeze,
                homeState.freezeCount,
                homeState.totalFreezeCount,
                homeState.isStreakLeagueEnabled,
            )
        )

        // TodayRefreshAction is built once per graph build and handed to the post-activity graph,
        // so every screen in that graph shares the one instance.
        builder.navigation<Screens.PostActivity>(
            startDestination = Screens.PostActivityJournalSuggestionScreen,
            deepLinks = emptyList(),
            builder = postActivityNavGraph(
                navHostController,
                eventHelper,
                TodayRefreshAction(todayViewModel, onWidgetAdded, 1)
            )
        )

        builder.navigation<Screens.PostActivityWorkout>(
            startDestination = Screens.WorkoutAffirmationScreen,
            deepLinks = emptyList(),
            builder = PostActivityNavGraph(navHostController, eventHelper)
        )

        // WorkoutScreenComposable (the lowered content of these two routes) waits on compiler-made effect classes
        // (README, parts left out); BodyNavigationDestinations cases 0 and 9 do the same job for the same routes inside
        // the Body graph, so the top-level routes (opened from outside the Body tab) use them.
        builder.composable<Screens.WorkoutSeriesDetailsScreen> {
            BodyNavigationDestinations(bodySectionViewModel, navHostController, eventHelper, 0).invoke(this, it)
        }

        builder.composable<Screens.WorkoutDetailsScreen> {
            BodyNavigationDestinations(bodySectionViewModel, navHostController, eventHelper, 9).invoke(this, it)
        }

        builder.navigation<Screens.WorkoutVideoParent>(
            startDestination = Screens.WorkoutVideoStartScreen,
            builder = navHostController.workoutVideoNavGraphBuilder(eventHelper)
        )

        builder.composable<Screens.FavoritesScreen> {
            ComposableDestinations(eventHelper, navHostController, 17).invoke(this, it, currentComposer, 0)
        }

        builder.navigation<Screens.MusicParent>(
            startDestination = Screens.MusicListScreen,
            builder = MusicNavGraph(pageSize, navHostController, eventHelper)
        )

        builder.composable<Screens.MusicPlayerScreen>(
            deepLinks = listOf(navDeepLink { ClearSemanticsHandler(23)(this) })
        ) {
            ComposableDestinations(navHostController, eventHelper, 18).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.SleepPlayerScreen>(
            deepLinks = listOf(navDeepLink { ClearSemanticsHandler(24)(this) })
        ) {
            RouteContentLambda(sleepViewModel, navHostController, eventHelper, 1)
                .invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.SeriesSleepPlayer>(
            deepLinks = listOf(navDeepLink { ClearSemanticsHandler(25)(this) })
        ) @androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class]) {
            // RouteContentLambda2(sleepViewModel, navHostController, eventHelper, coroutineScope) waits on classes that
            // exist nowhere (README, parts left out); its series-sleep branch is this route: the series from the
            // sleep view model played as a playlist.
            SeriesSleepPlayerRoute(navHostController, eventHelper, it, sleepViewModel)
        }

        builder.composable<Screens.XpRewardScreen> {
            ComposableDestinations(navHostController, eventHelper, 19).invoke(this, it, currentComposer, 0)
        }

        builder.navigation<Screens.PaymentParent>(
            startDestination = Screens.PaymentsScreen(false),
            builder = PaymentNavGraph(sheetHeight, navHostController, eventHelper)
        )

        builder.composable<Screens.HallOfFameProfileScreen> {
            ComposableDestinations(navHostController, eventHelper, 20).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.MySubscriptionMainScreen> {
            MySubscriptionMainDestination(navHostController, eventHelper)
        }

        builder.composable<Screens.SelfMeditation> {
            ComposableDestinations(navHostController, eventHelper, 21).invoke(this, it, currentComposer, 0)
        }

        // Waits on DigiMalaIntro (README, parts left out): RouteContent kind 6 calls it; it exists nowhere
        // builder.composable<Screens.DigiMalaIntro> {
        //     RouteContent(navHostController, 6).invoke(this, it, currentComposer, 0)
        // }

        // MantraNavContent.java (the lowered lambda of these two routes) is of another version; the mantra
        // destinations are its Kotlin form with the same wiring.
        builder.composable<Screens.AddMantra> {
            AddMantraDestination(navHostController, eventHelper, it, homeState.showAddDigiMalaIntro, appreciationViewed)
        }

        builder.composable<Screens.MantraMeditation> {
            MantraMeditationDestination(navHostController, eventHelper, it)
        }

        builder.composable<Screens.MantraDetail> {
            // RouteContent(navHostController, 7)'s branch (the class waits, see ServerFailureScreen): every mantra field
            // comes from the route.
            val args = it.toRoute<Screens.MantraDetail>()
            val onBack = remember(navHostController) { SupportNavigationAction(navHostController, 11) }
            MantraDetailScreen(
                args.hindiMantra,
                args.mantraName,
                args.mantraDesc,
                args.mantraHowTo,
                args.mantraWhen,
                args.mantraBenefits,
                { onBack.invoke() },
            )
        }

        builder.composable<Screens.MantraList> {
            ComposableDestinations(navHostController, eventHelper, 22).invoke(this, it, currentComposer, 0)
        }

        builder.composable<Screens.MantraInsights> {
            ComposableDestinations(navHostController, eventHelper, 24).invoke(this, it, currentComposer, 0)
        }

        // LevelNavGraphCallback(12, ..) registered another version's 3-argument MantraGuideScreen (README, parts left
        // out); MantraPlayerRoute is the MantraGuide destination of this version (route MantraPlayer, the mantra's view model).
        builder.navigation<Screens.MantraPlayer>(
            startDestination = Screens.MantraGuide,
            builder = {
                composable<Screens.MantraGuide> {
                    MantraPlayerRoute(navHostController, eventHelper, it)
                }
            }
        )

        builder.navigation<Screens.SelfMeditationPlayer>(
            startDestination = Screens.SelfMeditationGuide,
            builder = NavGraphHandler(navHostController, eventHelper).selfMeditationGuide
        )

        builder.navigation<Screens.SupportNavigation>(
            startDestination = Screens.SupportMainScreen,
            deepLinks = emptyList(),
            builder = { SupportNavigationHandler(navHostController, eventHelper)(this) }
        )
    }
}
