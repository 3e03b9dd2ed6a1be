/*
 * Runs one of two click handlers that share a Boolean MutableState, with classId choosing which.
 * Branch 0 acts only while the state is false: it sets the state to true, then calls firstAction
 * when flag is false or secondAction when flag is true. Any other classId resets the state to
 * false and calls secondAction, with firstAction called first when flag is true. This reset lets
 * branch 0 fire again.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandToggleAction implements Function0 {
    public final int classId;
    /**
     * Must hold a non-null Boolean, because branch 0 casts and unboxes its value.
     */
    public final MutableState state;
    public final boolean flag;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ExpandToggleAction(boolean flag, Function0 firstAction, Function0 secondAction, MutableState state, int classId) {
        this.classId = classId;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                MutableState mutableState = this.state;
                // Runs only once, until the state is reset
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    // The state is set before either callback runs, so a repeat call made during
                    // or after the callback finds true and does nothing.
                    mutableState.setValue(Boolean.TRUE);
                    if (!this.flag) {
                        this.firstAction.invoke();
                    } else {
                        this.secondAction.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                if (this.flag) {
                    this.firstAction.invoke();
                }
                this.secondAction.invoke();
                return Unit.INSTANCE;
        }
    }
}
