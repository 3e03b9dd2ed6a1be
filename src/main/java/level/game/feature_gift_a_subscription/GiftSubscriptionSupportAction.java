/*
 * Callback with two behaviours selected by kind. Kind 0 reports a cancelled payment through the
 * view model's stripePaymentProcessor. Any other kind opens a support email from an Android
 * Context with a one-element recipient list and two fixed strings.
 */
package level.game.feature_gift_a_subscription;

import android.content.Context;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel;
import level.game.level_core.extensions.HelperFunctionsKt;

public final class GiftSubscriptionSupportAction implements Function0 {
    public final int kind;
    /**
     * Typed Object because its meaning depends on kind: kind 0 needs a GiftSubscriptionViewModel
     * and every other kind needs a Context, otherwise the cast in invoke() throws
     * ClassCastException.
     */
    public final Object context;

    public GiftSubscriptionSupportAction(Object context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((GiftSubscriptionViewModel) this.context).stripePaymentProcessor.handlePaymentCancelled();
                return unit;
            default:
                HelperFunctionsKt.sendEmailToLevel((Context) this.context, CollectionsKt.listOf("support@app.example"), "Support", "Issue I am facing:");
                return unit;
        }
    }
}
