/*
 * Returns a Lottie animation state's current value as a float. Both kinds run identical code: they
 * read getValue and cast it to Number, so a non-numeric value ends in a ClassCastException.
 */
package level.game.feature_profile.presentation;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressProvider implements Function0 {
    // Selects which lambda body this instance runs.
    public final int kind;
    /**
     * The LottieAnimatable passed to the constructor is stored here under its LottieAnimationState
     * type and read on every invoke.
     */
    public final LottieAnimationState animationState;

    public LottieProgressProvider(LottieAnimatable lottieAnimatable, int kind) {
        this.kind = kind;
        this.animationState = lottieAnimatable;
    }

    @Override
    public final Object invoke() {
        float progress;
        switch (this.kind) {
            case 0:
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
            default:
                progress = ((Number) this.animationState.getValue()).floatValue();
                break;
        }
        return progress;
    }

}
