/*
 * Captures a whole FAQ response and a Typography so that a FaqSection composable can run later
 * with a supplied Composer. The variant decides which screen's section is drawn.
 */
package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_payments.data.PaymentFAQsResponse;

public final class PaymentFaqsComposeLambda implements Function2 {
    public final int variant;
    public final PaymentFAQsResponse response;
    public final Typography typography;

    /**
     * The changedFlags argument is not kept, so invoke's flags always come from
     * updateChangedFlags(1).
     */
    public PaymentFaqsComposeLambda(PaymentFAQsResponse paymentFAQsResponse, Typography typography, int changedFlags, int variant) {
        this.variant = variant;
        this.response = paymentFAQsResponse;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Variant 0 draws PaymentScreenKt.FaqSection. Any other value, for example 1 or 7, draws
        // UpsellPremiumScreenKt.FaqSection with the same response, typography and Composer.
        switch (this.variant) {
            case 0:
                PaymentScreenKt.FaqSection(response, typography, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UpsellPremiumScreenKt.FaqSection(this.response, this.typography, (Composer) obj, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
