/*
 * Wraps one Function0 together with an integer kind and exposes it again as a Function0. Each call
 * to invoke runs the wrapped action once and returns Unit. Cases 0–28 and default all do the same
 * thing, so the kind never changes the behaviour. Whatever value the wrapped action returns is
 * dropped.
 */
package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionRunner implements Function0 {
    /**
     * Any int is accepted, including negative ones. No value changes what invoke does.
     */
    public final int kind;
    /**
     * Not null-checked. A null action makes every invoke throw NullPointerException.
     */
    public final Function0 action;

    public IndexedActionRunner(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    /**
     * Each call runs the action again, and nothing limits how many times that happens. An
     * exception from the action propagates out unchanged, and in that case Unit is not returned.
     */
    @Override
    public final Object invoke() {
        // All 30 branches are identical. For example, kind 3 and kind 27 both run action once and
        // return Unit.INSTANCE.
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                action.invoke();
                return Unit.INSTANCE;
            case 3:
                action.invoke();
                return Unit.INSTANCE;
            case 4:
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                action.invoke();
                return Unit.INSTANCE;
            case 6:
                action.invoke();
                return Unit.INSTANCE;
            case 7:
                action.invoke();
                return Unit.INSTANCE;
            case 8:
                action.invoke();
                return Unit.INSTANCE;
            case 9:
                action.invoke();
                return Unit.INSTANCE;
            case 10:
                action.invoke();
                return Unit.INSTANCE;
            case 11:
                action.invoke();
                return Unit.INSTANCE;
            case 12:
                action.invoke();
                return Unit.INSTANCE;
            case 13:
                action.invoke();
                return Unit.INSTANCE;
            case 14:
                action.invoke();
                return Unit.INSTANCE;
            case 15:
                action.invoke();
                return Unit.INSTANCE;
            case 16:
                action.invoke();
                return Unit.INSTANCE;
            case 17:
                action.invoke();
                return Unit.INSTANCE;
            case 18:
                action.invoke();
                return Unit.INSTANCE;
            case 19:
                action.invoke();
                return Unit.INSTANCE;
            case 20:
                action.invoke();
                return Unit.INSTANCE;
            case 21:
                action.invoke();
                return Unit.INSTANCE;
            case 22:
                action.invoke();
                return Unit.INSTANCE;
            case 23:
                action.invoke();
                return Unit.INSTANCE;
            case 24:
                action.invoke();
                return Unit.INSTANCE;
            case 25:
                action.invoke();
                return Unit.INSTANCE;
            case 26:
                action.invoke();
                return Unit.INSTANCE;
            case 27:
                action.invoke();
                return Unit.INSTANCE;
            case 28:
                action.invoke();
                return Unit.INSTANCE;
            // Reached for kinds outside 0–28, such as -1 or 29, with the same effect as any listed
            // case.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
