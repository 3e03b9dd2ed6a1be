/*
 * Supplies a Function0 that does nothing at all. The constructor only stores a kind, and invoke
 * only returns Unit.INSTANCE. No other state or object is touched, so any number of calls, in any
 * order, leave everything as it was.
 */
package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that has no effect and always returns Unit. Negative or large kinds fall to default
 * with the same result.
 */
public final class IndexedNoOpAction implements Function0 {
    /**
     * Fixed at construction; every kind gives the same result.
     */
    public final int kind;

    /**
     * There is no range check; any int is stored as given.
     */
    public IndexedNoOpAction(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the shared Unit.INSTANCE singleton, so results from two different instances are also
     * the same object by reference.
     */
    @Override
    public final Object invoke() {
        // This switch is the only place kind is read. Since all 30 branches return Unit.INSTANCE,
        // a call with kind 5 and a call with kind 100 cannot be told apart.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
