/*
 * Routes each workout video destination to its screen by the integer it was built with: 0 composes
 * the landscape video player, 1 the start screen and any other value the portrait end screen. The
 * player reads its arguments from its own back stack entry and drives playback through a
 * VideoPlayerViewModel taken from the current ViewModelStoreOwner. The start and end screens read
 * most of their values from the WorkoutVideoParent entry found on the back stack. Callbacks are
 * remembered action objects that hold the navController, the eventHelper and route values, so each
 * is rebuilt only when one of its keys changes.
 */
package level.game.feature_media_player.video.ui

import android.content.pm.ActivityInfo
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.data.ActivityReward
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.LockScreenOrientation
import unnamed.LocalLevelContext
import unnamed.currentLevelContext

/**
 * Content of the workout video destinations: 0 is the player, 1 the start screen,
 * any other value the end screen.
 */
class WorkoutVideoNavigationContent(
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val screenKind: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // The graph invokes this object with (scope, back stack entry, composer, changed); the
    // destination's content is composed against that composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        ignored: Composer,
        unused: Int
    ) {
        // Content is wrapped in a composable lambda and called with the graph's composer and a
        // changed mask of 0, so it composes inside the caller's composition; the scope and the
        // incoming changed flags are ignored.
        val content: @Composable () -> Unit = { Content(backStackEntry) }
        (content as (Composer, Int) -> Unit).invoke(ignored, 0)
    }

    /**
     * screenKind is a constructor value, so one instance always composes the same screen;
     * backStackEntry supplies the route arguments of the player and end screens, while the start
     * screen reads only the parent entry.
     */
    @Composable
    private fun Content(backStackEntry: NavBackStackEntry) {
        when (screenKind) {
            0 -> {
                // The player locks landscape; the end screen locks portrait, and the skip action
                // sets portrait on the activity before it pops.
                LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                val context0 = currentLevelContext()
                val videoPlayerRoute = backStackEntry.toRoute<Screens.WorkoutVideoPlayer>()
                val localContext = LocalContext.current
                // Nullable text arguments are replaced with empty strings before they reach
                // VideoPlayerScreen; the id, journey and sub-goal fields below are passed exactly
                // as the route holds them.
                val workoutXp = videoPlayerRoute.activityXp ?: ""
                val category = videoPlayerRoute.category ?: ""
                val activityId = videoPlayerRoute.activityId ?: ""
                val subSection = videoPlayerRoute.subSection ?: ""
                val workoutName = videoPlayerRoute.videoTitle ?: ""
                val videoUrl = videoPlayerRoute.videoUrl ?: ""
                val trainerName = videoPlayerRoute.trainerName ?: ""
                // checkNotNull throws IllegalStateException with this message when no
                // ViewModelStoreOwner is provided, and the view model is scoped to that owner.
                val entry0 = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                val wVP = hiltViewModel<VideoPlayerViewModel>(entry0)
                val techniqueName = videoPlayerRoute.techniqueName ?: ""
                val isFromDownloads = videoPlayerRoute.isFromDownloads
                // collectAsState recomposes this destination whenever videoPlayerState emits, so
                // the playbackInfo passed below is the latest collected value.
                val playbackInfo by wVP.videoPlayerState.collectAsState()
                val techniqueId = videoPlayerRoute.techniqueId
                val videoLanguage = videoPlayerRoute.videoLanguage
                val imFrom = videoPlayerRoute.imFrom ?: ""
                val journeyId = videoPlayerRoute.journeyId
                val journeyName = videoPlayerRoute.journeyName
                val stageId = videoPlayerRoute.stageId
                val seriesId = videoPlayerRoute.seriesId
                val isLastJourney = videoPlayerRoute.isLastJourney
                val subGoal = videoPlayerRoute.subGoal
                val subGoalName = videoPlayerRoute.subGoalName
                val isSubGoalCompleted = videoPlayerRoute.isJourneyCompletedCall
                // reward keys the remember below, so a new reward value resets
                // remainingRewardCount to that reward's amount; for example, a Coins reward with
                // coins = 50 starts the count at 50.
                val reward by wVP.activityReward.collectAsState()
                // Starts from the coins or xp of the current reward
                var remainingRewardCount = remember(reward) {
                    mutableIntStateOf(
                        when (reward) {
                            is ActivityReward.Coins -> (reward as ActivityReward.Coins).coins
                            else -> (reward as ActivityReward.Xp).xp
                        }
                    )
                }
                // Both counters start at 0, survive recomposition and are handed to both the
                // reward and the completion effects, so those effects share the same state
                // holders.
                var animatedRewardValue = remember { mutableIntStateOf(0) }
                var gainedXp = remember { mutableIntStateOf(0) }

                // Keyed on the count's current int, so the effect is cancelled and relaunched
                // every time remainingRewardCount changes, including when a new reward resets it.
                LaunchedEffect(remainingRewardCount.intValue) {
                    rewardCounterEffect(
                        reward = reward,
                        animatedRewardValue = animatedRewardValue,
                        remainingRewardCount = remainingRewardCount,
                        gainedXp = gainedXp
                    )
                }

                // isJourneyCompleted() is called again on each recomposition, but the completion
                // effect restarts only when the returned value changes.
                val isJourneyCompleted = wVP.isJourneyCompleted()
                LaunchedEffect(isJourneyCompleted) {
                    workoutCompletionEffect(
                        wVP = wVP,
                        navController = navController,
                        isLastJourney = isLastJourney,
                        subGoal = subGoal,
                        isJourneyCompletedCall = isSubGoalCompleted,
                        animatedRewardValue = animatedRewardValue,
                        gainedXp = gainedXp
                    )
                }

                // Keyed on isFreeWorkout, so workoutEntryEffect runs on first composition and
                // again only if that result changes; it gets the level context, not the Android
                // one.
                val isFreeWorkout = wVP.isFreeWorkout()
                LaunchedEffect(isFreeWorkout) {
                    workoutEntryEffect(wVP = wVP, context = context0)
                }
                // Keyed on Unit, so this effect runs once when the destination enters composition
                // and recomposition never restarts it.
                LaunchedEffect(Unit) { workoutContextEffect(wVP = wVP, context = localContext) }

                // Arguments are positional, so their order must match VideoPlayerScreen's
                // parameter list. Playback controls forward straight to wVP, and
                // isJourneyCompleted and isCasting are queried afresh on each recomposition.
                VideoPlayerScreen(
                    subSection,
                    workoutName,
                    videoUrl,
                    trainerName,
                    category,
                    techniqueName,
                    activityId,
                    workoutXp,
                    videoLanguage,
                    imFrom,
                    techniqueId,
                    playbackInfo,
                    wVP.isJourneyCompleted(),
                    wVP.isCasting(),
                    wVP.exoPlayer,
                    { time: Float -> wVP.seekTo(time) },
                    { wVP.forward() },
                    { wVP.goBackward() },
                    { wVP.playOrPause() },
                    { wVP.onPlaybackSpeedChanged() },
                    { wVP.onCastClicked() },
                    journeyId,
                    journeyName,
                    stageId,
                    seriesId,
                    wVP::addVideoUrl,
                    remember(wVP, localContext, navController, subSection, eventHelper) {
                        // The skip action is remembered on its five inputs, so the same instance
                        // is reused until one of them changes.
                        WorkoutVideoSkipAction(
                            wVP,
                            localContext,
                            navController,
                            subSection,
                            eventHelper
                        )
                    },
                    isFromDownloads,
                    subGoal,
                    subGoalName,
                    isSubGoalCompleted,
                    isLastJourney
                )
            }
            1 -> {
                // getBackStackEntry throws when no WorkoutVideoParent entry is on the back stack;
                // the catch turns that into null, and every field below then takes its fallback
                // (empty text, false, or 0 for techniqueId). The lookup runs again only when
                // backStackEntry changes.
                val parentEntry = remember(backStackEntry) {
                    try {
                        navController.getBackStackEntry(Screens.WorkoutVideoParent::class)
                    } catch (e: Exception) {
                        null
                    }
                }
                val parentRoute = parentEntry?.toRoute<Screens.WorkoutVideoParent>()
                val presetXp = parentRoute?.activityXp ?: ""
                val id = parentRoute?.activityId ?: ""
                // category here comes from the parent's imFrom field, and it is also the origin
                // the back action receives.
                val category = parentRoute?.imFrom ?: ""
                val subSection = parentRoute?.subSection ?: ""
                val videoUrl = parentRoute?.videoUrl ?: ""
                val trainerName = parentRoute?.trainerName ?: ""
                val videoTitle = parentRoute?.videoTitle ?: ""
                val isFromDownloads = parentRoute?.isFromDownloads ?: false
                val techniqueId = parentRoute?.techniqueId ?: 0
                val techniqueName = parentRoute?.techniqueName ?: ""
                val journeyId = parentRoute?.journeyId ?: ""
                val isCompleted = parentRoute?.isCompleted ?: false
                val subGoal = parentRoute?.subGoal ?: ""
                val subGoalName = parentRoute?.subGoalName ?: ""
                val isJourneyCompletedCall = parentRoute?.isJourneyCompletedCall ?: false
                // System back runs WorkoutVideoBackAction with the origin and 0; the end screen
                // passes 1 instead, which is the only other difference between the two back
                // handlers.
                BackHandler(
                    onBack = remember(navController, category, eventHelper) {
                        WorkoutVideoBackAction(navController, category, eventHelper, 0)
                    }
                )
                // The start action is keyed on the parent route and on every value it forwards, so
                // a change to any of them builds a new action with fresh values; the order must
                // match WorkoutVideoStartAction's constructor.
                WorkoutVideoPlayerStartScreen(
                    remember(
                        navController,
                        parentRoute,
                        techniqueName,
                        journeyId,
                        id,
                        presetXp,
                        videoUrl,
                        trainerName,
                        category,
                        subSection,
                        videoTitle,
                        isFromDownloads,
                        techniqueId,
                        isCompleted,
                        subGoal,
                        subGoalName,
                        isJourneyCompletedCall
                    ) {
                        WorkoutVideoStartAction(
                            navController,
                            parentRoute,
                            techniqueName,
                            journeyId,
                            id,
                            presetXp,
                            videoUrl,
                            trainerName,
                            category,
                            subSection,
                            videoTitle,
                            isFromDownloads,
                            techniqueId,
                            isCompleted,
                            subGoal,
                            subGoalName,
                            isJourneyCompletedCall
                        )
                    }
                )
            }
            else -> {
                // Same parent lookup as the start screen: null when the parent is absent, in which
                // case every parent-derived value below takes its fallback.
                val parentEntry = remember(backStackEntry) {
                    try {
                        navController.getBackStackEntry(Screens.WorkoutVideoParent::class)
                    } catch (e: Exception) {
                        null
                    }
                }
                val entry1 = checkNotNull(LocalViewModelStoreOwner.current) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                hiltViewModel<VideoPlayerViewModel>(entry1)
                // The end screen reads LocalLevelContext.current directly, whereas the player gets
                // its level context through currentLevelContext().
                val context0 = LocalLevelContext.current
                val parentRoute = parentEntry?.toRoute<Screens.WorkoutVideoParent>()
                val activityId = parentRoute?.activityId ?: ""
                val videoUrl = parentRoute?.videoUrl
                val subSection = parentRoute?.subSection ?: ""
                val techniqueName = parentRoute?.techniqueName ?: ""
                val journeyName = parentRoute?.journeyName
                val seriesId = parentRoute?.seriesId
                val isLastJourney = parentRoute?.isLastJourney ?: false
                // Earnings and the sub-goal and journey-completion flags come from this
                // destination's own route, while ids and names come from the parent.
                // isLastJourney0 is the end route's flag and isLastJourney the parent's, and both
                // are forwarded.
                val endRoute = backStackEntry.toRoute<Screens.WorkoutVideoEndScreen>()
                val coinsEarned = endRoute.coinsEarned
                val xpEarned = endRoute.xpEarned
                val isLastJourney0 = endRoute.isLastJourney
                val subGoal = endRoute.subGoal ?: ""
                val isJourneyCompleted = endRoute.isJourneyCompletedCall
                val origin = parentRoute?.imFrom ?: ""
                // Portrait is locked here after the player's landscape lock.
                LockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                BackHandler(
                    onBack = remember(navController, origin, eventHelper) {
                        WorkoutVideoBackAction(navController, origin, eventHelper, 1)
                    }
                )
                // The end action is remembered on all fourteen forwarded values, so a change to
                // any one of them, such as a new coinsEarned, rebuilds WorkoutVideoEndAction; the
                // positional order must match its constructor.
                WorkoutVideoPlayerEndScreen(
                    remember(
                        eventHelper,
                        navController,
                        parentRoute,
                        activityId,
                        xpEarned,
                        coinsEarned,
                        isLastJourney0,
                        techniqueName,
                        subGoal,
                        origin,
                        subSection,
                        context0,
                        isLastJourney,
                        isJourneyCompleted
                    ) {
                        WorkoutVideoEndAction(
                            eventHelper,
                            navController,
                            parentRoute,
                            activityId,
                            xpEarned,
                            coinsEarned,
                            isLastJourney0,
                            techniqueName,
                            subGoal,
                            origin,
                            subSection,
                            context0,
                            isLastJourney,
                            isJourneyCompleted
                        )
                    }
                )
            }
        }
    }
}
