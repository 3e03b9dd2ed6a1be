/*
 * Captures an ActionHandler and a String and defers a static ActionHandler call that takes both
 * behind a no-argument Function0. invoke() selects the method by opcode and returns its result.
 */
package app.actions;

import com.moengage.inapp.internal.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerStringDispatcher implements Function0 {
    /**
     * Values 0 to 9 pick distinct methods, and every other value calls ActionHandler.V.
     */
    public final int opcode;
    public final ActionHandler handler;
    public final String text;

    public ActionHandlerStringDispatcher(ActionHandler handler, String text, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // The captured text is passed exactly as received, with no null or empty check here.
        // Example: opcode 5 calls g(handler, text), and opcode 11 falls to V(handler, text).
        switch (opcode) {
            case 0:
                return ActionHandler.N(handler, text);
            case 1:
                return ActionHandler.z(handler, text);
            case 2:
                return ActionHandler.U(handler, text);
            case 3:
                return ActionHandler.y(handler, text);
            case 4:
                return ActionHandler.v(handler, text);
            case 5:
                return ActionHandler.g(handler, text);
            case 6:
                return ActionHandler.J(handler, text);
            case 7:
                return ActionHandler.K(handler, text);
            case 8:
                return ActionHandler.m(handler, text);
            case 9:
                return ActionHandler.t(handler, text);
            default:
                return ActionHandler.V(handler, text);
        }
    }
}
