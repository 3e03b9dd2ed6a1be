/*
 * Builds the click handlers for the cancel-subscription and cancel-trial screens. Each function
 * captures its dependencies and returns a () -> Unit lambda that does nothing until a screen
 * invokes it. Every handler logs analytics through EventHelper first, then navigates, calls into
 * MySubscriptionViewModel, or both. State read inside the lambdas (uiState, levelContext.userType)
 * is read at click time, so a handler built once still reports the current value. The forward path
 * opens the reason screen and then the final screen, and the keep and continue exits all end on
 * Home.
 */
package level.game.feature_my_subscription

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Logs the cancel request and opens the cancel reason screen.
 */
fun onUserWantsToCancelSubscription(
    eventHelper: EventHelper,
    navController: NavHostController,
    uiState: State<UserStatsUiState>
): () -> Unit {
    return {
        // The button event and the page event carry the same pair of screen names, reason screen
        // first and cancel screen second, and both tag isTrail from the same state value.
        eventHelper.buttonClickedEvent(
            "Cancel Subscription Reason",
            "Cancel Subscription",
            extras = mapOf(
                "isTrail" to uiState.value.isTrailCancellation
            ),
        )
        eventHelper.pageVisitEvent(
            pageName = "Cancel Subscription Reason",
            imFrom = "Cancel Subscription",
            extras = mapOf(
                "isTrail" to uiState.value.isTrailCancellation
            )
        )
        // Both events are issued before the reason screen is requested, so they are logged
        // whatever the navigation does.
        navController.safeNavigate(
            Screens.CancelSubscriptionReasonScreen
        )
    }
}

/**
 * Logs the final cancel click and hands off to saveUserCancelledReason; this handler does no
 * navigation itself, so what the user sees next depends on which of the two callbacks the view
 * model invokes, if any.
 */
fun finalCancelConfirmationAction(
    eventHelper: EventHelper,
    viewModel: MySubscriptionViewModel,
    activity: Context
): () -> Unit {
    return {
        // Unlike the reason-screen handler, no isTrail extra is sent with this click.
        eventHelper.buttonClickedEvent(
            "Cancel Subscription",
            "Cancel Subscription Final"
        )


        // A cancellation the store must finish opens the Play Store subscription page; one the
        // server finished (Razorpay or Stripe) shows the cancelled toast.
        viewModel.saveUserCancelledReason(
            onCancellationSuccessful = {
                PlayStoreSubscriptionAction(activity, 0).invoke()

            },
            onRazorpayCancellationSuccessful = {
                PlayStoreSubscriptionAction(activity, 1).invoke()
            }
        )
    }
}

/**
 * Keep exit from the final screen; it matches reasonKeepSubscriptionAction and
 * KeepSubscriptionAction except for the second event label.
 */
fun finalCKeepSubscriptionAction(
    eventHelper: EventHelper,
    viewModel: MySubscriptionViewModel,
    navController: NavHostController
): () -> Unit {
    return {
        eventHelper
            .buttonClickedEvent(
                "Keep Subscription",
                "Cancel Subscription Final"
            )
        // The callback is empty and navigation follows right after this call, so nothing here
        // reacts to the outcome of the premium request and Home is opened whatever the result.
        viewModel.getSevenDaysPremium {}
        navController.safeNavigate(
            route = Screens.HomeScreen(),
            builder = {
                popUpTo(0) {
                    // Home is opened with popUpTo(0) inclusive, the same options every Home exit
                    // in this file uses.
                    inclusive = true
                }
            }
        )

    }
}

/**
 * Keep exit from the reason screen: same steps as finalCKeepSubscriptionAction, logged with the
 * reason screen as the second label.
 */
fun reasonKeepSubscriptionAction(
    eventHelper: EventHelper,
    viewModel: MySubscriptionViewModel,
    navController: NavHostController
): () -> Unit {
    return {
        eventHelper
            .buttonClickedEvent(
                "Keep Subscription",
                "Cancel Subscription Reason"
            )
        viewModel.getSevenDaysPremium {}
        navController.safeNavigate(
            route = Screens.HomeScreen(),
            builder = {
                popUpTo(0) {
                    inclusive = true
                }
            }
        )
    }
}

/**
 * Moves forward from the reason screen to the final confirmation screen, logging the click and the
 * page visit with the same label pair, final screen first.
 */
fun finalCancelConfirmationDismissAction(
    eventHelper: EventHelper,
    navController: NavHostController,
): () -> Unit {
    return {
        eventHelper.buttonClickedEvent(
            "Cancel Subscription Final",
            "Cancel Subscription Reason"
        )
        eventHelper.pageVisitEvent(
            pageName = "Cancel Subscription Final",
            imFrom = "Cancel Subscription Reason"
        )
        navController.safeNavigate(Screens.CancelSubscriptionFinalScreen)
    }
}


/**
 * The lambda is returned through an expression body, so its () -> Unit type is inferred; the
 * free-trial check runs separately for each of the two events, each time against the current
 * userType.
 */
fun continuePracticeActionIfTrail(
    eventHelper: EventHelper,
    levelContext: LevelContext,
    navController: NavHostController
) =
    {
        eventHelper.buttonClickedEvent(
            "Continue Practice",
            "Cancel Trail",
            extras = mapOf(
                "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
            )
        )
        eventHelper.pageVisitEvent(
            pageName = "Today",
            imFrom = "Cancel Trail",
            extras = mapOf(
                "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
            )
        )
        navController.safeNavigate(Screens.HomeScreen()){
            popUpTo(0){
                inclusive = true
            }
        }


    }

/**
 * Same shape as continuePracticeActionIfTrail, differing only in the button and origin labels; the
 * page event names Today while the route opened is HomeScreen.
 */
fun continueMeditatingActionIfTrail(
    eventHelper: EventHelper,
    levelContext: LevelContext,
    navController: NavHostController
) =
    {
        eventHelper.buttonClickedEvent(
            "Continue Meditating",
            "Cancel Trail Offer Cancelled",
            extras = mapOf(
                "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
            )
        )
        eventHelper.pageVisitEvent(
            pageName = "Today",
            imFrom = "Cancel Trail Offer Cancelled",
            extras = mapOf(
                "isTrail" to (levelContext.userType.value == LevelUserType.FREE_TRIAL_SUBSCRIBED)
            )
        )
        navController.safeNavigate(Screens.HomeScreen()){
                popUpTo(0){
                    inclusive = true
                }
        }

    }
