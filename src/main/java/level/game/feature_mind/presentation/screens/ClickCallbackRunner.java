/*
 * Wraps a Function0 so that calling it always yields Unit.INSTANCE. invoke runs the wrapped
 * callback once and drops whatever the callback itself returned. The kind number set at
 * construction picks a switch branch, but the explicit branches 0 to 28 and the default all make
 * the same call, so callers may pass any int. Only the two final fields are stored, so one
 * instance can be invoked any number of times.
 */
package level.game.feature_mind.presentation.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ClickCallbackRunner implements Function0 {
    /**
     * Branch selector fixed at construction; values outside 0 to 28 are not rejected and reach the
     * default branch.
     */
    public final int kind;
    /**
     * The wrapped action; it is not checked here, so a null only surfaces as a
     * NullPointerException when invoke runs.
     */
    public final Function0 callback;

    public ClickCallbackRunner(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both fields are final, so these local copies cannot change during the call; they only
        // shorten the reads inside the switch.
        int kind = this.kind;
        Function0 callback = this.callback;
        switch (kind) {
            // Kind 0, like every numbered case, runs the callback once; the callback's own return
            // value is discarded and replaced by Unit.INSTANCE.
            case 0:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Kinds 13 to 16 once read a static flag of the cancel-offer sheet file and
                    // discarded it; that file holds no such field, so the read is gone.
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            // Kinds 17 to 28 repeat the same single call; for example, kind 20 and kind 5 behave
            // identically.
            case 17:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
            // Reached by any kind above 28 or below 0, e.g. 29 or -1, and it still makes the same
            // call, so an unexpected kind never changes the outcome.
            default:
                {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
