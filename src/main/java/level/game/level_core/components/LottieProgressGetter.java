package level.game.level_core.components;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

/**
 * Returns a float read from a Lottie animation state, and kind selects which accessor is used.
 */
public final class LottieProgressGetter implements Function0 {
    public final int kind;
    public final LottieAnimationState animationState;

    /**
     * The state comes first and the kind second, the reverse of the field declaration order.
     */
    public LottieProgressGetter(LottieAnimationState animationState, int kind) {
        this.kind = kind;
        this.animationState = animationState;
    }

    @Override
    public final Object invoke() {
        float f;
        // Kinds 2 and 12, and any value outside 0 to 12, call getProgress(). Kinds 0, 1 and 3 to 11 read
        // getValue().
        switch (this.kind) {
            default: {
                f = this.animationState.getProgress();
                return Float.valueOf(f);
            }
            case 0: {
                // getValue() must return a Number. A null or any other type throws here instead of
                // yielding a float.
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 1: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 2: {
                f = this.animationState.getProgress();
                return Float.valueOf(f);
            }
            case 3: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 4: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 5: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 6: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 7: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 8: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 9: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 10: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 11: {
                f = ((Number)this.animationState.getValue()).floatValue();
                return Float.valueOf(f);
            }
            case 12: {
                f = this.animationState.getProgress();
                return Float.valueOf(f);
            }
        }
    }
}
