/*
 * Wraps a Kotlin Function0 callback and exposes it as another Function0 that always returns Unit,
 * dropping whatever the callback returns. Only two opcode values change the behaviour: 25 skips
 * the callback, and 26 checks it for null first. Every other value, listed or not, invokes the
 * callback exactly once.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter implements Function0 {
    public final int opcode;
    /**
     * Outside opcodes 25 and 26, a null callback makes invoke() throw NullPointerException.
     */
    public final Function0 callback;

    /**
     * Parameter order is opcode then callback, unlike the dispatchers above, which take the opcode
     * last.
     */
    public UnitCallbackAdapter(int opcode, Function0 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 1 breaks out and reaches the final return, while opcode 16 returns
        // directly. Both yield Unit after one call. Opcode 0 or 4 goes through the default branch
        // with the same effect.
        switch (opcode) {
            case 1:
                callback.invoke();
                break;
            case 2:
                callback.invoke();
                break;
            case 3:
                callback.invoke();
                break;
            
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
                // No-op variant: the callback is not invoked.
                return Unit.INSTANCE;
            case 26:
                // With a null callback this branch simply returns Unit, which makes opcode 26 the
                // only path that tolerates null.
                if (this.callback != null) {
                    Function0 cb = this.callback;
                    cb.invoke();
                }
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
