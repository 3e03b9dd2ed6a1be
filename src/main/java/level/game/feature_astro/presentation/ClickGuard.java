/*
 * Wraps a click action with a guard whose value lives in a shared MutableState, and picks the
 * behaviour from mode. Modes 1 to 3 treat the state as a Boolean and run the action only while it
 * is false, setting it to true first. Mode 0 sets it to true and then runs the action, and mode 4
 * clears it and runs the action every time. Any other mode treats the state as a Number timestamp
 * in milliseconds.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Guards a click action, chosen by mode: fire once per flag, reset the flag and fire,
// or fire at most once per second
public final class ClickGuard implements Function0<Unit> {
    public final int mode;
    /**
     * Its value type depends on mode: a Boolean for modes 0 to 4, and a Number holding epoch
     * milliseconds for any other mode; a mismatch fails the cast in invoke.
     */
    public final MutableState state;
    public final Function0<Unit> action;

    /**
     * This constructor fixes mode at 4, so this guard clears the state and runs the action on
     * every click.
     */
    public ClickGuard(Function0<Unit> action, MutableState state) {
        mode = 4;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                state.setValue(Boolean.TRUE);
                if ((Boolean) state.getValue()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (!(Boolean) state.getValue()) {
                    // The flag is set before the action runs, so a nested call made from inside
                    // the action already finds it true and does nothing.
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                state.setValue(Boolean.FALSE);
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                // Example: a last fire stored at 5000 and now at 5999 gives a gap of 999, so
                // nothing happens; at 6000 the gap is 1000, so 6000 is stored and the action runs.
                long now = System.currentTimeMillis();
                if (now - ((Number) state.getValue()).longValue() >= 1000) {
                    state.setValue(now);
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets the caller choose any mode, including the timestamp mode that the two-argument
     * constructor cannot select.
     */
    public ClickGuard(Function0<Unit> action, MutableState state, int mode) {
        this.mode = mode;
        this.action = action;
        this.state = state;
    }
}
