/*
 * Updates one MutableState in a way chosen by caseIndex: mark a held PostActivityState as handled,
 * set a Boolean to true or false, or run and clear a pending action.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateUpdater implements Function0 {
    public final int caseIndex;
    public final MutableState $state$delegate;

    public MutableStateUpdater(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$state$delegate = state;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            // Changes a field of the held object in place without writing a new value to the
            // MutableState; a held value that is not a PostActivityState throws
            // ClassCastException.
            case 0:
                ((PostActivityState) this.$state$delegate.getValue()).isHandled = true;
                return Unit.INSTANCE;
            case 1:
                this.$state$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.$state$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3: {
                // Run the pending action once, then clear it
                MutableState state = this.$state$delegate;
                Function0 pendingAction = (Function0) state.getValue();
                if (pendingAction != null) {
                    pendingAction.invoke();
                }
                // Reached only if the action returns normally; an exception leaves it stored for
                // the next run.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            default:
                this.$state$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
