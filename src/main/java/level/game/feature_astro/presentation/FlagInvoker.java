/*
 * Adapts a two-argument callback into a no-argument action that always passes true as the first
 * argument and an index chosen by the selector as the second.
 */
package level.game.feature_astro.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Invokes the callback with true and an index chosen by the selector
public final class FlagInvoker implements Function0<Unit> {
    public final Function2<Object, Object, Unit> cb;
    public final int selector;

    public FlagInvoker(int selector, Function2<Object, Object, Unit> cb) {
        this.selector = selector;
        this.cb = cb;
    }

    @Override
    public final Unit invoke() {
        // Selector 1 yields index 1, while selector 0 and every other value yield index 0; for
        // example, a selector of 5 behaves like 0.
        switch (selector) {
            case 0:
                cb.invoke(true, 0);
                break;
            case 1:
                cb.invoke(true, 1);
                break;
            default:
                cb.invoke(true, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
