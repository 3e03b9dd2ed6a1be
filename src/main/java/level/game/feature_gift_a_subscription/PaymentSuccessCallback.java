/*
 * Forwards a successful payment result, cast to String, to the stripePaymentProcessor of the view
 * model it holds, then returns Unit.
 */
package level.game.feature_gift_a_subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel;

public final class PaymentSuccessCallback implements Function1 {
    public final GiftSubscriptionViewModel viewModel;

    public PaymentSuccessCallback(GiftSubscriptionViewModel giftSubscriptionViewModel) {
        this.viewModel = giftSubscriptionViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // A non-String result throws ClassCastException here, while null passes the cast and
        // reaches handlePaymentSuccess unchanged.
        this.viewModel.stripePaymentProcessor.handlePaymentSuccess((String) result);
        return Unit.INSTANCE;
    }
}
