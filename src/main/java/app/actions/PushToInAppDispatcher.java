/*
 * Defers a one-argument static PushToInAppHandler call behind a Function0 and returns its result.
 */
package app.actions;

import com.moengage.inapp.internal.PushToInAppHandler;

import kotlin.jvm.functions.Function0;

public final class PushToInAppDispatcher implements Function0 {
    public final int opcode;
    public final PushToInAppHandler handler;

    public PushToInAppDispatcher(PushToInAppHandler handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 calls d, 1 calls c and 2 calls a. Opcode 3 and any other value call e.
        switch (opcode) {
            case 0:
                return PushToInAppHandler.d(handler);
            case 1:
                return PushToInAppHandler.c(handler);
            case 2:
                return PushToInAppHandler.a(handler);
            default:
                return PushToInAppHandler.e(handler);
        }
    }
}
