/*
 * One-argument Kotlin callback that takes an Integer progress value and writes to a captured int
 * state and a boolean-valued state. The constructor chosen sets the mode: progress state first
 * gives mode 1, and flag state first gives mode 0.
 */
package level.game.feature_settings.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


// Mode 0 stores values up to 100 and clears the flag above that; mode 1 stores the value and sets the flag.
public final class ProgressChangeListener implements Function1 {
    public final int mode;
    public final MutableIntState progressState;
    public final MutableState flagState;

    public ProgressChangeListener(MutableIntState progressState, MutableState flagState) {
        this.mode = 1;
        this.progressState = progressState;
        this.flagState = flagState;
    }

    @Override
    public Object invoke(Object p0) {
        // Unboxing throws if the argument is null or not an Integer.
        int progress = (Integer) p0;
        switch (mode) {
            case 0:
                // Example: in mode 0, 150 sets the flag to false and leaves progress unchanged,
                // while 100 stores 100 and leaves the flag alone.
                if (progress > 100) {
                    flagState.setValue(Boolean.FALSE);
                } else {
                    progressState.setIntValue(progress);
                }
                return Unit.INSTANCE;
            default:
                {
                    // Example: in mode 1, 150 is stored as is and the flag becomes true, since
                    // this branch has no upper bound.
                    progressState.setIntValue(progress);
                    flagState.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }

    public ProgressChangeListener(MutableState flagState, MutableIntState progressState) {
        this.mode = 0;
        this.flagState = flagState;
        this.progressState = progressState;
    }
}
