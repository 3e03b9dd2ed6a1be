/*
 * Shows one of three payment-result screens, picked by screenType. A value of 0 shows the failed
 * screen, 1 shows the successful screen, and any other value shows the pending screen. Each branch
 * resolves its own MySubscriptionViewModel with the same lookup: parent graph entry first, then
 * the LocalViewModelStoreOwner. It then reads only the state its screen needs. The failed branch
 * remembers an effect tied to the stats holder plus retry and support callbacks. The successful
 * branch derives a payment date string and a back-home callback. The pending branch reads the user
 * and builds its own back-home callback. Each remembered object is rebuilt only when a captured
 * instance changes or its slot is empty.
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
import level.game.feature_my_subscription.presentation.UserStatsUiState
import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.payment_screens.CommonPaymentFailedScreen
import level.game.level_core.components.payment_screens.CommonPaymentPendingScreen
import level.game.level_core.components.payment_screens.CommonPaymentSuccessfulScreen
import level.game.level_core.domain.User
import level.game.level_core.extensions.getSafeBackStackEntry

import unnamed.LocalLevelContext

/**
 * screenType is a constructor val, so one instance always shows the same screen. navController is
 * captured by callbacks in every branch.
 */
class PaymentResultContent(
    val navController: NavHostController,
    val screenType : Int
): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * navBackStackEntry is used in every branch only to find the parent route and as the change
     * key for the cached parent entry.
     */
    override operator fun invoke(
        composableScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i11: Int
    ) {
        // Any value other than 0 and 1, negatives included, falls through to the pending screen.
        when(screenType){
            0 -> {
                // The view model is taken from the parent graph's entry when the destination
                // yields a parentRoute and that entry can be found. Otherwise it is taken from the
                // local owner.
                val mySubscriptionViewModel: MySubscriptionViewModel = run {
                    composer.startReplaceGroup(-929202176)
                    val destination = navBackStackEntry.b.c
                    val parentRoute = if (destination != null) {
                        destination.b_2.e
                    } else {
                        null
                    }
                    var viewModel: ViewModel? = null
                    if (parentRoute == null) {
                        composer.startReplaceGroup(-797652020)
                        // A missing owner makes this composition throw IllegalStateException.
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        // Owners that implement HasDefaultViewModelProviderFactory provide their
                        // own creation extras, and any other owner gets CreationExtras.Empty.
                        val extras = if (owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                        viewModel = UiHelpers.createViewModel(MySubscriptionViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        // The view model is shared through the parent graph's back stack entry when it exists.
                        val entryChanged = UiHelpers.startGroupAndCheckChanged(composer, 389910387, navBackStackEntry)
                        // The parent entry is cached, so the back stack is searched only on the
                        // first pass or after navBackStackEntry changes.
                        var rememberedEntry = composer.rememberedValue()
                        if (entryChanged || rememberedEntry === Composer.Empty) {
                            rememberedEntry = navController.getSafeBackStackEntry(parentRoute)
                            composer.updateRememberedValue(rememberedEntry)
                        }
                        val parentEntry = rememberedEntry as NavBackStackEntry?
                        if (parentEntry == null) {
                            // The null and non-null cases use different group keys, so the
                            // composer can tell them apart from one pass to the next.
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
                        // Entered when the parent entry gave no view model. The local owner then
                        // supplies it.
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

                // context is read here and captured by the support callback below.
                val context = composer.consume(LocalContext) as Context
                val userStatsUiState = SnapshotStateKt.b(mySubscriptionViewModel.statsFlow, composer)
                val userState = SnapshotStateKt.b(mySubscriptionViewModel.userState, composer)

                // The purchase state is read from the current stats value and passed alongside the
                // effect. The effect captures the holder and navController, not this value.
                val cancellationOfferPurchaseState = (userStatsUiState.value as UserStatsUiState).cancellationOfferPurchaseState
                // Both checks run on every pass because or does not short-circuit, which keeps
                // each check's slot in the same position.
                val effectChanged = composer.changed(userStatsUiState) or composer.changedInstance(navController)
                var paymentFailedEffect = composer.rememberedValue()
                if (effectChanged || paymentFailedEffect === Composer.Empty) {
                    paymentFailedEffect = PaymentFailedEffect(navController, userStatsUiState, null)
                    composer.updateRememberedValue(paymentFailedEffect)
                }
                EffectsKt.e(composer, cancellationOfferPurchaseState, paymentFailedEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>)

                // The retry callback captures only navController and is replaced only for a new
                // controller instance.
                val retryChanged = composer.changedInstance(navController)
                var onRetryClick = composer.rememberedValue()
                if (retryChanged || onRetryClick === Composer.Empty) {
                    onRetryClick = NavigationActionFunction(navController, 4)
                    composer.updateRememberedValue(onRetryClick)
                }

                // Rebuilt when either context or the view model instance differs. Those are the
                // two values it captures.
                val supportChanged = composer.changedInstance(context) or composer.changedInstance(mySubscriptionViewModel)
                var onSupportClick = composer.rememberedValue()
                if (supportChanged || onSupportClick === Composer.Empty) {
                    onSupportClick = ViewModelContextAction(context, mySubscriptionViewModel)
                    composer.updateRememberedValue(onSupportClick)
                }

                // User is the third argument, position 2, so its stability bits are shifted by 2 ×
                // 3 = 6.
                CommonPaymentFailedScreen(
                    onRetryClick as () -> Unit,
                    onSupportClick as () -> Unit,
                    userState.value as User,
                    composer,
                    User.`$stable` shl 6
                )
            }
            // The successful branch needs only the stats state and the LevelContext, not the user.
            1 -> {
                val mySubscriptionViewModel: MySubscriptionViewModel = run {
                    composer.startReplaceGroup(-929202176)
                    val destination = navBackStackEntry.b.c
                    // viewModel starts as null here, and the null-entry path below leaves it
                    // unassigned. In that case the local-owner fallback is the path that supplies
                    // the instance.
                    var viewModel: ViewModel? = null
                    val parentRoute = if (destination != null) {
                        destination.b_2.e
                    } else {
                        null
                    }
                    if (parentRoute == null) {
                        composer.startReplaceGroup(-797652020)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                        viewModel = UiHelpers.createViewModel(MySubscriptionViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        // Like the failed branch, the parent entry is cached and looked up again
                        // only when navBackStackEntry changes or the slot is empty.
                        val entryChanged = UiHelpers.startGroupAndCheckChanged(composer, 389910387, navBackStackEntry)
                        var rememberedEntry = composer.rememberedValue()
                        if (entryChanged || rememberedEntry === Composer.Empty) {
                            rememberedEntry = navController.getSafeBackStackEntry(parentRoute)
                            composer.updateRememberedValue(rememberedEntry)
                        }
                        val parentEntry = rememberedEntry as NavBackStackEntry?
                        if (parentEntry == null) {
                            composer.startReplaceGroup(-797500772)
                            composer.endReplaceGroup()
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
                        // Reached whenever the parent-entry path assigned nothing, because
                        // viewModel kept its initial null.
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
                // Only statsFlow is read in this branch, since the successful screen receives a
                // date string rather than a user.
                val mySubscriptionState = SnapshotStateKt.b(mySubscriptionViewModel.statsFlow, composer)
                val currentPaymentDate = (mySubscriptionState.value as UserStatsUiState).updatePaymentDate
                // Starts as "" and is replaced below only by a non-null paymentDate.
                var updatePaymentDate = ""
                // A null or empty updatePaymentDate gives "", and any other value passes through
                // unchanged. For example, a null field yields "", and a non-empty date string
                // reaches the screen as read.
                val paymentDate = if (currentPaymentDate != null && currentPaymentDate.length != 0) {
                    (mySubscriptionState.value as UserStatsUiState).updatePaymentDate
                } else {
                    ""
                }
                // The LevelContext is read from LocalLevelContext and captured, with
                // navController, by the back-home callback.
                val levelContext = composer.consume(LocalLevelContext) as LevelContext
                if (paymentDate != null) {
                    updatePaymentDate = paymentDate
                }

                // The back-home callback is rebuilt when either levelContext or navController is a
                // different instance.
                val backHomeChanged = composer.changedInstance(levelContext) or composer.changedInstance(navController)
                var onBackHomeClick = composer.rememberedValue()
                if (backHomeChanged || onBackHomeClick === Composer.Empty) {
                    // This branch builds DismissAndNavigateAction with 0, while the pending branch
                    // passes 1. The value is handed on unchanged.
                    onBackHomeClick = DismissAndNavigateAction(levelContext, navController, 0)
                    composer.updateRememberedValue(onBackHomeClick)
                }

                // updatePaymentDate is the only value from the view model that this screen
                // receives, passed after the composer and before the callback.
                CommonPaymentSuccessfulScreen(0, composer, updatePaymentDate, onBackHomeClick as () -> Unit)
            }
            else -> {
                // The pending branch resolves the view model the same way as the other two
                // branches and then reads only userState.
                val mySubscriptionViewModel: MySubscriptionViewModel = run {
                    composer.startReplaceGroup(-929202176)
                    val destination = navBackStackEntry.b.c
                    var viewModel: ViewModel? = null
                    val parentRoute = if (destination != null) {
                        destination.b_2.e
                    } else {
                        null
                    }
                    if (parentRoute == null) {
                        composer.startReplaceGroup(-797652020)
                        val owner = LocalViewModelStoreOwner.a(composer)
                            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val factory = HiltViewModelKt.a(owner, composer)
                        val extras = if (owner is HasDefaultViewModelProviderFactory) {
                            owner.defaultViewModelCreationExtras
                        } else {
                            CreationExtras.Empty
                        }
                        viewModel = UiHelpers.createViewModel(MySubscriptionViewModel::class.java, owner, factory, extras, composer)
                    } else {
                        // As in the other branches, the cached parent entry is refreshed only on
                        // the first pass or after navBackStackEntry changes.
                        val entryChanged = UiHelpers.startGroupAndCheckChanged(composer, 389910387, navBackStackEntry)
                        var rememberedEntry = composer.rememberedValue()
                        if (entryChanged || rememberedEntry === Composer.Empty) {
                            rememberedEntry = navController.getSafeBackStackEntry(parentRoute)
                            composer.updateRememberedValue(rememberedEntry)
                        }
                        val parentEntry = rememberedEntry as NavBackStackEntry?
                        if (parentEntry == null) {
                            composer.startReplaceGroup(-797500772)
                            composer.endReplaceGroup()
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
                        // viewModel is still null when no parent entry was found, so the local
                        // owner supplies the instance here.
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
                // userState is read so the pending screen shows the current user value.
                val userState = SnapshotStateKt.b(mySubscriptionViewModel.userState, composer)
                val levelContext = composer.consume(LocalLevelContext) as LevelContext

                // The back-home callback captures levelContext and navController and is replaced
                // when either instance changes.
                val backHomeChanged = composer.changedInstance(levelContext) or composer.changedInstance(navController)
                var onBackHomeClick = composer.rememberedValue()
                if (backHomeChanged || onBackHomeClick === Composer.Empty) {
                    onBackHomeClick = DismissAndNavigateAction(levelContext, navController, 1)
                    composer.updateRememberedValue(onBackHomeClick)
                }

                // User is the second argument, position 1, so its stability bits are shifted by 1
                // × 3 = 3.
                CommonPaymentPendingScreen(
                    onBackHomeClick as () -> Unit,
                    userState.value as User,
                    composer,
                    User.`$stable` shl 3
                )
            }
        }
    }
}
