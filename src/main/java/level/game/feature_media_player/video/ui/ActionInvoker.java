/*
 * Wraps a no-argument Kotlin function and tags it with an int kind, so it can be passed wherever a
 * Function0 is expected.
 */
package level.game.feature_media_player.video.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
	public final int kind;
	public final Function0 action;

	public ActionInvoker(int kind, Function0 action) {
		this.kind = kind;
		this.action = action;
	}

	@Override
	public final Object invoke() {
		// Every kind, including values outside 0 to 4, runs the wrapped action exactly once and
		// returns Unit.
		switch (kind) {
			case 0: {
				action.invoke();
				return Unit.INSTANCE;
			}
			case 1: {
				action.invoke();
				return Unit.INSTANCE;
			}
			case 2: {
				action.invoke();
				return Unit.INSTANCE;
			}
			case 3: {
				action.invoke();
				return Unit.INSTANCE;
			}
			case 4: {
				action.invoke();
				return Unit.INSTANCE;
			}
			default: {
				action.invoke();
				return Unit.INSTANCE;
			}
		}
	}
}
