/*
 * Renders the subscription-cancellation screen for one navigation destination. It first resolves a
 * MySubscriptionViewModel. It prefers the view model held by the parent graph's back stack entry
 * and otherwise falls back to the LocalViewModelStoreOwner. It then reads the view model's
 * userState and statsFlow holders, remembers two effect objects and five callback objects, and
 * passes them with the current state values to CancelSubsMemeScreen. Each remembered object is
 * kept in the composer's slot table and rebuilt only when one of the instances it captures changes
 * or its slot is still empty on the first composition.
 */
package level.game.feature_my_subscription

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4

import kotlinx.coroutines.CoroutineScope

import level.game.UiHelpers
import level.game.feature_my_subscription.presentation.CancelSubsMemeScreen
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.getSafeBackStackEntry

/**
 * The three constructor values are captured by the remembered callbacks below. Implementing
 * Function4 lets an instance stand in wherever a (scope, entry, composer, int) composable lambda
 * is expected, so invoke runs on each composition of the destination.
 */
class MySubscriptionScreenContent(
    val navController: NavHostController,
    val eventHelper: EventHelper,
    val onClose : () -> Unit
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override operator fun invoke(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i11: Int
    ) {
        // The view model is resolved three ways. When parentRoute is null, it comes from the local
        // owner. Otherwise it comes from the parent back stack entry, and if that entry is not
        // found it comes from the local owner again as a fallback.
        val mySubscriptionViewModel: MySubscriptionViewModel = run {
            composer.startReplaceGroup(-929202176)
            val destination = navBackStackEntry.b.c
            // parentRoute becomes null when the destination read from navBackStackEntry is null,
            // and that sends control to the local-owner branch.
            val parentRoute = if (destination != null) {
                destination.b_2.e
            } else {
                null
            }
            var viewModel: ViewModel? = null
            if (parentRoute == null) {
                // Each branch opens a group with its own key, so a different branch taken on a
                // later composition does not read slots written by the other branch.
                composer.startReplaceGroup(-797652020)
                val owner = LocalViewModelStoreOwner.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelKt.a(owner, composer)
                // Owners that implement HasDefaultViewModelProviderFactory supply their own
                // default creation extras, and any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                viewModel = UiHelpers.createViewModel(MySubscriptionViewModel::class.java, owner, factory, extras, composer)
            } else {
                // The view model is shared through the parent graph's back stack entry when it exists.
                val entryChanged = UiHelpers.startGroupAndCheckChanged(composer, 389910387, navBackStackEntry)
                // The parent entry is cached in the slot table. The back stack is searched again
                // only when navBackStackEntry differs from the last composition or the slot holds
                // Composer.Empty.
                var rememberedEntry = composer.rememberedValue()
                if (entryChanged || rememberedEntry === Composer.Empty) {
                    rememberedEntry = navController.getSafeBackStackEntry(parentRoute)
                    composer.updateRememberedValue(rememberedEntry)
                }
                // A null entry is accepted here and leads to the local-owner fallback below
                // instead of an exception.
                val parentEntry = rememberedEntry as NavBackStackEntry?
                if (parentEntry == null) {
                    // The null and non-null cases open groups with different keys, so the composer
                    // can tell on each pass which case was taken.
                    composer.startReplaceGroup(-797500772)
                    composer.endReplaceGroup()
                    viewModel = null
                } else {
                    composer.startReplaceGroup(-797500771)
                    viewModel = UiHelpers.createEntryViewModel(
                        MySubscriptionViewModel::class.java,
                        parentEntry,
                        HiltViewModelKt.a(parentEntry, composer),
                        parentEntry.defaultViewModelCreationExtras,
                        composer
                    )
                }
                // Entered when no view model came from the parent entry. The instance is then
                // taken from the local owner instead.
                if (viewModel == null) {
                    composer.startReplaceGroup(389917455)
                    val owner = LocalViewModelStoreOwner.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = HiltViewModelKt.a(owner, composer)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    viewModel = UiHelpers.createFallbackViewModel(MySubscriptionViewModel::class.java, owner, factory, extras, composer)
                } else {
                    composer.startReplaceGroup(389915781)
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
            }
            viewModel as MySubscriptionViewModel
        }

        // Both holders are kept as objects, and their .value is read further down on this pass.
        val userState = SnapshotStateKt.b(mySubscriptionViewModel.userState, composer)
        val userStatsUiState = SnapshotStateKt.b(mySubscriptionViewModel.statsFlow, composer)
        val context = composer.consume(LocalContext) as Context

        // The effect object captures only the view model, so it is rebuilt only for a different
        // view model instance and otherwise reused.
        val viewModelChanged = composer.changedInstance(mySubscriptionViewModel)
        var viewModelEffect = composer.rememberedValue()
        if (viewModelChanged || viewModelEffect === Composer.Empty) {
            viewModelEffect = ViewModelEffect(mySubscriptionViewModel, null)
            composer.updateRememberedValue(viewModelEffect)
        }
        EffectsKt.e(composer, Unit, viewModelEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

        // cancellationOfferPurchaseState is read from the current stats value and passed alongside
        // navigationEffect. navigationEffect captures the userStatsUiState holder itself rather
        // than a snapshot of its value.
        val cancellationOfferPurchaseState = (userStatsUiState.value as UserStatsUiState).cancellationOfferPurchaseState
        // The Boolean or does not short-circuit, so both checks run on every pass. Each check
        // records its value in the composer, and skipping one would shift every later slot read.
        val navigationChanged = composer.changed(userStatsUiState) or composer.changedInstance(navController)
        var navigationEffect = composer.rememberedValue()
        if (navigationChanged || navigationEffect === Composer.Empty) {
            navigationEffect = NavigationEffect(navController, userStatsUiState, null)
            composer.updateRememberedValue(navigationEffect)
        }
        EffectsKt.e(composer, cancellationOfferPurchaseState, navigationEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

        // user, canPurchaseCancellationOffer and uiState are all read from the current state
        // values and go straight into the screen call.
        val user = userState.value as User
        val canPurchaseCancellationOffer = (userStatsUiState.value as UserStatsUiState).canPurchaseCancellationOffer
        val uiState = userStatsUiState.value as UserStatsUiState

        // Each callback is keyed on exactly the instances it captures. Here a change in
        // eventHelper, the view model or context rebuilds CancelSubscriptionActions.
        val initiateCancelChanged = composer.changedInstance(eventHelper) or composer.changedInstance(mySubscriptionViewModel) or composer.changedInstance(context)
        var initiateCancel = composer.rememberedValue()
        if (initiateCancelChanged || initiateCancel === Composer.Empty) {
            initiateCancel = CancelSubscriptionActions(1, mySubscriptionViewModel, context, eventHelper)
            composer.updateRememberedValue(initiateCancel)
        }

        val canceledNavigateChanged = composer.changedInstance(navController)
        var canceledNavigateAction = composer.rememberedValue()
        if (canceledNavigateChanged || canceledNavigateAction === Composer.Empty) {
            // Only navController is captured, so only a new controller instance replaces this
            // callback.
            canceledNavigateAction = NavigationActionFunction(navController, 1)
            composer.updateRememberedValue(canceledNavigateAction)
        }

        // Rebuilt when eventHelper, the view model or navController changes, matching the three
        // instances it captures.
        val keepClickChanged = composer.changedInstance(eventHelper) or composer.changedInstance(mySubscriptionViewModel) or composer.changedInstance(navController)
        var onKeepClick = composer.rememberedValue()
        if (keepClickChanged || onKeepClick === Composer.Empty) {
            onKeepClick = KeepSubscriptionAction(eventHelper, mySubscriptionViewModel, navController, 1)
            composer.updateRememberedValue(onKeepClick)
        }

        // The purchase callback captures the view model and context and is replaced when either
        // instance differs.
        val purchaseOfferChanged = composer.changedInstance(mySubscriptionViewModel) or composer.changedInstance(context)
        var purchaseOffer = composer.rememberedValue()
        if (purchaseOfferChanged || purchaseOffer === Composer.Empty) {
            purchaseOffer = ViewModelContextAction(mySubscriptionViewModel, context, 1)
            composer.updateRememberedValue(purchaseOffer)
        }

        // onClose is checked with changed, which compares by equals, while the view model is
        // checked with changedInstance, which compares by reference.
        val dismissChanged = composer.changedInstance(mySubscriptionViewModel) or composer.changed(onClose)
        var dismiss = composer.rememberedValue()
        if (dismissChanged || dismiss === Composer.Empty) {
            dismiss = CancelSubscriptionDismissAction(0, mySubscriptionViewModel, onClose)
            composer.updateRememberedValue(dismiss)
        }

        // The arguments follow the screen's parameter order: the user, four callbacks, the offer
        // flag, the full ui state, eventHelper and dismiss, then the composer and a flag word. The
        // flag word carries three bits per parameter position. User sits at position 0 with shift
        // 0, and eventHelper sits at position 7, so its shift is 7 × 3 = 21.
        CancelSubsMemeScreen(
            user,
            initiateCancel as () -> Unit,
            canceledNavigateAction as () -> Unit,
            onKeepClick as () -> Unit,
            purchaseOffer as () -> Unit,
            canPurchaseCancellationOffer,
            uiState,
            eventHelper,
            dismiss as () -> Unit,
            composer,
            User.`$stable` or (EventHelper.`$stable` shl 21)
        )
    }
}
