/*
 * Delays one static call on a MetaSyncManager behind the Function0 interface. The constructor
 * records the manager and an opcode, and each invoke() runs the method that opcode selects,
 * passing the manager as the only argument.
 */
package app.actions;

import com.moengage.inapp.internal.MetaSyncManager;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call on a MetaSyncManager captured at construction. Opcodes 0–10 each name one method,
 * and the result is returned unchanged.
 */
public final class MetaSyncDispatcher implements Function0 {
    public final int opcode;
    public final MetaSyncManager manager;

    /**
     * Both arguments are stored unchecked; a wrong opcode is not rejected here and reaches the
     * default branch when invoke() runs.
     */
    public MetaSyncDispatcher(MetaSyncManager manager, int opcode) {
        this.opcode = opcode;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 4 returns l(manager), while opcode -1 matches no case and returns
        // b(manager).
        switch (opcode) {
            case 0:
                return MetaSyncManager.j(this.manager);
            case 1:
                return MetaSyncManager.g(this.manager);
            case 2:
                return MetaSyncManager.e(this.manager);
            case 3:
                return MetaSyncManager.k(this.manager);
            case 4:
                return MetaSyncManager.l(this.manager);
            case 5:
                return MetaSyncManager.h(this.manager);
            case 6:
                return MetaSyncManager.o(this.manager);
            case 7:
                return MetaSyncManager.d(this.manager);
            case 8:
                return MetaSyncManager.i(this.manager);
            case 9:
                return MetaSyncManager.m(this.manager);
            case 10:
                return MetaSyncManager.c(this.manager);
            // Opcode 11 and any out-of-range value call b(manager).
            default:
                return MetaSyncManager.b(this.manager);
        }
    }
}
