/*
 * Suspend helpers that the free-trial screens use to react to view-model state. Two of them map
 * the current payment state to a result screen, and three send load events to the view model. The
 * navigation helpers read the state once, when called, so they must run after the state has
 * changed. States they do not handle leave navigation as it is.
 */
package level.game.feature_free_trial.presentation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.feature_free_trial.presentation.states.FreeTrialState
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun navigateOnPaymentState(
    navController: NavHostController,
    freeTrialState: State<FreeTrialState>
) {
    // Purchased and pending both clear the stack, so Back cannot reach the payment flow again. Any
    // other state does nothing.
    when (freeTrialState.value.currentPaymentState) {
        PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> navController.safeNavigate(Screens.FreeTrialSuccessfulScreen
        ) { popUpTo(0) }

        PaymentProcessor.ProductState.PRODUCT_STATE_PENDING -> navController.safeNavigate(Screens.FreeTrialPendingScreen
        ) { popUpTo(0) }

        PaymentProcessor.ProductState.PAYMENT_FAILED -> {
            // On failure the current screen is popped before the failed screen is opened, and its
            // back stack is cleared as well.
            navController.safePopBackStack()
            navController.safeNavigate(Screens.FreeTrialFailedScreen
            ) { popUpTo(0) }
        }

        else -> {

        }
    }
}

suspend fun trackRegistrationAndLoad(
    eventHelper: EventHelper,
    viewModel: FreeTrialViewModel
) {
    with(eventHelper) {
        pageVisitEvent(
            "Subscribe Trial Page",
            "Onb Registration"
        )
    }
    // The page visit is logged before data loading is requested.
    loadFreeTrialData(viewModel)
}

suspend fun loadFreeTrialData(viewModel: FreeTrialViewModel) {
    // Sends a single event only. What loading involves is up to the view model's onEvent.
    viewModel.onEvent(FreeTrialEvents.LoadData)
}

suspend fun loadFreeTrialExpiryDate(viewModel: FreeTrialViewModel) {
    viewModel.onEvent(FreeTrialEvents.GetFreeTrialExpiryDate)
}

suspend fun navigateOnPaymentResult(
    navController: NavHostController,
    freeTrialState: State<FreeTrialState>
) {
    // Works like navigateOnPaymentState but leads to the general payment result screens and has no
    // failed branch, so a failed payment only reaches the log.
    when (freeTrialState.value.currentPaymentState) {
        PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> navController.safeNavigate(Screens.PaymentSuccessScreen
        ) { popUpTo(0) }

        PaymentProcessor.ProductState.PRODUCT_STATE_PENDING -> navController.safeNavigate(Screens.PaymentPendingScreen
        ) { popUpTo(0) }

        else -> {
            // Logs the state that was not handled under the tag "PaymentPage" and does not
            // navigate.
            Log.d(
                "PaymentPage",
                freeTrialState.value.currentPaymentState.toString()
            )
        }
    }
}

/**
 * Leaves the free-trial flow for home. popUpTo(0) clears the whole back stack, so Back cannot
 * return into the trial pages.
 */
fun LevelContext.closeFreeTrial(navController: NavHostController) {
    // inclusive = true also removes the entry that popUpTo matches, so HomeScreen is left alone on
    // the stack.
    navController.safeNavigate(Screens.HomeScreen()) { popUpTo(0) { inclusive = true } }
}
