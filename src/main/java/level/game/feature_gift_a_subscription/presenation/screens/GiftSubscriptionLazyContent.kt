/*
 * Builds the gift-subscription screen by adding items to a LazyListScope in a fixed order, each
 * item calling a composable lambda with the current composer. The class is itself a function of
 * LazyListScope, so it can be passed wherever a lazy list expects its content block. It takes all
 * data and callbacks through its constructor, reads the state once per call and keeps nothing
 * between calls. Whether the state holds an unredeemed coupon decides two things: whether the
 * coupon item appears and where the redeem item goes.
 */
package level.game.feature_gift_a_subscription.presenation.screens

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import level.game.feature_gift_a_subscription.data.UnRedeemedCoupon
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import unnamed.ScreenContentLambda

class GiftSubscriptionLazyContent(
    private val state: GiftASubscriptionState,
    private val spacing: Dp,
    private val typography: Typography,
    private val onItemSelected: (Int) -> Unit,
    private val context: Context,
    private val onRedeemClick: () -> Unit,
    private val onGiftClick: () -> Unit,
    private val onOpenGiftList: () -> Unit,
    private val horizontalPadding: Dp,
    private val onPurchase: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { ActivityCallback(spacing, state, 1).invoke(this, currentComposer, 0) }
        // Read once so both null checks see the same value. With a coupon present the items are
        // callback, coupon, gift list, lambda1, pager, redeem, lambda2; without one, redeem moves
        // to second and there is no coupon item.
        val coupon: UnRedeemedCoupon? = state.unRedeemedCoupon
        if (coupon != null) {
            lazyListScope.item {
                androidx.compose.foundation.contextmenu.b(16, coupon, typography, onItemSelected, context)
                    .invoke(this, currentComposer, 0)
            }
        }
        // The redeem section sits at the top while no coupon is pending, otherwise near the bottom
        if (coupon == null) {
            lazyListScope.item { GiftRedeemContentLambda(0, onRedeemClick, onGiftClick).invoke(this, currentComposer, 0) }
        }
        lazyListScope.item { ScreenContentLambda(2, onOpenGiftList).invoke(this, currentComposer, 0) }
        lazyListScope.item { mainScreenLambda1() }
        lazyListScope.item {
            // The pager gets the whole state, not one field, plus the selection and purchase
            // callbacks.
            GiftProductsPagerItem(state, horizontalPadding, onItemSelected, onPurchase).invoke(this, currentComposer, 0)
        }
        if (coupon != null) {
            lazyListScope.item { GiftRedeemContentLambda(1, onRedeemClick, onGiftClick).invoke(this, currentComposer, 0) }
        }
        lazyListScope.item { mainScreenLambda2() }
    }
}
