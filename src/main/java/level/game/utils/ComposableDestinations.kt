/*
 * Supplies composable content for navigation destinations in two ways. First, as a Function4
 * invoked with (scope, back stack entry, composer, changed): the index fixed at construction
 * selects one screen, and composeWith runs it on the given composer. Second, through public
 * @Composable methods that are called directly. Most screens decode their typed route from the
 * back stack entry, obtain a view model through hiltViewModel, collect its state, start loading in
 * a LaunchedEffect and wire callbacks to navigation, event logging and the view model. The
 * navController and eventHelper are shared by every screen for the lifetime of the object.
 */
package level.game.utils

import level.game.level_core.screens.referral.CashRewardDestination
import level.game.level_core.screens.referral.ReferralDestination
import level.game.level_core.screens.referral.ReferralPaymentHistoryDestination
import androidx.compose.runtime.Composable
import androidx.activity.ComponentActivity
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.SelfMeditationPlayerScreen
import level.game.feature_self_meditation.presentation.SelfMeditationEvents
import level.game.feature_self_meditation.presentation.SelfMeditationViewModel
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.ActivityReward
import level.game.level_core.extensions.navigateConditionallyToPostActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import level.game.feature_history.presentation.HistoryScreen
import level.game.feature_sleep.presentation.SleepSeeAllViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel
import level.game.level_core.components.PaginatedSeeAllScreen
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.screens.WebViewScreen
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import androidx.compose.ui.platform.LocalContext
import level.game.feature_breathwork.presentation.BreathWorkListScreen
import level.game.feature_breathwork.presentation.BreathworkViewModel
import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_media_player.audio.presentation.AudioPlayerRoute
import level.game.feature_favourites.presentation.FavoriteScreenContent
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.feature_hall_of_fame.presentation.HallOfFameContent
import level.game.feature_hall_of_fame.presentation.HallOfFameEvents
import level.game.feature_hall_of_fame.presentation.HallOfFameViewModel
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.utils.see_all.SeeAllUI
import level.game.utils.see_all.SeeAllViewModel
import unnamed.LocalLevelContext
import level.game.feature_journey.presentation.JourneyRatingScreen
import level.game.feature_journey.presentation.JourneyViewModel
import level.game.feature_media_player.audio.presentation.MeditationPlayerRoute
import level.game.feature_media_player.audio.presentation.MusicPlayerRoute
import level.game.feature_media_player.audio.presentation.OfflinePlayerRoute
import level.game.feature_media_player.audio.presentation.PlaylistPlayerRoute
import level.game.feature_media_player.audio.presentation.SeriesMeditationPlayerRoute
import level.game.feature_body.presentation.screens.OfflineWorkoutDetailsDestination
import level.game.feature_mantra_meditation.presentation.MantraInsightsDestination
import level.game.feature_mantra_meditation.presentation.MantraListDestination
import level.game.feature_payments.presentation.PaymentPageEvents
import level.game.feature_self_meditation.presentation.SelfMeditationDestination
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.components.CoachOfferScreen
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment
import level.game.ui.JourneyEndPostData
import level.game.ui.JourneyEndPostScreen

/**
 * Destination content of the app's navigation graphs. [index] picks the route whose content is
 * composed when the graph invokes this object with (scope, back stack entry, composer, changed);
 * the graphs built with the two-argument constructor call the destination methods below instead.
 */
