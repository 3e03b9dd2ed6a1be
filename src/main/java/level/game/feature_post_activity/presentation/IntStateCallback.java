/*
 * Forwards the current value of an int state to a one-argument callback. The value is read when
 * invoke runs, not when the object is built, so later state changes are seen; every caseIndex,
 * including the default, runs the same read-and-forward body.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntStateCallback implements Function0 {
    public final int caseIndex;
    public final Function1 $onValueChange;
    public final MutableIntState $valueState;

    public IntStateCallback(Function1 onValueChange, MutableIntState valueState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$onValueChange = onValueChange;
        this.$valueState = valueState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Boxed to Integer because Function1 takes an Object; with the state at 3 the
                // callback receives 3.
                Integer value = this.$valueState.getIntValue();
                // The callback's return value is ignored; when it returns normally, invoke returns
                // Unit.
                this.$onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer value = this.$valueState.getIntValue();
                this.$onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer value = this.$valueState.getIntValue();
                this.$onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Integer value = this.$valueState.getIntValue();
                this.$onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                Integer value = this.$valueState.getIntValue();
                this.$onValueChange.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
