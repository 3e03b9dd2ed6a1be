/*
 * Adapts an eight-argument callback into coroutine work on the application's scope. invoke casts
 * each untyped argument, packs them with the LevelApplication into a suspend block, hands that
 * block to BuildersKt.c and returns Unit without waiting for it.
 */
package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeeplinkCallback implements Function8 {
	public final CoroutineScope coroutineScope;
	public final LevelApplication application;

	public DeeplinkCallback(CoroutineScope coroutineScope, LevelApplication application) {
		this.coroutineScope = coroutineScope;
		this.application = application;
	}

	@Override
	public final Object invoke(Object screenArg, Object loggedArg, Object urlArg, Object planArg, Object asanaNameArg, Object dayArg, Object meditationNameArg, Object previousScreenArg) {
		String screen = (String) screenArg;
		// The second argument must be a non-null Boolean. A null throws NullPointerException on
		// unboxing, and any other type throws ClassCastException.
		boolean logged = ((Boolean) loggedArg).booleanValue();
		String url = (String) urlArg;
		String plan = (String) planArg;
		String asanaName = (String) asanaNameArg;
		String day = (String) dayArg;
		String meditationName = (String) meditationNameArg;
		String previousScreen = (String) previousScreenArg;
		// logged moves from second place in invoke to last in the block's constructor, after
		// previousScreen.
		LevelApplication$onCreate$2$deeplink$2$1 launch = new LevelApplication$onCreate$2$deeplink$2$1(this.application, screen, url, plan, asanaName, day, meditationName, previousScreen, logged, null);
		BuildersKt.c(this.coroutineScope, null, null, launch, 3);
		return Unit.INSTANCE;
	}
}
