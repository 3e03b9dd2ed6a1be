package level.game.feature_free_trial.presentation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import level.game.feature_free_trial.presentation.components.FreeTrialFailedScreen
import level.game.feature_free_trial.presentation.components.FreeTrialScreen
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * Navigation destination content for the free trial flow. Type 0 renders the base screen and any
 * other value renders the failure screen.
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
        when (type) {
            0 -> {
                val viewModel: FreeTrialViewModel = hiltViewModel()
                val state by viewModel.state.collectAsState()
                val userState by viewModel.userState.collectAsState()
                val productState = state.productState
                // Keyed on the product state, so each distinct state triggers at most one
                // navigation instead of one on every recomposition.
                LaunchedEffect(productState) {
                    when (state.productState) {
                        is PaymentProcessor.ProductState.ProductAvailable -> {
                            // Navigate to pages if success
                            navController.navigate(FreeTrialRouteType.FREE_TRIAL_PAGES.name) {
                                // The inclusive pop removes the base entry, so going back from the
                                // pages does not land on the base screen again.
                                popUpTo(FreeTrialRouteType.FREE_TRIAL_BASE.name) {
                                    inclusive = true
                                }
                            }
                        }

                        is PaymentProcessor.ProductState.ProductRequested -> {
                            // Do nothing
                        }

                        is PaymentProcessor.ProductState.ProductFailure -> {
                            // Navigate to failure
                            navController.navigate(FreeTrialRouteType.FREE_TRIAL_FAILED.name) {
                                popUpTo(FreeTrialRouteType.FREE_TRIAL_BASE.name) {
                                    inclusive = true
                                }
                            }
                        }

                        // Cancelling leaves the flow by popping the current entry, with no
                        // destination to replace it.
                        PaymentProcessor.ProductState.ProductCancelled -> {
                            // Leave the screen
                            navController.popBackStack()
                        }
                    }
                }
                // Keyed on Unit, so a single collector runs while this destination is composed and
                // is cancelled when it leaves.
                LaunchedEffect(Unit) {
                    eventHelper.events.collect { event ->
                        when (event) {

                            is Event.FreeTrialPopupDismissed -> viewModel.runOnViewThread {
                                viewModel.dismiss()
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }
                // A null user name is passed on as an empty string.
                FreeTrialScreen(
                    state = state,
                    onContinue = {
                        navController.popBackStack()
                    },
                    onCompleteFreeTrial = {
                        viewModel.completeFreeTrial(it)
                    },
                    onCompleteFreeTrialRedirect = {
                        eventHelper.trackFreeTrialRedirect()
                        navController.navigate(FreeTrialRouteType.FREE_TRIAL_PAGES.name) {
                            // The completion entry is removed as well, so going back from the
                            // pages skips it.
                            popUpTo(FreeTrialRouteType.FREE_TRIAL_COMPLETE.name) {
                                inclusive = true
                            }
                        }
                    },
                    eventHelper = eventHelper,
                    onDismiss = onDismiss,
                    currentUserName = userState.name ?: ""
                )
            }

            else -> {
                // Share the view model of the parent graph when there is one
                val parentRoute = entry.destination.parent?.route
                // A destination with no parent graph route keeps a view model scoped to its own
                // entry.
                val viewModel: FreeTrialViewModel = if (parentRoute == null) {
                    hiltViewModel()
                } else {
                    // The parent entry is looked up once per entry. If it is not on the back
                    // stack, the entry's own view model is used and state is not shared with the
                    // other flow screens.
                    val parentEntry = remember(entry) {
                        navController.getSafeBackStackEntry(parentRoute)
                    }
                    parentEntry?.let { hiltViewModel<FreeTrialViewModel>(it) } ?: hiltViewModel()
                }
                val context: Context = LocalContext.current
                val state by viewModel.state.collectAsState()
                val userState by viewModel.userState.collectAsState()
                val productState = state.productState
                // Only a product becoming available, for example after a retry, moves away from
                // the failure screen. Any other state keeps it shown.
                LaunchedEffect(productState) {
                    when (state.productState) {
                        is PaymentProcessor.ProductState.ProductAvailable -> {
                            // Navigate to pages if success
                            navController.navigate(FreeTrialRouteType.FREE_TRIAL_PAGES.name) {
                                popUpTo(FreeTrialRouteType.FREE_TRIAL_BASE.name) {
                                    inclusive = true
                                }
                            }
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }
                // Closing records the event before popping, so it is tracked even though the
                // screen leaves.
                FreeTrialFailedScreen(
                    onClose = {
                        eventHelper.trackFreeTrialClosed()
                        navController.popBackStack()
                    },
                    onRetry = {
                        viewModel.retryPurchase(context, onDismiss)
                    },
                    user = userState
                )
            }
        }
    }
}
