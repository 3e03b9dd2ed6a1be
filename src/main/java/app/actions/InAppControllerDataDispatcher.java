/*
 * Captures an InAppController and a DelayedInAppData and defers one of two static controller
 * methods that take both.
 */
package app.actions;

import com.moengage.inapp.internal.DelayedInAppData;
import com.moengage.inapp.internal.InAppController;

import kotlin.jvm.functions.Function0;

public final class InAppControllerDataDispatcher implements Function0 {
    public final int opcode;
    public final InAppController controller;
    public final DelayedInAppData data;

    public InAppControllerDataDispatcher(InAppController controller, DelayedInAppData data, int opcode) {
        this.opcode = opcode;
        this.controller = controller;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 runs D0(controller, data), and 1 and every other value run I(controller, data).
        switch (opcode) {
            case 0:
                return InAppController.D0(controller, data);
            default:
                return InAppController.I(controller, data);
        }
    }
}
