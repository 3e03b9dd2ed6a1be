/*
 * Supplies a Float read from a Lottie animation state to callers that want it through a
 * no-argument function. The kind fixed at construction decides which of the state's two accessors
 * invoke reads. The state is read afresh on each call, so the result follows the animation as it
 * runs.
 */
package level.game.level_core.components;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressGetter implements Function0 {
    /**
     * Selects the accessor used in invoke and nothing else.
     */
    public final int kind;
    public final LottieAnimationState animationState;

    /**
     * The state comes first and the kind second, the reverse of the field order.
     */
    public LottieProgressGetter(LottieAnimationState animationState, int kind) {
        this.kind = kind;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 12, and any value outside 0 to 12, call getProgress(). Kinds 0, 1 and 3 to 11 read
        // getValue().
        switch (this.kind) {
            // Java matches switch cases by value, so placing default first does not change which
            // kinds reach it.
            default: {
                return Float.valueOf(this.animationState.getProgress());
            }
            case 0: {
                // getValue() is cast to Number, so a non-numeric value throws ClassCastException.
                // The number is then boxed again as a Float.
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 1: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 2: {
                return Float.valueOf(this.animationState.getProgress());
            }
            case 3: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 4: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 5: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 6: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 7: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 8: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 9: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 10: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 11: {
                return Float.valueOf(((Number)this.animationState.getValue()).floatValue());
            }
            case 12: {
                return Float.valueOf(this.animationState.getProgress());
            }
        }
    }
}
