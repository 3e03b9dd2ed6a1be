/*
 * Returns a Function0 that writes into one shared MutableState, either resetting a Boolean flag to
 * false or toggling which single index is selected.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0 {
    // 5..8 toggle an expanded index, the others reset a flag
    public final int variant;
    public final MutableState $state;

    public MutableStateAction(MutableState state, int variant) {
        this.variant = variant;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 4 and 9, 10, and any other int outside 5 to 8 store Boolean.FALSE,
        // whatever the state held before.
        switch (this.variant) {
            case 0:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 5:
                // Cases 5 to 8 each own one of the indices 0 to 3: if that index is the current
                // value the state becomes -1, otherwise it becomes that index. For example,
                // variant 7 with state 2 gives -1, and variant 7 with state 0 gives 2. Here the
                // state must hold a Number, or the cast throws.
                this.$state.setValue(Integer.valueOf(((Number) this.$state.getValue()).intValue() == 0 ? -1 : 0));
                break;
            case 6:
                this.$state.setValue(Integer.valueOf(((Number) this.$state.getValue()).intValue() == 1 ? -1 : 1));
                break;
            case 7:
                this.$state.setValue(Integer.valueOf(((Number) this.$state.getValue()).intValue() == 2 ? -1 : 2));
                break;
            case 8:
                this.$state.setValue(Integer.valueOf(((Number) this.$state.getValue()).intValue() == 3 ? -1 : 3));
                break;
            case 9:
                this.$state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.$state.setValue(Boolean.FALSE);
                break;
            default:
                this.$state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