@androidx.annotation.OptIn(markerClass = [androidx.media3.common.util.UnstableApi::class])
class ComposableDestinations(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val index: Int = -1,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** Same fields, for the graph entries that pass the event helper first. */
    constructor(eventHelper: EventHelper, navController: NavHostController, index: Int) :
        this(navController, eventHelper, index)

    /**
     * Any index without a branch, including the default -1, composes nothing. The changed flags in
     * p4 are ignored, and composeWith always passes 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // p1 is the AnimatedContentScope, p2 the NavBackStackEntry and p3 the Composer.
        val entry = p2 as NavBackStackEntry
        // Both casts throw ClassCastException if the graph passes anything other than a back stack
        // entry and a composer in these positions.
        val composer = p3 as Composer
        // Each branch wraps its screen in a lambda so that composeWith can run it against the
        // composer passed in, rather than an ambient one.
        when (index) {
            7 -> composeWith(composer) { CoachOfferContent(entry) }
            8 -> composeWith(composer) { SeeAllContent(entry) }
            9 -> composeWith(composer) { PaginatedSeeAllContent(entry) }
            // Unlike the private screens below, this route is decoded inline on every
            // recomposition instead of being remembered per entry.
            10 -> composeWith(composer) { JourneyRatingScreen(eventHelper, navController, entry.toRoute<Screens.JourneyRatingPage>()) }
            11 -> composeWith(composer) { HistoryContent(entry) }
            12 -> composeWith(composer) { WebViewContent(entry) }
            13 -> composeWith(composer) { ReferralDestination(navController, eventHelper) }
            14 -> composeWith(composer) { JourneyEndPostContent(entry) }
            15 -> composeWith(composer) { CashRewardDestination(navController, eventHelper) }
            16 -> composeWith(composer) { ReferralPaymentHistoryDestination(navController, eventHelper) }
            17 -> composeWith(composer) { FavoritesContent(entry) }
            18 -> composeWith(composer) { MusicPlayerRoute(navController, eventHelper, entry) }
            19 -> composeWith(composer) { XpRewardDestination(navController, eventHelper, entry) }
            20 -> composeWith(composer) { HallOfFameProfileContent(entry) }
            21 -> composeWith(composer) { SelfMeditationDestination(navController, eventHelper, entry) }
            22 -> composeWith(composer) { MantraListDestination(navController, eventHelper) }
            23 -> composeWith(composer) { PlaylistPlayerRoute(navController, eventHelper, entry) }
            24 -> composeWith(composer) { MantraInsightsDestination(navController, eventHelper) }
            28 -> Unit // MusicSmallPlayer: no small music player composable is in the tree
            29 -> Unit // JourneyIntroScreen: its content (unnamed/JourneyIntroLambda) is not in the build yet
            else -> Unit
        }
        // Every index produces Unit as the Function4 result.
        return Unit
    }

    /**
     * The breathwork list: items open their details tagged "Breathwork List" with an empty
     * sub-section, screen events go straight to the view model, and back pops the stack.
     */
    @Composable
    fun BreathWorkList(entry: NavBackStackEntry) {
        // With no owner given, hiltViewModel uses the current back stack entry, so the list's view
        // model lives as long as this destination.
        val breathworkViewModel = hiltViewModel<BreathworkViewModel>()
        val state = breathworkViewModel.screenState.collectAsState()
        val levelContext = LocalLevelContext.current
        BreathWorkListScreen(
            breathWorkListScreenState = state.value,
            navigateToDetails = { activity ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "Breathwork List",
                    subSection = "",
                    navController = navController,
                    activityResponse = activity,
                    levelContext = levelContext
                )
            },
            onEvents = breathworkViewModel::onEvents,
            onBack = { navController.safePopBackStack() },
            eventHelper = eventHelper,
        )
    }

    /** The breathwork named by the route, loaded through BreathworkViewModel and played on the audio player. */
    @Composable
    fun BreathSeriesPlayer(entry: NavBackStackEntry) {
        // The route is decoded once per back stack entry, not on every recomposition.
        val route = remember(entry) { entry.toRoute<Screens.BreathworkPlayer>() }
        val breathworkViewModel = hiltViewModel<BreathworkViewModel>()
        val state = breathworkViewModel.screenState.collectAsState()
        val context = LocalContext.current
        // The load is keyed on the route id, so it re-runs only when the id changes.
        LaunchedEffect(route.id) { breathworkViewModel.onEvents(BreathworkEvents.LoadBreathworkDetails(route.id)) }
        // takeIf yields null until the view model's current breathwork matches the route. For
        // example, with route id "42" and a loaded breathwork id of 7, the player receives null,
        // so a breathwork left from an earlier route is never played here.
        AudioPlayerRoute(
            navController, eventHelper, state.value.currentBreathwork?.takeIf { it.id.toString() == route.id },
            imFrom = route.from, subSection = route.subSection, postActivityOnEnd = true,
            onShare = { breathworkViewModel.onEvents(BreathworkEvents.ShareBreathework(context)) },
        )
    }

    /**
     * The timer session of the parent route (SelfMeditationPlayer): the chosen music, after a warm-up, for the chosen
     * minutes (SelfMeditationResumeAction); the timer's end, or the music's, opens the post-activity flow.
     */
    @Composable
    fun SelfMeditationGuideScreen() {
        // getBackStackEntry throws if no SelfMeditationPlayer entry is on the back stack, so this
        // screen must be reached beneath that route. The unkeyed remember resolves the entry only
        // once.
        val parentEntry = remember { navController.getBackStackEntry<Screens.SelfMeditationPlayer>() }
        val route = remember(parentEntry) { parentEntry.toRoute<Screens.SelfMeditationPlayer>() }
        // The view model is scoped to the parent entry, so it shares state with the other screens
        // under that parent route.
        val viewModel = hiltViewModel<SelfMeditationViewModel>(parentEntry)
        val state = viewModel.state.collectAsState()
        val context = LocalContext.current
        val levelContext = LocalLevelContext.current
        // The audio view model is scoped to the activity; the cast fails if the local context is
        // not a ComponentActivity.
        val audioViewModel = hiltViewModel<AudioViewModel>(context as ComponentActivity)
        val states = audioViewModel.playerStatesFlow.collectAsState()
        val scope = rememberCoroutineScope()
        val music = remember { mutableStateOf<ActivityResponse?>(null) }
        // The music is reassigned on every composition from the loaded list, and stays null until
        // the list contains the route's id.
        music.value = state.value.selfMeditationData.firstOrNull { it.data.id.toString() == route.id }?.data
        // The list is requested once per entry into composition.
        LaunchedEffect(Unit) { viewModel.onEvents(SelfMeditationEvents.LoadSelfMeditations) }
        // An empty flow type falls back to "Meditation Timer" for every log and for the
        // post-activity call.
        val imFrom = route.flowType.ifEmpty { "Meditation Timer" }
        // stop halts the mantra player and then resets the audio view model; both skip and session
        // end use it.
        val stop = { stopMantraPlayer(context); audioViewModel.stopAndReset() }
        // The reward is read at session end. An Xp reward gives its xp and 0 coins, a Coins reward
        // gives 0 xp and its coins, and anything else gives 0 for both. The duration is passed in
        // seconds, so a 10-minute session sends 600. Navigation starts before the player is
        // stopped.
        val endSession = {
            val reward = audioViewModel.activityReward.value
            navigateConditionallyToPostActivity(
                route.id, (reward as? ActivityReward.Xp)?.xp ?: 0, (reward as? ActivityReward.Coins)?.coins ?: 0, 26,
                route.selectedTime * 60, route.isPlayable, route.sourceId, route.name, route.tagOne, route.tagTwo, imFrom,
                route.extraLabel, navController, levelContext, eventHelper, isNewJourney = route.isRepeat,
                isJourneyCompletedCall = route.isStarted,
            )
            stop()
        }
        // The music is cut at the chosen length: its end, once it played here, ends the session too.
        val played = remember { mutableStateOf(false) }
        // The effect restarts whenever isPlaying or ended changes.
        LaunchedEffect(states.value.isPlaying, states.value.ended) {
            // played records that playback really started. An ended state seen after that runs
            // endSession once and clears the flag, so a repeated ended state does not end the
            // session twice. An ended state that arrives before any playback is ignored.
            if (states.value.isPlaying && !states.value.ended) played.value = true
            else if (played.value && states.value.ended) { played.value = false; endSession() }
        }
        SelfMeditationPlayerScreen(
            startPlaying = {
                scope.launch {
                    // The resume action is built with the free-user flag taken from the level
                    // context's current user type and run in the launched coroutine; each tap
                    // launches a new one.
                    SelfMeditationResumeAction(
                        route.selectedTime, context, music, route.sourceId, "", route.extraLabel, imFrom, route.name,
                        route.tagOne, route.tagTwo, audioViewModel, levelContext, eventHelper,
                        levelContext.userType.value == LevelUserType.FREE, false,
                    )(this)
                }
            },
            state = states.value,
            onEvent = audioViewModel::onAudioUiEvents,
            skipMeditation = { stop(); navController.safePopBackStack() },
            response = music.value,
            bannerUrl = music.value?.insideImage.orEmpty(),
            eventHelper = eventHelper,
            minutes = route.selectedTime,
            onSessionFinished = endSession,
        )
    }

    @Composable
    fun SeriesAudioPlayer(entry: NavBackStackEntry) {
        // Series playback is handled entirely by SeriesMeditationPlayerRoute.
        SeriesMeditationPlayerRoute(navController, eventHelper, entry)
    }

    @Composable
    fun AudioPlayerScreen(entry: NavBackStackEntry) {
        // Meditation playback is handled entirely by MeditationPlayerRoute, which receives the
        // entry.
        MeditationPlayerRoute(navController, eventHelper, entry)
    }

    @Composable
    fun DownloadsScreen() {
        // The fully qualified name picks the feature's DownloadsScreen, not this method.
        level.game.feature_downloads.presentation.DownloadsScreen(navController, eventHelper)
    }

    @Composable
    fun OfflineAudioMeditationPlayer(entry: NavBackStackEntry) {
        // This and the offline music player compose the same OfflinePlayerRoute; neither reads its
        // entry.
        OfflinePlayerRoute(navController, eventHelper)
    }

    @Composable
    fun OfflineMusicPlayer(entry: NavBackStackEntry) {
        OfflinePlayerRoute(navController, eventHelper)
    }

    @Composable
    fun OfflineWorkoutDetailsScreen(entry: NavBackStackEntry) {
        // The offline workout details take only navigation and logging; the entry is not read.
        OfflineWorkoutDetailsDestination(navController, eventHelper)
    }

    @Composable
    fun OfflineSleepPlayer(entry: NavBackStackEntry) {
        // The sleep variant differs from the other offline players only by isSleep = true.
        OfflinePlayerRoute(navController, eventHelper, isSleep = true)
    }

    /**
     * See all: the list a "See All" click stored in LevelContext (updateSeeAllItem: one entry, its title
     * the key), sorted by SeeAllViewModel; back clears the stored list and pops (ClearMessageAndPopAction).
     */
    @Composable
    private fun SeeAllContent(entry: NavBackStackEntry) {
        // The route's title is used only as the imFrom of detail navigation.
        val route = remember(entry) { entry.toRoute<Screens.SeeAllScreen>() }
        val levelContext = LocalLevelContext.current
        val viewModel = hiltViewModel<SeeAllViewModel>()
        val state = viewModel.state.collectAsState()
        // Only the first stored entry is read. An empty map gives an empty title and an empty
        // list.
        val stored = levelContext.seeAllItems.entries.firstOrNull()
        val title = stored?.key.orEmpty()
        // Stored items that are not ActivityResponse are dropped. The list is remembered per
        // stored entry, so the effect below re-runs only when the stored data changes.
        val activities = remember(stored) { stored?.value.orEmpty().filterIsInstance<ActivityResponse>() }
        LaunchedEffect(title, activities) {
            // The sorting options are set for this title before the list is sorted with the
            // currently selected option.
            viewModel.updateSortingOption(title, activities, false)
            viewModel.sortAllMeditation(state.value.selectedSortingOption, activities)
        }
        SeeAllUI(
            eventHelper,
            title,
            state.value,
            { option -> viewModel.sortAllMeditation(option, activities) },
            { activity, _, _ ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = route.title,
                    subSection = title,
                    navController = navController,
                    activityResponse = activity,
                    isViewAllClicked = true,
                    levelContext = levelContext
                )
            },
            remember(levelContext) { ClearMessageAndPopAction(levelContext, navController, 0) }.let { back -> { back.invoke(); Unit } }
        )
    }

    /**
     * Favourites: FavouritesViewModel's list by category (loaded once, starting on the route's tab); a
     * free user's download opens the payment page.
     */
    @Composable
    private fun FavoritesContent(entry: NavBackStackEntry) {
        // The route supplies both the starting tab and the screen name used for logging and
        // payment.
        val route = remember(entry) { entry.toRoute<Screens.FavoritesScreen>() }
        val levelContext = LocalLevelContext.current
        val context = LocalContext.current
        val viewModel = hiltViewModel<FavouritesViewModel>()
        val state = viewModel.uiStateFlow.collectAsState()
        // The data is loaded once, on entering composition, starting from the route's tab.
        LaunchedEffect(Unit) { viewModel.loadData(route.initialTabIndex) }
        FavoriteScreenContent(
            eventHelper = eventHelper,
            onBack = { navController.safePopBackStack() },
            onCategorySelected = { viewModel.onCategorySelected(it) },
            onActivityClicked = { activity ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = route.screenName,
                    subSection = state.value.selectedCategory,
                    navController = navController,
                    activityResponse = activity,
                    levelContext = levelContext
                )
            },
            favoriteScreenUiState = state.value,
            onRemovedFromFavs = { viewModel.removeFromFavs(it) },
            startDownload = { activity, _, _ ->
                viewModel.startDownload(activity, context, {}, {}) {
                    // Only this third callback does anything: it sends the user to the payment
                    // page. The two empty lambdas ignore the other outcomes.
                    navigateToPayment(route.screenName, null, 13, navController)
                }
            },
            downloadMap = state.value.downloadMap,
            deleteActivity = { activity, _ -> viewModel.OnDeleteCLicked(context, activity) },
            onShareActivity = { activity, _ -> viewModel.ShareActivity(context, activity) },
            navigateToPremium = { navigateToPayment(route.screenName, null, 13, navController) }
        )
    }

    /**
     * The activity history: calendar month and day, category chips and the day's activities. The route may name a day
     * to open on and an activity type to preselect; the list reloads when the level context's timer ticks. The history
     * helpers of this folder (History*) are the callbacks.
     */
    @Composable
    private fun HistoryContent(entry: NavBackStackEntry) {
        val route = remember(entry) { entry.toRoute<Screens.HistoryScreen>() }
        val levelContext = LocalLevelContext.current
        val viewModel = hiltViewModel<HistoryViewModel>()
        val state = viewModel.screenStateFlow.collectAsState()
        // The one-shot flags are remembered, so their values survive each restart of the effects
        // they are passed to.
        val dateLoaded = remember { mutableStateOf(false) }
        val categoryPreselected = remember { mutableStateOf(false) }
        // lastTick starts at the level context's current tick, giving the refresh helper a value
        // to compare against.
        val lastTick = remember { mutableIntStateOf(levelContext.timerTick.value) }
        // This effect re-runs each time the calendar's selected dates change.
        LaunchedEffect(state.value.calendarSelectedDates) {
            HistoryInitialLoad(route, viewModel, state, dateLoaded).invoke()
        }
        // This effect re-runs when the categories or the history items change.
        LaunchedEffect(state.value.categories, state.value.historyItems) {
            HistoryCategoryPreselect(route, viewModel, categoryPreselected, state).invoke()
        }
        // This effect re-runs on every change of the level context's timer tick.
        LaunchedEffect(levelContext.timerTick.value) {
            HistoryTimerRefresh(levelContext, viewModel, lastTick).invoke()
        }
        // The delete callback is created once per view model; the screen's lambda reorders its
        // arguments to (context, activity).
        val deleteActivity = remember(viewModel) { HistoryDeleteActivity(viewModel) }
        HistoryScreen(
            eventHelper = eventHelper,
            onBack = { navController.safePopBackStack() },
            uiState = state.value,
            // The month stepper hands (shown month, month to show, forward); the view model loads the month to show.
            onMonthToggled = { _, target, _ ->
                HistoryMonthSelect(viewModel)(target.monthValue, target.year, state.value.calendarSelectedDates)
            },
            onDaySelected = remember(viewModel) { HistoryDateSelect(viewModel) },
            onActivityClicked = { activity ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = "History",
                    subSection = state.value.selectedCategory,
                    navController = navController,
                    activityResponse = activity,
                    levelContext = levelContext
                )
            },
            startDownload = remember(viewModel) { HistoryStartDownload(viewModel) },
            downloadMap = state.value.downloadMap,
            deleteActivity = { activity, context -> deleteActivity(context, activity) },
            onFavouriteToggled = remember(viewModel) { HistoryFavouriteToggle(viewModel) },
            onShareActivity = remember(viewModel) { HistoryShareActivity(viewModel) },
            favouriteMap = state.value.favouriteMap,
            checkFavorite = remember(viewModel) { HistoryCheckFavourites(viewModel) },
            navigateToPremium = { navigateToPayment("History", null, 13, navController) },
            onCategorySelected = remember(viewModel) { HistoryCategorySelected(viewModel) },
        )
    }

    /**
     * The paged See All (sent by the sleep tab's "Recent" row with sleep = "sleep"; any other value is the meditation
     * one): the first page is the list the sender stored in the level context under the route's title
     * (initSleepSeeAll / initMeditationSeeAll), later pages come from the view model's load-more.
     */
    @Composable
    private fun PaginatedSeeAllContent(entry: NavBackStackEntry) {
        val route = remember(entry) { entry.toRoute<Screens.PaginatedSeeAllScreen>() }
        val levelContext = LocalLevelContext.current
        // The sender stores the list off the main thread just before navigating, so it is read as state: the first
        // page is set up once it is there.
        val stored = levelContext.seeAllItems[route.title]
        val activities = remember { mutableStateOf(emptyList<ActivityResponse>()) }
        // Only the exact string "sleep" selects the sleep variant.
        val isSleep = route.sleep == "sleep"
        // Exactly one of the two view models is created. isSleep comes from a remembered route, so
        // the branch stays the same across recompositions.
        val sleepViewModel = if (isSleep) hiltViewModel<SleepSeeAllViewModel>() else null
        val meditationViewModel = if (isSleep) null else hiltViewModel<MeditationSeeAllViewModel>()
        // Exactly one view model is non-null, so the !! holds whenever the sleep one is absent.
        val state = (sleepViewModel?.state ?: meditationViewModel!!.state).collectAsState()
        // The effect re-runs when the stored list appears or changes. The first page is reset from
        // it before the chosen view model is initialised with it.
        LaunchedEffect(route, stored) {
            activities.value = stored.orEmpty().filterIsInstance<ActivityResponse>()
            if (sleepViewModel != null) initSleepSeeAll(sleepViewModel, route, levelContext, activities)
            else initMeditationSeeAll(meditationViewModel!!, route, levelContext, activities)
        }
        // Sorting and load-more go to whichever view model exists.
        PaginatedSeeAllScreen(
            eventHelper,
            route.title,
            state.value,
            { option -> sleepViewModel?.sortActivities(option) ?: meditationViewModel?.sortActivities(option) },
            { activity, _, _ ->
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    imFrom = if (isSleep) "Sleep" else "Meditation",
                    subSection = route.title,
                    navController = navController,
                    activityResponse = activity,
                    isViewAllClicked = true,
                    levelContext = levelContext
                )
            },
            remember(levelContext) { ClearMessageAndPopAction(levelContext, navController, 0) }.let { back -> { back.invoke(); Unit } },
            { sleepViewModel?.loadMoreRecentlyPlayed() ?: meditationViewModel?.loadMorePreviousSessions() }
        )
    }

    /** A web page of the route's link, titled by the route; back pops it. */
    @Composable
    private fun WebViewContent(entry: NavBackStackEntry) {
        // The route is decoded once per entry; its link and title go straight to WebViewScreen.
        val route = remember(entry) { entry.toRoute<Screens.WebViewScreen>() }
        WebViewScreen(eventHelper, navController, route.webLink, route.title) { navController.safePopBackStack() }
    }

    /** A hall-of-fame member's profile, loaded by the route's uuid; the user can appreciate it. */
    @Composable
    private fun HallOfFameProfileContent(entry: NavBackStackEntry) {
        // The uuid is decoded once per entry, and loading, appreciating and unappreciating all use
        // it.
        val uuid = remember(entry) { entry.toRoute<Screens.HallOfFameProfileScreen>().profileUuid }
        val context = LocalContext.current
        val viewModel = hiltViewModel<HallOfFameViewModel>()
        val state = viewModel.hallOfFameStateFlow.collectAsState()
        // The profile reloads only when the uuid changes.
        LaunchedEffect(uuid) { viewModel.onEvents(HallOfFameEvents.LoadProfileData(uuid, context)) }
        HallOfFameContent(
            state = state.value,
            onBack = { navController.safePopBackStack() },
            isAppreciated = state.value.isUserAppreciatedByCurrentUser,
            appreciationCount = state.value.usersAppreciationCount,
            appreciateUser = { viewModel.onEvents(HallOfFameEvents.AppreciateUser(uuid, context)) },
            unAppreciate = { viewModel.onEvents(HallOfFameEvents.UnAppreciate(uuid, context)) }
        )
    }

    /** Coach offer: the coach's image over the discounted annual plan, loaded once on entry. */
    @Composable
    private fun CoachOfferContent(entry: NavBackStackEntry) {
        val route = remember(entry) { entry.toRoute<Screens.CoachOfferScreen>() }
        val paymentsViewModel = hiltViewModel<PaymentsViewModel>()
        val pageState = paymentsViewModel.paymentPageState.collectAsState()
        // The discounted product is requested once, on entering composition.
        LaunchedEffect(Unit) {
            paymentsViewModel.onEvent(PaymentPageEvents.GetDiscountedProductData())
        }
        // The payment page receives the discounted offer id, which is null until the product has
        // loaded.
        CoachOfferScreen(
            imageUrl = route.coachImage,
            product = pageState.value.discountedProductData,
            onBack = { navController.safePopBackStack() },
            navigateToPaymentPage = {
                navigateToPayment("Coach Offer", pageState.value.discountedProductData?.offerId, 13, navController)
            },
        )
    }

    /** Journey completion: share sends the achievement card, continue leaves the screen. */
    @Composable
    private fun JourneyEndPostContent(entry: NavBackStackEntry) {
        val journeyViewModel = hiltViewModel<JourneyViewModel>()
        // The data is default-constructed and remembered, so the same instance feeds both the
        // screen and the shared card.
        val data = remember { JourneyEndPostData() }
        JourneyEndPostScreen(
            data = data,
            onContinueClick = {
                eventHelper.buttonClickedEvent("Continue", "Journey Completion", "Journey")
                navController.safePopBackStack()
            },
            onShareClick = {
                eventHelper.buttonClickedEvent("Share", "Journey Completion")
                journeyViewModel.shareJourneyAchievement(data.journeyTitle, data.subtitle, data.iconUrl)
            },
        )
    }

    // Runs composable content against the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
