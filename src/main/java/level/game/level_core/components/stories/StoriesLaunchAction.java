/*
 * A no-argument callback. Each time it is invoked, it hands the captured scope and a fresh
 * StoriesKt$Stories$1$2$1$1$1 built around action to BuildersKt.c, then returns Unit.
 */
package level.game.level_core.components.stories;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class StoriesLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 action;

    public StoriesLaunchAction(CoroutineScope scope, Function0 action) {
        this.scope = scope;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // action is never called here; it only goes into the new StoriesKt$Stories$1$2$1$1$1
        // object.
        Function0 action = this.action;
        BuildersKt.c(this.scope, null, null, new StoriesKt$Stories$1$2$1$1$1(action, null), 3);
        return Unit.INSTANCE;
    }
}
