/*
 * Wraps a zero-argument callback so it can be passed wherever a Function0 is expected, together
 * with an integer kind fixed at construction. Invoking it runs the stored callback once and
 * returns Unit.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    // Selects which of the merged callbacks runs; every one invokes the callback
    public final int kind;
    public final Function0 callback;

    public CallbackRunner(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case, and the default for any other value including negatives, only breaks, so
        // control reaches the callback below whatever the kind is.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                break;
            case 15:
                break;
            case 16:
                break;
            case 17:
                break;
            case 18:
                break;
            case 19:
                break;
            default:
                break;
        }
        // The callback's own return value is dropped, so callers always get Unit back.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
