/*
 * Closes a piece of UI by resetting two Compose states. Kinds 0 and 1 clear a Boolean flag and
 * null the second state. Kind 2 and above reset the first state through
 * AstroStoriesScreenKt.setFlag and set the second state to false.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final int kind;
    public final MutableState primaryState;
    public final MutableState secondaryState;

    /**
     * The kind decides which pair of resets applies, so a caller must choose it to match what the
     * two states hold.
     */
    public DismissAction2(MutableState primaryState, MutableState secondaryState, int kind) {
        this.kind = kind;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.primaryState.setValue(Boolean.FALSE);
                // Here the second state holds a nullable value, and clearing it to null drops the
                // current selection along with the visibility flag.
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.primaryState.setValue(Boolean.FALSE);
                this.secondaryState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                // For these kinds the first state is reset through the helper, not written
                // directly, and the second state holds a Boolean.
                AstroStoriesScreenKt.setFlag(this.primaryState, false);
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                AstroStoriesScreenKt.setFlag(this.primaryState, false);
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                AstroStoriesScreenKt.setFlag(this.primaryState, false);
                this.secondaryState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
