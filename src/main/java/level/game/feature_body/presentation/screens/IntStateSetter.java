/*
 * Provides a one-argument callback that unboxes an Integer and writes it into a MutableIntState;
 * both modes do the same write, so the mode does not change what happens.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int mode;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A null or non-Integer argument throws here, before any state is written.
        int intValue = ((Integer) obj).intValue();
        switch (this.mode) {
            case 0:
                this.state.setIntValue(intValue);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(intValue);
                return Unit.INSTANCE;
        }
    }
}
