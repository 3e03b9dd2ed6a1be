/*
 * Puts four small Compose callbacks behind one Function0, reading the two captured objects as
 * different types in each case. Variant 0 sends an event that moves the customise screen back one
 * step. Variant 1 and any value other than 0, 1 or 2 pass a captured Bubble or ActivityResponse to
 * a Function1. Variant 2 clears a boolean flag and steps an index down, stopping at zero. The
 * objects given to the constructor must match the casts for their variant, or invoke() throws
 * ClassCastException.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_astro.domain.Bubble;
import level.game.feature_astro.events.AstroEvents;
import level.game.feature_astro.events.AstroState;
import level.game.level_core.domain.ActivityResponse;

public final class AstroCallbackAction implements Function0 {
    public final Object $onFinish;
    public final Object $state;
    // Selects which callback invoke() runs.
    public final int variant;

    public AstroCallbackAction(int variant, Object state, Object onFinish) {
        this.variant = variant;
        this.$state = state;
        this.$onFinish = onFinish;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object onFinish = this.$onFinish;
        Object state = this.$state;
        switch (variant) {
            case 0: {
                Function1 onEvent = (Function1) state;
                AstroState astroState = (AstroState) onFinish;
                // The new number has no lower bound: 3 becomes 2, and 0 becomes -1.
                onEvent.invoke(new AstroEvents.OnCustomiseScreenChange(astroState.getCustomiseScreenNum() - 1));
                return Unit.INSTANCE;
            }
            case 1:
                ((Function1) state).invoke((Bubble) onFinish);
                return Unit.INSTANCE;
            case 2: {
                MutableState flagState = (MutableState) state;
                MutableIntState indexState = (MutableIntState) onFinish;
                // The flag is cleared first, whatever value the index holds.
                AstroStoriesScreenKt.setFlag(flagState, false);
                // Returns the index held before the decrement.
                int previous;
                // The index never goes below zero: 2 becomes 1, while 0 stays 0.
                if (indexState.getIntValue() > 0) {
                    previous = indexState.getIntValue();
                    indexState.setIntValue(previous - 1);
                } else {
                    previous = indexState.getIntValue();
                }
                // Unlike the other cases, this one returns a boxed Integer rather than Unit.
                return previous;
            }
            default:
                ((Function1) state).invoke((ActivityResponse) onFinish);
                return Unit.INSTANCE;
        }
    }
}
