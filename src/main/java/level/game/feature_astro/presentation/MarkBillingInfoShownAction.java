/*
 * Click handler that hides a billing notice and records that it was shown. It sets the first state
 * to false, sends MarkAlternateBillingInfoShown through the event callback, then passes the second
 * state and true to setBooleanState. Both kind branches run the same three steps, so kind does not
 * change the outcome.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_astro.events.AstroEvents;

public final class MarkBillingInfoShownAction implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final MutableState billingInfoState;
    public final MutableState infoVisibleState;

    public MarkBillingInfoShownAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onEvent = function1;
        this.billingInfoState = mutableState;
        this.infoVisibleState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is cleared before the event is sent, so it already reads false while
                // the event handler runs.
                this.billingInfoState.setValue(Boolean.FALSE);
                this.onEvent.invoke(AstroEvents.MarkAlternateBillingInfoShown.INSTANCE);
                AstroReportInfoKt.setBooleanState(this.infoVisibleState, true);
                return Unit.INSTANCE;

            default:
                this.billingInfoState.setValue(Boolean.FALSE);
                this.onEvent.invoke(AstroEvents.MarkAlternateBillingInfoShown.INSTANCE);
                AstroReportInfoKt.setBooleanState(this.infoVisibleState, true);
                return Unit.INSTANCE;
        }
    }
}
