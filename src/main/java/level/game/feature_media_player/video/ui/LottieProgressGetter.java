/*
 * Exposes a Lottie animation's current progress as a Function0 result, for code that expects a
 * lambda rather than the state object.
 */
package level.game.feature_media_player.video.ui;

import com.airbnb.lottie.compose.LottieAnimatable;
import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class LottieProgressGetter implements Function0 {
	public final int kind;
	public final LottieAnimationState animationState;

	public LottieProgressGetter(LottieAnimatable animatable, int kind) {
		this.kind = kind;
		animationState = animatable;
	}

	@Override
	public final Object invoke() {
		float value;
		// Both branches read the same progress value, which is returned boxed as a Float.
		switch (kind) {
			case 0:
				value = animationState.getProgress();
				break;
			default:
				value = animationState.getProgress();
				break;
		}
		return value;
	}
}
