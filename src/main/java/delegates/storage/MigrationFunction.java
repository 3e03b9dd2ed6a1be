/*
 * Adapts a MigrationHandler to Kotlin's Function0. Each instance holds one handler and a fixed
 * operation code. invoke passes the handler to whichever of eleven static MigrationHandler members
 * that code picks and returns the member's result without changing it.
 */
package delegates.storage;

import com.moengage.core.internal.storage.MigrationHandler;

import kotlin.jvm.functions.Function0;

public final class MigrationFunction implements Function0 {

    public MigrationFunction(MigrationHandler handler, int operation) {
        this.operation = operation;
        this.handler = handler;
    }

    public final int operation;
    public final MigrationHandler handler;

    @Override
    public final Object invoke() {
        // Codes 0 through 9 each map to a distinct member, in the listed order rather than
        // alphabetically. For example, 2 calls l and 9 calls j.
        switch (operation) {
            case 0:
                return MigrationHandler.c(handler);
            case 1:
                return MigrationHandler.b(handler);
            case 2:
                return MigrationHandler.l(handler);
            case 3:
                return MigrationHandler.a(handler);
            case 4:
                return MigrationHandler.d(handler);
            case 5:
                return MigrationHandler.g(handler);
            case 6:
                return MigrationHandler.f(handler);
            case 7:
                return MigrationHandler.i(handler);
            case 8:
                return MigrationHandler.k(handler);
            case 9:
                return MigrationHandler.j(handler);
            // Code 10 lands here, and so does every value outside 0..9, such as 15 or -1, so all
            // of them call e.
            default:
                return MigrationHandler.e(handler);
        }
    }
}
