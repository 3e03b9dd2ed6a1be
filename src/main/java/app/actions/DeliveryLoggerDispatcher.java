/*
 * Defers a one-argument static DeliveryLogger call behind a Function0. invoke() picks the method
 * by opcode and returns its result.
 */
package app.actions;

import com.moengage.inapp.internal.DeliveryLogger;

import kotlin.jvm.functions.Function0;

public final class DeliveryLoggerDispatcher implements Function0 {
    public final int opcode;
    public final DeliveryLogger logger;

    public DeliveryLoggerDispatcher(DeliveryLogger logger, int opcode) {
        this.opcode = opcode;
        this.logger = logger;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 5 map to m, j, q, i, g and p in that order. Any other value, such as 6 or
        // -1, reaches k.
        switch (opcode) {
            case 0:
                return DeliveryLogger.m(this.logger);
            case 1:
                return DeliveryLogger.j(this.logger);
            case 2:
                return DeliveryLogger.q(this.logger);
            case 3:
                return DeliveryLogger.i(this.logger);
            case 4:
                return DeliveryLogger.g(this.logger);
            case 5:
                return DeliveryLogger.p(this.logger);
            default:
                return DeliveryLogger.k(this.logger);
        }
    }
}
