/*
 * Recompose lambda that redraws the workout player's end or start screen with a stored action,
 * taking the Composer from the first invoke argument.
 */
package level.game.feature_media_player.video.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayerScreenContent implements Function2 {
	// 0: end screen, otherwise start screen
	public final int kind;
	public final Function0 action;

	/**
	 * The changed argument is not stored; both branches pass updateChangedFlags(1) instead.
	 */
	public PlayerScreenContent(Function0 action, int changed, int kind) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke(Object o, Object o1) {
		// The Composer cast happens before the switch, so a non-Composer argument throws for every
		// kind.
		Composer composer = (Composer) o;
		switch (kind) {
			case 0: {
				int flags = RecomposeScopeImplKt.updateChangedFlags(1);
				WorkoutVideoPlayerEndScreenKt.WorkoutVideoPlayerEndScreen(action, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				int flags = RecomposeScopeImplKt.updateChangedFlags(1);
				WorkoutVideoPlayerStartScreenKt.WorkoutVideoPlayerStartScreen(action, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
