/*
 * Captures one FAQ item, a Typography and an expanded flag so that a FaqItem composable can run
 * later through a two-argument function that receives a Composer and an Integer. The variant
 * chosen at construction picks which screen's FaqItem runs: 0 selects the payment screen, and any
 * other value selects the upsell premium screen.
 */
package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_payments.data.PaymentFAQsListItem;

public final class PaymentFaqItemComposeLambda implements Function2 {
    public final int variant;
    public final PaymentFAQsListItem item;
    public final Typography typography;
    public final boolean expanded;

    /**
     * The changedFlags argument is not kept. invoke derives its flags from the constant 1 instead.
     */
    public PaymentFaqItemComposeLambda(PaymentFAQsListItem paymentFAQsListItem, Typography typography, boolean expanded, int changedFlags, int variant) {
        this.variant = variant;
        this.item = paymentFAQsListItem;
        this.typography = typography;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                PaymentScreenKt.FaqItem(this.item, this.typography, this.expanded, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UpsellPremiumScreenKt.FaqItem(this.item, this.typography, this.expanded, (Composer) obj, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
