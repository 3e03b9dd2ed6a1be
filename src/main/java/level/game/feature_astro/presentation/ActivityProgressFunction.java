/*
 * Wraps a MutableFloatState as a no-argument function that returns its current float, boxed as a
 * Float and read fresh on each call. Every kind value, 0 to 3 and any other, performs the same
 * read, so kind does not change the result.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;


public final class ActivityProgressFunction implements Function0 {
    public final int kind;
    public final MutableFloatState progressState;

    public ActivityProgressFunction(MutableFloatState progressState, int kind) {
        this.kind = kind;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reading getFloatValue inside invoke, rather than once at construction, gives the
                // caller the progress as it stands at call time.
                return Float.valueOf(this.progressState.getFloatValue());
            case 1:
                return Float.valueOf(this.progressState.getFloatValue());
            case 2:
                return Float.valueOf(this.progressState.getFloatValue());
            case 3:
                return Float.valueOf(this.progressState.getFloatValue());
            // Any other kind reads the same value (the waveform player's progress read).
            default:
                return Float.valueOf(this.progressState.getFloatValue());
        }
    }
}
