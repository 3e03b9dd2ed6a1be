/*
 * Zero-argument callbacks that read or rewrite one shared MutableIntState, with variant choosing
 * the operation: increment, reset to 0, set to 2, switch between 5 and Integer.MAX_VALUE, or, for
 * variant 3, return a derived Integer without writing. Every variant but 3 returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateAction implements Function0 {
    public final int variant;
    public final MutableIntState counter;

    public IntStateAction(MutableIntState mutableIntState, int variant) {
        this.variant = variant;
        this.counter = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 1, 2, 4 and any value outside 0 to 8 increment; from Integer.MAX_VALUE an
        // increment wraps to Integer.MIN_VALUE.
        switch (this.variant) {
            case 0:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
            case 3:
                // Read only: a counter of 1 yields 1, any other value such as 0 or 3 yields
                // Integer.MAX_VALUE.
                return Integer.valueOf(counter.getIntValue() == 1 ? 1 : Integer.MAX_VALUE);
            case 4:
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 5:
                counter.setIntValue(0);
                return Unit.INSTANCE;
            case 6:
                counter.setIntValue(2);
                return Unit.INSTANCE;
            case 7:
                counter.setIntValue(0);
                return Unit.INSTANCE;
            case 8:
                // Example: 3 becomes 5, then 5 becomes Integer.MAX_VALUE, and the next call sets 5
                // again.
                counter.setIntValue(counter.getIntValue() != 5 ? 5 : Integer.MAX_VALUE);
                return Unit.INSTANCE;
            default:
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
