/*
 * Wraps a callback with an int case number and dispatches on that number when invoked. Cases 0 to
 * 14 and 16 to 26 run the callback directly and return Unit. Case 15 passes it to Handshake.a,
 * case 27 to CoreUtils.l, and any other number to CoreUtils.A, returning whatever those calls
 * return. Both fields are final and set only by the constructor, so one instance always takes the
 * same branch.
 */
package level.game.ui;

import com.moengage.core.internal.utils.CoreUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class CallbackInvoker implements Function0 {
    /**
     * Selects the branch in invoke. It is never checked on construction, so a value outside 0 to
     * 27 falls through to the default branch.
     */
    public final int kind;
    /**
     * Not null-checked here. The direct cases call invoke on it, so a null callback fails with a
     * NullPointerException when invoke runs.
     */
    public final Function0 callback;

    public CallbackInvoker(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Function0 callback = this.callback;
        switch (this.kind) {
            case 0: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2:
                callback.invoke();
                return Unit.INSTANCE;
            case 3:
                callback.invoke();
                return Unit.INSTANCE;
            case 4:
                callback.invoke();
                return Unit.INSTANCE;
            case 5:
                callback.invoke();
                return Unit.INSTANCE;
            case 6:
                callback.invoke();
                return Unit.INSTANCE;
            case 7:
                callback.invoke();
                return Unit.INSTANCE;
            case 8:
                callback.invoke();
                return Unit.INSTANCE;
            case 9:
                callback.invoke();
                return Unit.INSTANCE;
            case 10:
                callback.invoke();
                return Unit.INSTANCE;
            case 11:
                callback.invoke();
                return Unit.INSTANCE;
            case 12:
                callback.invoke();
                return Unit.INSTANCE;
            case 13:
                callback.invoke();
                return Unit.INSTANCE;
            case 14:
                callback.invoke();
                return Unit.INSTANCE;
            // Along with case 27 and the default, this is one of the branches that does not return
            // Unit. The result of Handshake.a goes back to the caller unchanged.
            case 15:
                return Handshake.a(callback);
            case 16:
                callback.invoke();
                return Unit.INSTANCE;
            case 17:
                callback.invoke();
                return Unit.INSTANCE;
            case 18:
                callback.invoke();
                return Unit.INSTANCE;
            case 19:
                callback.invoke();
                return Unit.INSTANCE;
            case 20:
                callback.invoke();
                return Unit.INSTANCE;
            case 21:
                callback.invoke();
                return Unit.INSTANCE;
            case 22:
                callback.invoke();
                return Unit.INSTANCE;
            case 23:
                callback.invoke();
                return Unit.INSTANCE;
            case 24:
                callback.invoke();
                return Unit.INSTANCE;
            case 25:
                callback.invoke();
                return Unit.INSTANCE;
            case 26:
                callback.invoke();
                return Unit.INSTANCE;
            case 27:
                return CoreUtils.l(callback);
            // Reached for 28 and above and for any negative kind. For example, kind 40 ends here
            // and returns the result of CoreUtils.A.
            default:
                return CoreUtils.A(callback);
        }
    }
}
