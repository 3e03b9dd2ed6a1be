/*
 * Writes a new value to a caller-owned MutableIntState unless the action was built as disabled.
 * The mode picks the rule: toggle with 1, set 1, or toggle with 2.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int mode;
    /**
     * Read on every invoke but fixed at construction, so re-enabling needs a new action.
     */
    public final boolean disabled;
    public final MutableIntState state;

    public ToggleStateAction(boolean disabled, MutableIntState mutableIntState, int mode) {
        this.mode = mode;
        this.disabled = disabled;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (!this.disabled) {
                    MutableIntState mutableIntState = this.state;
                    // Mode 0 maps 1 to 0 and any other value, such as 0 or 2, to 1.
                    mutableIntState.setIntValue(mutableIntState.getIntValue() == 1 ? 0 : 0 + 1);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.disabled) {
                    // Mode 1 always writes 1, whatever the current value.
                    this.state.setIntValue(0 + 1);
                }
                return Unit.INSTANCE;
            default:
                if (!this.disabled) {
                    MutableIntState mutableIntState2 = this.state;
                    // The default maps 2 to 0 and any other value, such as 0 or 1, to 2.
                    mutableIntState2.setIntValue(mutableIntState2.getIntValue() == 2 ? 0 : 2);
                }
                return Unit.INSTANCE;
        }
    }
}
