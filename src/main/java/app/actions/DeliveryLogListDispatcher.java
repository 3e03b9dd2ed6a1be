/*
 * Captures a DeliveryLogger and a raw List and defers one of two static logger methods that take
 * both. Opcode 0 selects c, and any other value selects f.
 */
package app.actions;

import com.moengage.inapp.internal.DeliveryLogger;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DeliveryLogListDispatcher implements Function0 {
    public final int opcode;
    public final DeliveryLogger logger;
    /**
     * Because this is a raw List, element types are not checked here, and the reference received
     * by the constructor is the one passed on.
     */
    public final List list;

    public DeliveryLogListDispatcher(DeliveryLogger logger, List list, int opcode) {
        this.opcode = opcode;
        this.logger = logger;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                return DeliveryLogger.c(logger, list);
            default:
                return DeliveryLogger.f(logger, list);
        }
    }
}
