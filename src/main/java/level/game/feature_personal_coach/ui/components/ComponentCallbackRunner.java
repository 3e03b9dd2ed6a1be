/*
 * Adapts a stored no-argument callback to the Function0<Unit> shape: invoking the adapter runs the
 * callback once and returns Unit.INSTANCE. The caseIndex picks a branch of the switch in invoke,
 * yet every branch, cases 0 through 28 and the default, runs the same two statements, so the value
 * chosen at construction never changes the result. Whatever the callback returns is discarded, and
 * any exception it throws leaves invoke without returning. Both fields are final and set only in
 * the constructor, so one instance can be invoked any number of times with the same effect.
 */
package level.game.feature_personal_coach.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ComponentCallbackRunner implements Function0<Unit> {
    /**
     * Read only by the switch in invoke; for example 3, 28 and -1 all end in the same callback
     * call.
     */
    public final int caseIndex;
    /**
     * Raw Function0, so its return type is not checked; if it is null, every branch throws
     * NullPointerException when invoke runs.
     */
    public final Function0 callback;

    /**
     * Stores both arguments without checks, so a bad callback shows up only at the first invoke.
     */
    public ComponentCallbackRunner(int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 10: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 13:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 19:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 25:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Covers negative values and anything above 28, still running the callback exactly
            // once.
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
