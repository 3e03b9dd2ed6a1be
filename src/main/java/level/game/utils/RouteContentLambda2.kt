/*
 * Supplies four behaviours from one four-argument function object, chosen by kind: three fill
 * screens with Compose content, and the fourth handles a tap on an activity in the coach screen.
 * Each secondary constructor fixes kind and stores its own objects in the untyped host and extra
 * slots, and each branch casts them back, so kind, host and extra must agree. The coach details
 * branch builds a kind 3 instance of this same class as its click callback. The sleep branch
 * gathers route arguments, view model state and remembered flags, starts effects that share those
 * flags, and hands them all to the player screen.
 */
package level.game.utils

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import kotlinx.coroutines.CoroutineScope
import level.game.feature_affirmation.presentation.ActivityClickAction
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.CoachDetailsAction
import level.game.feature_media_player.audio.presentation.LevelPlayerScreen
import level.game.feature_mind.presentation.screens.CoachFilterScreen
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.feature_streak_widget.WidgetInfoScreen
import level.game.feature_support.presentation.NavControllerCallback
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.ActivityReward
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User
import level.game.level_core.extensions.StateUpdateAction
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.level_core.extensions.navigateToActivityDetails
import unnamed.currentLevelContext

// Route content for the coach details, sleep series player and widget info screens,
// plus the activity click handler of the coach details screen (kind 3).
class RouteContentLambda2 private constructor(
    val kind: Int,
    val eventHelper: EventHelper,
    val host: Any?,
    val navController: NavHostController,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Kind 3: host holds the LevelContext and extra holds the filter State itself, not its current
     * value, so a later click reads the filters as they are at that moment.
     */
    constructor(
        filterState: State<FilterState>,
        navController: NavHostController,
        context: LevelContext,
        eventHelper: EventHelper,
    ) : this(3, eventHelper, context, navController, filterState)

    /**
     * Kind 0: host is the MeditationViewModel and extra the User whose name is shown on the coach
     * screen.
     */
    constructor(
        viewModel: MeditationViewModel,
        user: User,
        navController: NavHostController,
        eventHelper: EventHelper,
    ) : this(0, eventHelper, viewModel, navController, user)

    /**
     * Kind 1: host is the SleepViewModel and extra the CoroutineScope passed on to the
     * activity-change effect.
     */
    constructor(
        viewModel: SleepViewModel,
        navController: NavHostController,
        eventHelper: EventHelper,
        coroutineScope: CoroutineScope,
    ) : this(1, eventHelper, viewModel, navController, coroutineScope)

    /**
     * Kind 2: host is the TodayViewModel and extra the callback handed to the widget action.
     */
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        viewModel: TodayViewModel,
        onNavigate: Function1<*, *>,
    ) : this(2, eventHelper, viewModel, navController, onNavigate)

    /**
     * Argument meaning depends on kind: for kinds 0 to 2, p2 is the back stack entry and p3 the
     * Composer, while p1 and p4 go unread; for any other kind the four arguments are the activity,
     * the see-all flag, the pro flag and the sub-section name.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? {
        // Every kind other than 0, 1 and 2 falls to the click branch, though only the kind 3
        // constructor fills host and extra with the types that branch casts to.
        when (kind) {
            0 -> composeWith(p3 as Composer) { CoachDetailsContent(p2 as NavBackStackEntry) }
            1 -> composeWith(p3 as Composer) { SleepPlayerContent(p2 as NavBackStackEntry) }
            2 -> composeWith(p3 as Composer) { WidgetInfoContent() }
            else -> handleActivityClick(
                p1 as ActivityResponse,
                p2 as Boolean,
                p3 as Boolean,
                p4 as String,
            )
        }
        // The result is always Unit, whatever the branch.
        return Unit
    }

    /**
     * Turns the coach route's arguments and the meditation view model's filter flow into the coach
     * filter screen, with five remembered callbacks wired to it.
     */
    @Composable
    private fun CoachDetailsContent(entry: NavBackStackEntry) {
        val viewModel = host as MeditationViewModel
        val user = extra as User

        val coachDetails = entry.toRoute<Screens.CoachDetailsScreen>()

        // Missing coach id or name becomes an empty string, so the effect keys and screen texts
        // are never null.
        val coachId = coachDetails.coachId ?: ""
        val coachName = coachDetails.coachName ?: ""
        val isSpecialCoach = coachDetails.isSpecialCoach
        val resetCoach = coachDetails.resetCoach
        val activityType = coachDetails.activityType

        // Each new filterFlow value recomposes this function, so both effect keys below are read
        // afresh every time.
        val state = viewModel.filterFlow.collectAsState()
        val context = currentLevelContext
        LaunchedEffect(
            coachId,
            block = effectBlock(
                remember(viewModel, state, coachId, activityType, context) {
                    // LaunchedEffect restarts only when coachId changes. A block rebuilt by
                    // remember for new inputs, such as a new context, is not run while coachId
                    // stays the same.
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$48$1$1`(viewModel, coachId, activityType, context, state, null)
                }
            ),
        )
        // Key for the second effect: it runs once on entry, even while coachStats is null, and
        // again each time the stats id changes, for example from null to 42 once stats arrive.
        val id = state.value.coachStats?.id
        LaunchedEffect(
            id,
            block = effectBlock(
                remember(state, coachId, viewModel) {
                    // Gets the State, not a snapshot, so the block can read filter values that
                    // arrive after it starts.
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$48$2$1`(coachId, state, viewModel, null)
                }
            ),
        )
        // A user with no name is shown as an empty string.
        val name = user.name ?: ""
        val value = state.value

        val coachDetailsAction = remember(
            isSpecialCoach,
            viewModel,
            resetCoach,
            navController,
        ) {
            // Rebuilt whenever the special-coach flag, reset flag, view model or nav controller
            // changes, so the screen always gets a callback holding current route values.
            CoachDetailsAction(isSpecialCoach, viewModel, resetCoach, navController)
        }

        val filterAction = remember(
            context,
            viewModel,
        ) {
            // The 3 is passed to MeditationContextAction's constructor as given; the meaning of
            // that integer is not shown here.
            MeditationContextAction(3, viewModel, context)
        }

        val activityClick = remember(
            eventHelper,
            context,
            state,
            navController,
        ) {
            // Reuses this class as the activity click handler: the four-argument constructor
            // yields kind 3, so invoking it runs handleActivityClick with the remembered filter
            // State.
            RouteContentLambda2(state, navController, context, eventHelper)
        }

        val coachNavigation = remember(
            eventHelper,
            navController,
            context,
        ) {
            // The two CoachNavigationAction instances use different constructors and are passed to
            // separate screen parameters.
            CoachNavigationAction(eventHelper, navController, context)
        }

        val contextNavigation = remember(
            context,
            eventHelper,
            navController,
        ) {
            CoachNavigationAction(context, eventHelper, navController, 3)
        }
        // Arguments are positional; the null third argument and the order of the callbacks must
        // match CoachFilterScreen's parameter list.
        CoachFilterScreen(
            activityType,
            name,
            null,
            coachDetailsAction,
            value,
            filterAction,
            activityClick,
            coachName,
            eventHelper,
            coachNavigation,
            contextNavigation,
        )
    }

    /**
     * Builds the series sleep player from the route arguments, three view models, flags kept with
     * remember, and a set of effects and callbacks that read and write those flags.
     */
    @Composable
    private fun SleepPlayerContent(entry: NavBackStackEntry) {
        val viewModel = host as SleepViewModel
        val coroutineScope = extra as CoroutineScope

        val context = currentLevelContext

        // Starts true and is shared by the activity-change effect, the audio state action, the
        // series action and the item action, any of which may change it.
        val showFiltersPlaySec = remember {
            mutableStateOf(true)
        }
        // Captured only on first composition, so the identity check later compares every new
        // selection against the activity selected when the screen opened.
        val lastPlayedData = remember { viewModel.selectedActivity.value }

        // Looked up once for each back stack entry. Navigation throws when no such destination is
        // on the back stack, and the catch turns that into null.
        val playerEntry = remember(entry) {
            try {
                navController.getBackStackEntry<Screens.SeriesSleepPlayer>()
            } catch (e: Exception) {
                null
            }
        }
        // With no entry, player is null and each route value below falls back to false or an empty
        // string.
        val player = playerEntry?.toRoute<Screens.SeriesSleepPlayer>()

        // Negative start indexes are clamped, so -1 gives 0 and 3 stays 3. Being remembered
        // without keys, the value is read from the route only once and is then changed through the
        // series and item actions.
        val initialItemIndex = remember {
            mutableIntStateOf(
                if (player == null || player.indexOfItemToStart < 0) 0
                else player.indexOfItemToStart
            )
        }
        val shouldScroll = player?.shouldScroll ?: false
        val isFromDeeplink = player?.isFromDeeplink ?: false
        val seriesId = player?.seriesId ?: ""
        val activityToPlayId = player?.activityToPlayId ?: ""
        val imFrom2 = player?.imFrom ?: ""
        val pageFrom = player?.subSection ?: ""
        val isNewJourney = player?.isNewJourney ?: false
        val isLastJourney = player?.isLastJourney ?: false
        val journeyId = player?.journeyId ?: ""
        val journeyName = player?.journeyName ?: ""
        val stageId = player?.stageId ?: ""
        val subGoal = player?.subGoal ?: ""
        val subGoalName = player?.subGoalName ?: ""
        val isJourneyCompletedCall = player?.isJourneyCompletedCall ?: false
        // Must be a ComponentActivity, because the cast below scopes AudioViewModel to the
        // activity rather than to this back stack entry.
        val context2 = LocalContext.current
        val sleepUiState = viewModel.readOnlyState.collectAsState()
        val audioViewModel = hiltViewModel<AudioViewModel>(context2 as ComponentActivity)
        val audioPlayerStates = audioViewModel.playerStates.collectAsState()
        val activityResponse = viewModel.selectedActivity.collectAsState()

        // Shared with the parent graph's entry when it is on the back stack.
        val parentRoute = entry.destination.parent?.route
        // With no parent graph, the view model is scoped to the current owner. Otherwise the
        // parent entry's scope is used when getSafeBackStackEntry finds it, falling back to the
        // current owner when it returns null.
        val meditationViewModel: MeditationViewModel = if (parentRoute == null) {
            hiltViewModel()
        } else {
            val parentEntry = remember(entry) {
                navController.getSafeBackStackEntry(parentRoute)
            }
            parentEntry?.let { hiltViewModel<MeditationViewModel>(it) } ?: hiltViewModel()
        }

        // Read only for coachStats, to tell whether the playing coach is followed.
        val filterState = meditationViewModel.filterFlow.collectAsState()

        // The current id is a string: "17" matches the activity with id 17, while an empty or
        // non-numeric id becomes null, so no activity matches and playingActivity is null.
        val playingActivity = sleepUiState.value.activities.firstOrNull {
            it.id == audioViewModel.currentActivityId().toIntOrNull()
        }
        // Restarts each time the playing activity's coach id changes, including a change to or
        // from null.
        LaunchedEffect(
            playingActivity?.coachId,
            block = effectBlock(
                remember(playingActivity, meditationViewModel) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$1$1`(null, meditationViewModel, playingActivity)
                }
            ),
        )

        val activityReward = audioViewModel.activityReward.collectAsState()

        // Recomputed whenever the reward changes: Coins(50) gives 50, and any other reward is read
        // as Xp, so Xp(20) gives 20.
        val rewardAmount = remember(activityReward.value) {
            mutableIntStateOf(
                if (activityReward.value is ActivityReward.Coins) {
                    (activityReward.value as ActivityReward.Coins).coins
                } else (activityReward.value as ActivityReward.Xp).xp
            )
        }
        // This and the states below are created once and shared by reference with the effects and
        // callbacks that follow; they are the only channel between those pieces.
        val rewardAnimIndex = remember { mutableIntStateOf(0) }
        val coinCount = remember { mutableIntStateOf(0) }

        val isLongPressedToBoost = remember { mutableIntStateOf(0) }
        val mPositionOffset = remember { mutableStateOf(false) }

        // Keyed on Unit, so the effect runs once when the screen enters composition and its
        // dispose step runs once when it leaves. Later rebuilds of the remembered effect object
        // are ignored, and the values captured at first composition are the ones used.
        DisposableEffect(
            Unit,
            effect = remember(
                context,
                audioViewModel,
                sleepUiState,
                imFrom2,
                viewModel,
                eventHelper,
                journeyId,
                pageFrom,
                stageId,
                journeyName,
                subGoal,
                subGoalName,
                context2,
                isLastJourney,
                isJourneyCompletedCall,
            ) {
                SleepPlayerDisposableEffect(
                    context,
                    audioViewModel,
                    mPositionOffset,
                    sleepUiState,
                    imFrom2,
                    viewModel,
                    eventHelper,
                    journeyId,
                    pageFrom,
                    stageId,
                    journeyName,
                    subGoal,
                    subGoalName,
                    context2,
                    isLastJourney,
                    isJourneyCompletedCall,
                    0,
                )
            },
        )

        // isEnded() is read during composition, so the effect restarts only when a recomposition
        // sees a changed result.
        LaunchedEffect(
            audioViewModel.isEnded(),
            block = effectBlock(
                remember(audioViewModel) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$3$1`(audioViewModel, isLongPressedToBoost, coinCount, null)
                }
            ),
        )

        // Restarts when either reward availability or the reward value changes, and shares
        // rewardAnimIndex and rewardAmount with the screen's actions.
        LaunchedEffect(
            audioViewModel.isRewardAvailable(),
            activityReward.value,
            block = effectBlock(
                remember(audioViewModel, activityReward, rewardAmount) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$4$1`(
                        audioViewModel,
                        activityReward,
                        rewardAnimIndex,
                        rewardAmount,
                        null,
                    )
                }
            ),
        )

        // Runs once per entry into composition with the route's series id, target activity and
        // scroll flag.
        LaunchedEffect(
            Unit,
            block = effectBlock(
                remember(seriesId, audioViewModel, imFrom2, viewModel, context, activityToPlayId, shouldScroll) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$5$1`(
                        seriesId,
                        audioViewModel,
                        imFrom2,
                        viewModel,
                        context,
                        activityToPlayId,
                        shouldScroll,
                        null,
                    )
                }
            ),
        )

        // Reference identity, not equality: if the view model publishes a new object for the same
        // activity, the flag turns false and the effect below restarts.
        val isSameActivity = activityResponse.value === lastPlayedData
        // Keyed on both the activity id and the identity flag, so either a new id or a new object
        // for the same id starts the block again.
        LaunchedEffect(
            activityResponse.value?.id,
            isSameActivity,
            block = effectBlock(
                remember(
                    audioViewModel,
                    activityResponse,
                    isSameActivity,
                    context,
                    imFrom2,
                    navController,
                    context2,
                    eventHelper,
                    coroutineScope,
                    journeyId,
                    pageFrom,
                    stageId,
                    journeyName,
                    subGoal,
                    subGoalName,
                    isLastJourney,
                    isJourneyCompletedCall,
                ) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$6$1`(
                        audioViewModel,
                        isSameActivity,
                        context,
                        imFrom2,
                        navController,
                        context2,
                        eventHelper,
                        coroutineScope,
                        activityResponse,
                        journeyId,
                        pageFrom,
                        stageId,
                        journeyName,
                        subGoal,
                        subGoalName,
                        isLastJourney,
                        isJourneyCompletedCall,
                        showFiltersPlaySec,
                        null,
                    )
                }
            ),
        )

        val longPressActivityState = remember {
            mutableStateOf(false)
        }

        // Runs once, with the long-press state it may update for the rest of the screen's life.
        LaunchedEffect(
            Unit,
            block = effectBlock(
                remember(audioViewModel) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$7$1`(audioViewModel, longPressActivityState, null)
                }
            ),
        )

        // Restarts whenever a recomposition sees the play state flip.
        LaunchedEffect(
            audioViewModel.isPlaying(),
            block = effectBlock(
                remember(audioViewModel, viewModel) {
                    `LevelNavGraphKt$LevelNavGraph$9$2$1$64$8$1`(audioViewModel, viewModel, null)
                }
            ),
        )

        val superSoulProduct = sleepUiState.value.superSoulProduct
        val isSuperSoulEnabled = sleepUiState.value.isSuperSoulEnabled
        val isPositionOffset = mPositionOffset.value
        val activityStates = sleepUiState.value.activityStates
        val isLongPressed = longPressActivityState.value
        val playerStates = audioPlayerStates.value
        val insideImage = viewModel.selectedActivity.value?.insideImage ?: ""
        val isPlaying = audioViewModel.isPlaying()
        // Prefers the activity whose id matches the audio player's current id and falls back to
        // the selected activity when none matches.
        val currentActivity = viewModel.readOnlyState.value.activities.firstOrNull {
            it.id == audioViewModel.currentActivityId().toIntOrNull()
        } ?: activityResponse.value
        val activities = sleepUiState.value.activities
        val activityLabels = sleepUiState.value.activityLabels
        val isLoading = sleepUiState.value.isLoading
        val languageCode = sleepUiState.value.languageCode
        val multiLanguageResponse = sleepUiState.value.multiLanguageResponse
        // Only an isFollowed of exactly 1 counts as followed; missing stats give false.
        val isCoachFollowed = filterState.value.coachStats?.isFollowed == 1
        val activityName = sleepUiState.value.selectedActivity?.name ?: ""
        val screenName = viewModel.screenName()

        // Holds the showFiltersPlaySec state itself, so its writes are seen by every other holder
        // of that state.
        val onAudioState = remember(audioViewModel) {
            AudioStateAction(audioViewModel, showFiltersPlaySec, 0)
        }

        val onPlayerNavigation = remember(
            viewModel,
            context,
            audioViewModel,
            context2,
            navController,
            shouldScroll,
            isFromDeeplink,
            imFrom2,
            eventHelper,
        ) {
            // Receives longPressActivityState directly rather than as a remember key, because that
            // state object never changes after the first composition.
            SleepPlayerNavigationAction(
                viewModel,
                context,
                audioViewModel,
                context2,
                navController,
                shouldScroll,
                isFromDeeplink,
                imFrom2,
                eventHelper,
                longPressActivityState,
            )
        }

        val onSeriesAction = remember(
            sleepUiState,
            audioViewModel,
            viewModel,
            context2,
            context,
            navController,
            subGoal,
            imFrom2,
            pageFrom,
            eventHelper,
            isNewJourney,
            isJourneyCompletedCall,
            journeyId,
            stageId,
            journeyName,
            subGoalName,
        ) {
            // Receives the shared offset, coin count, reward animation index, start index and
            // filter flag states, so it can change several of the flags the effects also use.
            SleepSeriesAction(
                audioViewModel,
                viewModel,
                context2,
                sleepUiState,
                mPositionOffset,
                context,
                navController,
                subGoal,
                imFrom2,
                pageFrom,
                eventHelper,
                isNewJourney,
                isJourneyCompletedCall,
                coinCount,
                rewardAnimIndex,
                initialItemIndex,
                showFiltersPlaySec,
                journeyId,
                stageId,
                journeyName,
                subGoalName,
            )
        }

        val onActivityEvent = remember(
            activityResponse,
            sleepUiState,
            context2,
            eventHelper,
            viewModel,
        ) {
            SleepActivityEventAction(context2, eventHelper, viewModel, activityResponse, sleepUiState, 0)
        }

        val onSleepEvent = remember(
            eventHelper,
            activityResponse,
            viewModel,
            context2,
        ) {
            SleepEventAction(eventHelper, activityResponse, viewModel, context2, 2)
        }

        val onAudioSleepAction = remember(
            audioViewModel,
            viewModel,
            context,
        ) {
            AudioSleepAction(audioViewModel, 1, viewModel, context)
        }

        val onMeditationAction = remember(
            context,
            meditationViewModel,
        ) {
            MeditationContextAction(1, meditationViewModel, context)
        }

        val onPlayerItemAction = remember(
            audioViewModel,
            viewModel,
        ) {
            // The leading 4 and the 3 in onContextItemAction select different
            // SleepPlayerItemAction constructors; what those integers mean is not shown here.
            SleepPlayerItemAction(4, audioViewModel, viewModel, initialItemIndex, showFiltersPlaySec)
        }

        val onActivityItemClick = remember(
            eventHelper,
            viewModel,
            context2,
            context,
            audioViewModel,
            navController,
        ) {
            ActivityClickAction(eventHelper, viewModel, context2, context, audioViewModel, navController, 11)
        }

        val onContextItemAction = remember(
            eventHelper,
            context,
            viewModel,
            context2,
        ) {
            SleepPlayerItemAction(3, context2, viewModel, context, eventHelper)
        }

        val onItemEvent = remember(
            sleepUiState,
            context2,
            eventHelper,
            activityResponse,
            viewModel,
        ) {
            SleepItemEventAction(context2, eventHelper, viewModel, sleepUiState, activityResponse, 0)
        }

        val onTrackEvent = remember(
            eventHelper,
            viewModel,
            context2,
        ) {
            SleepTrackEventAction(eventHelper, 1, viewModel, context2)
        }

        val onSleepSelection = remember(viewModel) {
            SleepViewModelAction(viewModel, 1)
        }

        // Remembered without keys, because the state it writes is itself remembered without keys.
        val onLongPressChange = remember {
            StateUpdateAction(longPressActivityState, 9)
        }

        val onPositionOffsetChange = remember {
            StateUpdateAction(mPositionOffset, 10)
        }

        val onSleepUpdate = remember(viewModel) {
            SleepViewModelAction(viewModel, 2)
        }

        val onContextEvent = remember(
            eventHelper,
            viewModel,
            context,
            context2,
        ) {
            SleepContextEventAction(1, context2, viewModel, context, eventHelper)
        }

        // Rebuilt only if the nav controller instance changes.
        val onNavControllerAction = remember(navController) {
            NavControllerAction(navController, 6)
        }

        // Over sixty positional arguments; every null and false placeholder must stay in place, or
        // later callbacks would land on the wrong parameters.
        LevelPlayerScreen(
            5,
            true,
            false,
            currentActivity,
            playerStates,
            isPlaying,
            insideImage,
            imFrom2,
            activityName,
            onAudioState,
            null,
            onPlayerNavigation,
            null,
            onSeriesAction,
            null,
            isLoading,
            onActivityEvent,
            onSleepEvent,
            null,
            null,
            null,
            false,
            languageCode,
            multiLanguageResponse,
            onAudioSleepAction,
            false,
            isCoachFollowed,
            onMeditationAction,
            activities,
            onPlayerItemAction,
            activityStates,
            activityLabels,
            onActivityItemClick,
            onContextItemAction,
            onItemEvent,
            onTrackEvent,
            onSleepSelection,
            onLongPressChange,
            isLongPressed,
            isPositionOffset,
            onPositionOffsetChange,
            null,
            screenName,
            onSleepUpdate,
            isSuperSoulEnabled,
            onContextEvent,
            superSoulProduct,
            null,
            onNavControllerAction,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            eventHelper,
            audioViewModel,
        )
    }

    /**
     * Shows the widget info screen with a back callback and a widget action built from the today
     * view model and the stored callback.
     */
    @Composable
    private fun WidgetInfoContent() {
        val viewModel = host as TodayViewModel
        val onNavigate = extra as Function1<*, *>

        val onBack = remember(navController) {
            NavControllerCallback(navController, 27)
        }
        // Rebuilt if either the view model or the stored callback changes, so the screen never
        // holds an outdated pair.
        val onWidgetAction = remember(viewModel, onNavigate) {
            TodayWidgetAction(viewModel, onNavigate, 0)
        }
        WidgetInfoScreen(eventHelper, null, onBack, onWidgetAction)
    }

    /**
     * Runs for kind 3 when the coach screen reports a tap: it records two events, then opens the
     * activity details screen.
     */
    private fun handleActivityClick(
        activity: ActivityResponse,
        isSeeAll: Boolean,
        isPro: Boolean,
        subSection: String,
    ) {
        // Valid only for kind 3, where host is the LevelContext and extra the filter State.
        val context = host as LevelContext
        @Suppress("UNCHECKED_CAST")
        val filterState = extra as State<FilterState>

        eventHelper.callPageVisitOnActivityClick(
            context,
            activity,
            "Coach Details",
            subSection,
        )
        // Sends each filter key with only its value's name, for example a key "duration" mapped to
        // an entry named "10 min" goes as "duration" to "10 min". An empty filter map is still
        // sent, as an empty map.
        eventHelper.filterSelected(
            "Coach Details",
            "Mind",
            filterState.value.filters.mapValues { it.value.name },
        )
        // Called after both events, so they are recorded before navigation starts; isSeeAll and
        // isPro come straight from the tap.
        navigateToActivityDetails(
            context = context,
            eventHelper = eventHelper,
            imFrom = "Coach Details",
            subSection = subSection,
            navController = navController,
            activityResponse = activity,
            isSeeAll = isSeeAll,
            isPro = isPro,
        )
    }

    // Runs composable content against the composer handed to this lambda.
    @Suppress("UNCHECKED_CAST")
    private fun composeWith(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    // The effect bodies are compiled suspend lambdas of the navigation graph.
    @Suppress("UNCHECKED_CAST")
    private fun effectBlock(block: Any): suspend CoroutineScope.() -> Unit =
        block as suspend CoroutineScope.() -> Unit
}
