/*
 * Zero-argument callback that passes its stored coroutine scope, delay in milliseconds, action and
 * visibility state to BackButtonKt.launchBackClick on each invoke, then returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchBackAction implements Function0 {
    public final CoroutineScope scope;
    public final long delayMillis;
    public final Function0 action;
    /**
     * Held by reference, so launchBackClick works with the same state object the caller created.
     */
    public final MutableState visibleState;

    public LaunchBackAction(CoroutineScope scope, long delayMillis, Function0 action, MutableState visibleState) {
        this.scope = scope;
        this.delayMillis = delayMillis;
        this.action = action;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        BackButtonKt.launchBackClick(this.scope, this.delayMillis, this.action, this.visibleState);
        return Unit.INSTANCE;
    }
}
