/*
 * Sends one reset event to onSelect and then calls onDone. Kind 0 sends ResetFailedPaymentState,
 * while kind 1 and every other kind send ResetRedemptionState.
 */
package level.game.feature_gift_a_subscription.presenation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents;

public final class ResetRedemptionCallback implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final Function0 onDone;

    public ResetRedemptionCallback(Function1 onSelect, Function0 onDone, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Shared by kind 1 and the default branch, which behave identically.
        GiftSubscriptionEvents.ResetRedemptionState resetRedemptionState = GiftSubscriptionEvents.ResetRedemptionState.INSTANCE;
        Function0 onDone = this.onDone;
        Function1 onSelect = this.onSelect;
        switch (this.kind) {
            case 0:
                // The event always goes out before onDone runs; for example, kind 1 calls
                // onSelect(ResetRedemptionState) and then onDone().
                onSelect.invoke(GiftSubscriptionEvents.ResetFailedPaymentState.INSTANCE);
                onDone.invoke();
                break;
            case 1:
                onSelect.invoke(resetRedemptionState);
                onDone.invoke();
                break;
            default:
                onSelect.invoke(resetRedemptionState);
                onDone.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
