/*
 * Delivers the current String held in a Compose state to a click handler. Both kind branches do
 * the same thing.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BounceClickCallback implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final MutableState valueState;

    /**
     * The state is kept rather than its value, so each click reads the latest text.
     */
    public BounceClickCallback(int kind, MutableState valueState, Function1 onClick) {
        this.kind = kind;
        this.onClick = onClick;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the state holds something other than a String, this cast throws a
                // ClassCastException. A null value passes through to onClick.
                this.onClick.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
            default:
                this.onClick.invoke((String) this.valueState.getValue());
                return Unit.INSTANCE;
        }
    }
}
