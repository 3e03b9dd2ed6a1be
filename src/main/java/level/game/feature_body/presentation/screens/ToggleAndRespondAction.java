/*
 * Click handler that updates a Boolean state and then hands the stored activity to a callback.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ToggleAndRespondAction implements Function0 {
    public final MutableState state;
    public final ActivityResponse activity;
    public final Function1 onActivity;
    public final int type;

    public ToggleAndRespondAction(Function1 onActivity, ActivityResponse activityResponse, MutableState mutableState, int type) {
        // Tag 0 flips the state, and every other value clears it to false, so 1 and higher behave
        // alike.
        this.type = type;
        this.onActivity = onActivity;
        this.activity = activityResponse;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The current value must be a non-null Boolean, or the cast or unboxing throws
                // before the callback runs. The state is written first, so the callback sees the
                // new value if it reads it.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                this.onActivity.invoke(this.activity);
                return Unit.INSTANCE;
            case 1:
                // Clears rather than toggles, so repeated calls leave the state false.
                this.state.setValue(Boolean.FALSE);
                this.onActivity.invoke(this.activity);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.onActivity.invoke(this.activity);
                return Unit.INSTANCE;
        }
    }
}
