/*
 * Wraps a static call on one InAppController as a Kotlin Function0, so a caller can hand it around
 * and run it later through invoke(). The constructor stores the controller and an opcode. invoke()
 * switches on the opcode, passes the controller as the sole argument and returns whatever that
 * static method returns, typed as Object. Nothing is cached, so each invoke() call repeats the
 * static call.
 */
package app.actions;

import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call on one InAppController: opcodes 0–19 each name a static method, plus a default.
 * Because a default exists, an out-of-range opcode never fails; it runs V0. Callers constructing
 * this with literal opcodes depend on the numbering staying fixed.
 */
public final class InAppControllerDispatcher implements Function0 {
    /**
     * Fixed at construction and read only by invoke(), which matches it against cases 0–19.
     */
    public final int opcode;
    public final InAppController controller;

    /**
     * Neither argument is checked; a null controller is passed on as is to whichever method the
     * opcode selects.
     */
    public InAppControllerDispatcher(InAppController controller, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Example: an instance built with opcode 7 returns A0(controller) every time, while one
        // built with 25 falls to the default and returns V0(controller).
        switch (opcode) {
            case 0:
                return InAppController.R(this.controller);
            case 1:
                return InAppController.V(this.controller);
            case 2:
                return InAppController.r(this.controller);
            case 3:
                return InAppController.h0(this.controller);
            case 4:
                return InAppController.Z0(this.controller);
            case 5:
                return InAppController.c1(this.controller);
            case 6:
                return InAppController.W0(this.controller);
            case 7:
                return InAppController.A0(this.controller);
            case 8:
                return InAppController.P(this.controller);
            case 9:
                return InAppController.n(this.controller);
            case 10:
                return InAppController.m0(this.controller);
            case 11:
                return InAppController.N0(this.controller);
            case 12:
                return InAppController.i0(this.controller);
            case 13:
                return InAppController.o0(this.controller);
            case 14:
                return InAppController.k1(this.controller);
            case 15:
                return InAppController.c(this.controller);
            case 16:
                return InAppController.z0(this.controller);
            case 17:
                return InAppController.e0(this.controller);
            case 18:
                return InAppController.y0(this.controller);
            case 19:
                return InAppController.B0(this.controller);
            // Opcode 20 and any value outside 0–19 end here.
            default:
                return InAppController.V0(this.controller);
        }
    }
}
