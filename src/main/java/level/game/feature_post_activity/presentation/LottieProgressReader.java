/*
 * Reads the current progress of a Lottie animation on each call and returns it as a boxed Float.
 */
package level.game.feature_post_activity.presentation;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressReader implements Function0 {
    public final int caseIndex;
    public final LottieAnimationState animationState;

    /**
     * Accepts a LottieAnimatable but keeps it typed as LottieAnimationState, since invoke needs
     * only the read accessors.
     */
    public LottieProgressReader(LottieAnimatable animatable, int caseIndex) {
        this.caseIndex = caseIndex;
        this.animationState = animatable;
    }

    @Override
    public final Object invoke() {
        float progress;
        switch (this.caseIndex) {
            case 0:
                progress = this.animationState.getProgress();
                break;
            case 1:
                // Cases other than 0 read progress through getValue, which must be a Number or the
                // cast throws ClassCastException.
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
            default:
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
        }
        return progress;
    }
}
