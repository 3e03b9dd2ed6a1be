/*
 * Wraps one ActionHandler and an integer selector as a no-argument Kotlin function object, so a
 * single class can stand in for many deferred calls on that handler. A caller builds it with the
 * handler and an opcode and hands it to any API that accepts a Function0. When invoke() runs, it
 * picks one static ActionHandler method by the opcode and returns that method's result unchanged.
 * Both fields are final, so the choice of method is fixed at construction.
 */
package app.actions;

import com.moengage.inapp.internal.ActionHandler;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerDispatcher implements Function0 {
    /**
     * Selects the target method. Values 0 through 21 each map to their own method, and any other
     * value, including negatives and anything above 21, falls to the default branch.
     */
    public final int opcode;
    public final ActionHandler handler;

    /**
     * Argument order is handler then opcode, the reverse of the order the fields are declared in.
     */
    public ActionHandlerDispatcher(ActionHandler handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 7 calls ActionHandler.j(handler). Opcode 22 or -1 reaches the default
        // and calls ActionHandler.q(handler).
        switch (opcode) {
            case 0:
                return ActionHandler.S(handler);
            case 1:
                return ActionHandler.G(handler);
            case 2:
                return ActionHandler.Z(handler);
            case 3:
                return ActionHandler.O(handler);
            case 4:
                return ActionHandler.H(handler);
            case 5:
                return ActionHandler.r(handler);
            case 6:
                return ActionHandler.b(handler);
            case 7:
                return ActionHandler.j(handler);
            case 8:
                return ActionHandler.L(handler);
            case 9:
                return ActionHandler.W(handler);
            case 10:
                return ActionHandler.o(handler);
            case 11:
                return ActionHandler.l(handler);
            case 12:
                return ActionHandler.F(handler);
            case 13:
                return ActionHandler.a0(handler);
            case 14:
                return ActionHandler.d0(handler);
            case 15:
                return ActionHandler.X(handler);
            case 16:
                return ActionHandler.n(handler);
            case 17:
                return ActionHandler.Y(handler);
            case 18:
                return ActionHandler.u(handler);
            case 19:
                return ActionHandler.Q(handler);
            case 20:
                return ActionHandler.d(handler);
            case 21:
                return ActionHandler.B(handler);
            default:
                return ActionHandler.q(handler);
        }
    }
}
