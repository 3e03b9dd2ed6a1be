/*
 * Supplies the body of an AnimatedVisibility block that shows the cancel-subscription offer sheet
 * when the UI state carries discounted product data. It builds three click handlers, remembers
 * them across recompositions and hands them to CancelOfferBottomSheet. All three share the
 * showCancelSubscriptionOfferBottomSheet flag, which the dismiss handler sets to false. invoke
 * forwards the Function3 call, with its composer and change flags, to the composable content
 * lambda.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function3

import level.game.level_core.data.EventHelper

import app.screens.FreeTrialAction

class CancelOfferVisibility(
    private val state: UserStatsUiState,
    private val eventHelper: EventHelper,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val showCancelSubscriptionOfferBottomSheet: MutableState<Boolean>,
    private val index: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * When discountedProductData is null nothing is emitted, so the visible block stays empty.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val data = state.discountedProductData
        if (data != null) {
            // Index 0 selects DismissAction2 case 0 and any other index selects case 1. Both cases
            // log a "Dismiss" click for the offer sheet and then hide it by setting the shared
            // flag to false.
            val onCloseCancelSubscriptionOfferBottomSheetClicked =
                remember(eventHelper) {
                    DismissAction2(
                        if (index == 0) 0 else 1,
                        eventHelper,
                        showCancelSubscriptionOfferBottomSheet
                    )
                }
            // The confirm handler uses FreeTrialAction code 2 for index 0 and 3 otherwise. Keying
            // remember on eventHelper and onConfirm builds a new handler whenever either of them
            // changes.
            val onButtonClicked0 = remember(eventHelper, onConfirm) {
                FreeTrialAction(
                    if (index == 0) 2 else 3,
                    showCancelSubscriptionOfferBottomSheet,
                    onConfirm,
                    eventHelper
                )
            }
            // The redeem handler is wired to onCancel, not onConfirm, and uses code 1 for index 0
            // and 4 otherwise.
            val onRedeemClicked = remember(eventHelper, onCancel) {
                FreeTrialAction(
                    if (index == 0) 1 else 4,
                    showCancelSubscriptionOfferBottomSheet,
                    onCancel,
                    eventHelper
                )
            }
            CancelOfferBottomSheet(
                Modifier,
                data,
                { onCloseCancelSubscriptionOfferBottomSheetClicked() },
                { onButtonClicked0() },
                { onRedeemClicked() }
            )
        }
    }

    // Composable lambdas are compiled to functions that also take the composer and the change flags
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        i: Int,
    ) {
        (content as ComposableLambda).invoke(animatedVisibilityScope, composer, i)
    }
}
