/*
 * Wraps a DataTrackingHandler and an opcode as a Function0. invoke() runs the static handler
 * method the opcode selects and returns that method's result unchanged.
 */
package app.analytics.thunks;

import com.moengage.core.internal.data.DataTrackingHandler;

import kotlin.jvm.functions.Function0;

public final class DataTrackingDispatcher implements Function0 {
    public final int opcode;
    public final DataTrackingHandler handler;

    public DataTrackingDispatcher(DataTrackingHandler handler, int opcode) {
        this.opcode = opcode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Opcodes 0 to 6 map to i, e, f, l, m, h and g in that order. Any other value, for example
        // 7 or -1, calls c.
        switch (opcode) {
            case 0:
                return DataTrackingHandler.i(handler);
            case 1:
                return DataTrackingHandler.e(handler);
            case 2:
                return DataTrackingHandler.f(handler);
            case 3:
                return DataTrackingHandler.l(handler);
            case 4:
                return DataTrackingHandler.m(handler);
            case 5:
                return DataTrackingHandler.h(handler);
            case 6:
                return DataTrackingHandler.g(handler);
            default:
                return DataTrackingHandler.c(handler);
        }
    }
}
