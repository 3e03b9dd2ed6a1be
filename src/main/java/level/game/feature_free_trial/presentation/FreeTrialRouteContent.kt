/*
 * Renders either the free-trial timeline (type 0) or the payment-failure page (any other type) as
 * a navigation destination body, invoked through a composable lambda on the caller's composer.
 * Both pages collect FreeTrialViewModel state and call navigateOnPaymentState again each time
 * currentPaymentState changes. They pass it the State holder itself, not a snapshot. Purchases on
 * both pages go through FreeTrialBuyAction with the view model and the onDismiss callback. The
 * failure page prefers the view model held by the parent graph's back stack entry.
 */
package level.game.feature_free_trial.presentation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_free_trial.presentation.components.FreeTrialFailedScreen
import level.game.feature_free_trial.presentation.components.FreeTrialTimeline
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * onDismiss goes both to the timeline and to every purchase action, and eventHelper is used by the
 * first-composition effect and by the timeline.
 */
class FreeTrialRouteContent(
    @JvmField val type: Int,
    @JvmField val navController: NavHostController,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val eventHelper: EventHelper
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val body: @Composable () -> Unit = { Content(entry) }
        // Tracked lambda with a fixed key; composer and change flags come unchanged from the
        // navigation host.
        composableLambdaInstance(-1716435093, true, body).invoke(composer, changed)
    }

    @Composable
    private fun Content(entry: NavBackStackEntry) {
        when (type) {
            0 -> {
                val viewModel: FreeTrialViewModel = hiltViewModel()
                // Kept as a State holder instead of a delegated value because
                // navigateOnPaymentState is handed the holder itself.
                val state = viewModel.state.collectAsState()
                val userState by viewModel.userState.collectAsState()
                // Read during composition so each new payment state value becomes the key of the
                // effect below.
                val productState = state.value.currentPaymentState
                // Sends the page visit and loads the trial data once for this destination.
                LaunchedEffect(Unit) {
                    trackRegistrationAndLoad(eventHelper, viewModel)
                }
                // Restarts only when productState changes by equality; a repeated identical value
                // leaves the running effect alone.
                LaunchedEffect(productState) {
                    navigateOnPaymentState(navController, state)
                }
                val context: Context = LocalContext.current
                // userName here is the full name, not the first word used on the trial offer page
                // in FreeTrialPagesRoute.
                FreeTrialTimeline(
                    state = state.value,
                    onViewPlans = { SubscribeTrialAction(navController).invoke() },
                    onSelectPackage = { FreeTrialBuyAction(it, viewModel, onDismiss).invoke() },
                    onDismiss = onDismiss,
                    helper = eventHelper,
                    onStartTrial = {},
                    userName = userState.name ?: ""
                )
            }

            else -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    // Keyed on entry, so the parent lookup runs once per entry rather than on
                    // every recomposition.
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    // With no parent entry found, a view model scoped to this destination is used,
                    // which does not share state with the parent graph's instance.
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val context: Context = LocalContext.current
                val state = viewModel.state.collectAsState()
                val userState by viewModel.userState.collectAsState()
                // Example: a retry that moves the state away from PAYMENT_FAILED changes this key,
                // which restarts the effect below.
                val productState = state.value.currentPaymentState
                // Only a purchase completing, for example after a retry, moves away from the
                // failure screen.
                LaunchedEffect(productState) {
                    // A change back to PAYMENT_FAILED, for example when a retry fails again,
                    // leaves this page in place, while every other value is passed on.
                    if (productState != PaymentProcessor.ProductState.PAYMENT_FAILED) {
                        navigateOnPaymentState(navController, state)
                    }
                }
                // Cancel pops the failure screen; the other action retries the purchase.
                FreeTrialFailedScreen(
                    onCancel = {
                        navController.popBackStack()
                    },
                    onDismiss = {
                        FreeTrialBuyAction(context, viewModel, onDismiss).invoke()
                    },
                    user = userState
                )
            }
        }
    }
}
