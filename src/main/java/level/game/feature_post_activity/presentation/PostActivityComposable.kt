/*
 * Hosts the post-activity screen for a navigation destination. It resolves a view model, reads the
 * PostActivity route arguments and starts loading the stats. For journey completion it logs a page
 * visit and pops straight back. Otherwise it passes the state, navigation callbacks and analytics
 * callbacks to PostActivityAffirmation. The navigation controller, event helper and today-refresh
 * action are injected once and shared by all of those callbacks.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getSafeBackStackEntry
import level.game.utils.TodayRefreshAction
import unnamed.LocalLevelContext

class PostActivityComposable(
    private val navController: NavHostController,
    private val eventHelper: EventHelper,
    private val actions: TodayRefreshAction
) {
    @Composable
    operator fun invoke(
        anim: AnimatedContentScope,
        backStak: NavBackStackEntry,
    ) {
        // Scope the view model to the route's back stack entry when it is still on the stack
        val viewModel = backStak.destination.route?.let {
            // remember keyed on backStak keeps the same entry lookup across recompositions of one
            // destination. A null entry falls through to the default hiltViewModel scope.
            val entry = remember(backStak) { navController.getSafeBackStackEntry(it) }
            entry?.let { routeEntry -> hiltViewModel<PostActivityViewModel>(routeEntry) }
        } ?: hiltViewModel<PostActivityViewModel>()
        val state by viewModel.state.collectAsState()
        val levelCtx = LocalLevelContext.current
        // If no PostActivity entry can be found, for example when none is on the back stack, the
        // exception becomes null, so every argument below falls back to its default.
        val postActivityEntry = remember(backStak) {
            try {
                navController.getBackStackEntry<Screens.PostActivity>()
            } catch (e: Exception) {
                null
            }
        }
        val args = postActivityEntry?.toRoute<Screens.PostActivity>()
        val isDfad = args?.isFromDfad ?: false
        val isFromJourneyCompletion = args?.isLastJourney ?: false
        val journeyId = args?.journeyId ?: ""
        // Example: with no route arguments the screen behaves as activity type 2, not from DFAD,
        // not from mantra, not a journey completion, and with an empty journey id.
        val activityType = args?.activityType ?: 2
        val isFromMantra = args?.isFromMantra ?: false
        val context = LocalContext.current

        // Keyed on Unit, so the stats load runs once when this composable enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadPostActivityStats(activityType)
        }
        LaunchedEffect(Unit) {
            // The journey-completion case logs its visit and leaves at once, and the check on
            // isFromJourneyCompletion below keeps the affirmation UI from composing for it.
            if (isFromJourneyCompletion) {
                eventHelper.pageVisitEvent("Journey Completion", "Post Activity", journeyId)
                navController.popBackStack()
            }
        }
        // wasActivitySkipped is read from this second collection, while the other fields come from
        // state; both observe the same view model flow.
        val latestState by viewModel.state.collectAsState()

        if (!isFromJourneyCompletion) {
            PostActivityAffirmation(
                activityType,
                latestState.wasActivitySkipped,
                state.activityName,
                state.userStreak,
                eventHelper,
                {
                    // Leaves the post-activity flow (the journey-completion case never shows
                    // this screen).
                    eventHelper.buttonClickedEvent("Continue", "Post Activity", journeyId)
                    navController.popBackStack()
                },
                {
                    // Each sheet action logs a page visit before navigating, so the event names
                    // the destination the user picked.
                    eventHelper.pageVisitEvent("Widget Info", "Post Activity")
                    navController.safeNavigate(Screens.WidgetInfoScreen)
                },
                {
                    eventHelper.pageVisitEvent("Set A Reminder", "Post Activity")
                    navController.safeNavigate(Screens.SetAReminderScreen())
                },
                {
                    eventHelper.pageVisitEvent("Referral", "Post Activity")
                    navController.safeNavigate(Screens.ReferralScreen())
                },
                state.backgroundImage,
                state.affirmation,
                state.completedDaysThisWeek.size,
                state.canAskForNotificationPermission,
                state.canAskForWidgetPermission,
                state.canAskForReminderPermission,
                state.canAskForReferralPermission,
                { viewModel.onNotificationPermissionDenied() },
                { viewModel.onWidgetPermissionDenied() },
                { viewModel.onReminderPermissionDenied() },
                { viewModel.onReferralPermissionDenied() },
                // The today screen refreshes its widget state once a widget is added.
                { actions.invoke() },
                { picture -> viewModel.shareImage(context, picture) },
                state.isLoading
            )
        }
    }
}
