package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Runs two actions, always first then second. The selector only decides whether the Today screen
 * file class is initialized beforehand (selector 0).
 */
public final class DualActionRunner implements Function0 {
    public final int selector;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public DualActionRunner(int selector, Function0 firstAction, Function0 secondAction) {
        this.selector = selector;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke() {
        Function0 second = this.secondAction;
        Function0 first = this.firstAction;
        switch (selector) {
            case 0: {
                // Static reads kept so the screen file classes are initialized first.
                Object sentinel = TodayScreenKt.sentinel;
                // If the first action throws, the second never runs.
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
            // All selectors above 2, and all negative ones, land here.
            default: {
                first.invoke();
                second.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
