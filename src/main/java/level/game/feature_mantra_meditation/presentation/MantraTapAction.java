/*
 * Counts taps in a MutableIntState owned by the caller and reports a fixed integer to onSelect.
 * The mode decides whether the report happens once or on every tap.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MantraTapAction implements Function0 {
    public final int mode;
    public final Function1 onSelect;
    public final MutableIntState tapCount;

    /**
     * tapCount is shared state. Increments persist between invocations and are visible to anything
     * else holding the same state.
     */
    public MantraTapAction(Function1 onSelect, MutableIntState tapCount, int mode) {
        this.mode = mode;
        this.onSelect = onSelect;
        this.tapCount = tapCount;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableIntState mutableIntState = this.tapCount;
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                // Reports the value only on the second tap
                if (mutableIntState.getIntValue() == 2) {
                    // A third tap moves the count to 3, so nothing is reported again unless the
                    // count is reset elsewhere.
                    this.onSelect.invoke(Integer.valueOf((int) (0 + 29)));
                }
                return Unit.INSTANCE;
            default:
                MutableIntState mutableIntState2 = this.tapCount;
                // Any non-zero mode increments the count and then reports 38 on every tap,
                // whatever the count is.
                mutableIntState2.setIntValue(mutableIntState2.getIntValue() + 1);
                int duration = 38;
                this.onSelect.invoke(Integer.valueOf((int) (0 + duration)));
                return Unit.INSTANCE;
        }
    }
}
