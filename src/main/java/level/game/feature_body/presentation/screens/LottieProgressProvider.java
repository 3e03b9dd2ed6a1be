/*
 * Supplies the current value of a Lottie animation state as a boxed Float on demand, so callers
 * read it when needed instead of capturing a fixed number.
 */
package level.game.feature_body.presentation.screens;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressProvider implements Function0 {
    // 0 and 1 read the state value, the others call u()
    public final int variant;
    public final LottieAnimationState $animationState;

    public LottieProgressProvider(LottieAnimationState lottieAnimationState, int variant) {
        this.variant = variant;
        this.$animationState = lottieAnimationState;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 read getValue(), which must be a Number or the cast throws. Variant 2
        // and every other value read getProgress() directly.
        switch (this.variant) {
            case 0:
                return Float.valueOf(((Number) this.$animationState.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.$animationState.getValue()).floatValue());
            case 2:
                return Float.valueOf(this.$animationState.getProgress());
            default:
                return Float.valueOf(this.$animationState.getProgress());
        }
    }
}
