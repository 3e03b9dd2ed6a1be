/*
 * Wraps a no-argument callback in another no-argument function that runs it and reports Unit.
 * Every branch of invoke makes the same single call to the stored action, so the classId given at
 * construction never changes what happens; it only picks which of the identical branches executes.
 * The action's own return value is dropped, and anything it throws goes straight to the caller.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class NoArgCallbackRunner implements Function0 {
    /**
     * Construction accepts null without a check; the first invoke would then throw
     * NullPointerException.
     */
    public final Function0 $action;
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;

    /**
     * Any int is accepted as classId, since the default branch takes everything outside 0 to 28.
     */
    public NoArgCallbackRunner(int classId, Function0 action) {
        this.classId = classId;
        this.$action = action;
    }

    /**
     * Returns Unit.INSTANCE on every normal exit, so callers expecting a function that returns
     * Unit can use it directly.
     */
    @Override
    public final Object invoke() {
        // Read once before the switch so every branch calls the same captured action.
        Function0 action = this.$action;
        switch (classId) {
            case 0: {
                Object sentinel = TodayScreenKt.sentinel;
                // One call per invoke: invoking the wrapper three times runs the action three
                // times, and each call returns Unit even when the action returns a value.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 19: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                Object sentinel = TodayScreenKt.sentinel;
                action.invoke();
                return Unit.INSTANCE;
            }
            // Cases 21 through 28 run the action the same way as the earlier cases.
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
            case 26: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                action.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                action.invoke();
                return Unit.INSTANCE;
            }
            // Any classId outside 0 to 28 ends here with the same call.
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
