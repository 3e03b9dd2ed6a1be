/*
 * Resets a selection driven by two Compose state holders: invoking it hides the visibility state
 * and clears the selected index, then returns Unit so it can serve as a no-argument Kotlin
 * callback. The variant passed in does not change the outcome.
 */
package level.game.feature_payments.presentation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditAnswerCallback implements Function0 {
    public final int variant;
    public final MutableState visibilityState;
    public final MutableIntState selectedIndexState;

    public EditAnswerCallback(MutableState visibilityState, MutableIntState selectedIndexState, int variant) {
        this.variant = variant;
        this.visibilityState = visibilityState;
        this.selectedIndexState = selectedIndexState;
    }

    @Override
    public final Object invoke() {
        // Every branch writes false to the visibility state first and then -1 to the index. Here
        // -1 is the value meaning nothing is selected.
        switch (this.variant) {
            case 0:
                this.visibilityState.setValue(false);
                this.selectedIndexState.setIntValue(-1);
                break;
            case 1:
                this.visibilityState.setValue(false);
                this.selectedIndexState.setIntValue(-1);
                break;
            default:
                this.visibilityState.setValue(false);
                this.selectedIndexState.setIntValue(-1);
                break;
        }
        return Unit.INSTANCE;
    }
}
