/*
 * Handles a tap by running the action only while shownState is false, and only if at least one
 * second has passed since the time held in lastTapTimeState. The mode switch has two branches that
 * run the same check, so mode does not change the result. An accepted tap stores the current time
 * and marks the state as shown before the action runs. Later taps do nothing until shownState
 * becomes false again.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Tap handler that fires only while not yet shown, and at most once per second
public final class DebouncedTapHandler implements Function1<Offset, Object> {
    public final int mode;
    public final Function0<Unit> action;
    public final MutableState<Boolean> shownState;
    /**
     * Epoch milliseconds of the last accepted tap; a starting value of 0 lets the first tap pass
     * the one-second check.
     */
    public final MutableState<Long> lastTapTimeState;

    public DebouncedTapHandler(Function0<Unit> action, MutableState<Boolean> shownState,
            MutableState<Long> lastTapTimeState, int mode) {
        this.mode = mode;
        this.action = action;
        this.shownState = shownState;
        this.lastTapTimeState = lastTapTimeState;
    }

    @Override
    public final Object invoke(Offset offset) {
        switch (mode) {
            case 0: {
                long now = System.currentTimeMillis();
                // The tap offset is ignored. Example: with shown false, a last tap at 2000 and now
                // at 2500, the gap is 500, which is below 1000, so the tap is dropped.
                if (!shownState.getValue() && (now - lastTapTimeState.getValue()) >= 1000) {
                    lastTapTimeState.setValue(now);
                    shownState.setValue(true);
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                long now = System.currentTimeMillis();
                if (!shownState.getValue() && (now - lastTapTimeState.getValue()) >= 1000) {
                    lastTapTimeState.setValue(now);
                    shownState.setValue(true);
                    action.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
