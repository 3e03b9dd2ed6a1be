/*
 * Updates a Compose state and sends a value to an onEvent callback when the user acts on payment
 * errors or a text input. For id 0 the state is treated as a visibility flag and the event object
 * is PaymentPageEvents.ClearErrors. For the other ids the state is treated as a text field, and
 * its String value is what onEvent receives.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelComposablesKt;

// Id 0 clears payment errors, id 1 clears and submits the input, other ids submit the input.
public final class ClearErrorsOrInputAction implements Function0 {
    public final int id;
    /**
     * Receives either the ClearErrors event object or a String, depending on the id, so the
     * callback must accept both shapes.
     */
    public final Function1 onEvent;
    /**
     * Must hold a String for ids other than 0, because those branches cast the value; any other
     * value throws ClassCastException.
     */
    public final MutableState state;

    /**
     * Id comes first here, unlike the other actions in this package, which take it last.
     */
    public ClearErrorsOrInputAction(int id, MutableState state, Function1 onEvent) {
        this.id = id;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                PaymentScreenKt.setVisibleState(this.state, false);
                this.onEvent.invoke(PaymentPageEvents.ClearErrors.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                MutableState referInput = this.state;
                Function1 onEvent = this.onEvent;
                List<String> list = LevelComposablesKt.howItWorksItems;
                // The value is cleared before it is read, so onEvent receives the just-cleared
                // value, not the text the user had typed.
                referInput.setValue("");
                onEvent.invoke((String) referInput.getValue());
                return Unit.INSTANCE;
            default:
                MutableState referInput2 = this.state;
                Function1 onEvent2 = this.onEvent;
                List<String> list2 = LevelComposablesKt.howItWorksItems;
                onEvent2.invoke((String) referInput2.getValue());
                return Unit.INSTANCE;
        }
    }
}
