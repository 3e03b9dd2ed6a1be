/*
 * Binds a DatabaseMigrationHandler and a case number into a no-argument Kotlin function; invoke
 * passes the handler to one of three static DatabaseMigrationHandler methods and returns that
 * method's result.
 */
package landaDex;

import com.moengage.rtt.internal.repository.local.DatabaseMigrationHandler;

import kotlin.jvm.functions.Function0;

public final class DatabaseMigrationTask implements Function0 {
    // Selects which handler call invoke() forwards to.
    public final int classId;
    public final DatabaseMigrationHandler handler;

    public DatabaseMigrationTask(DatabaseMigrationHandler databaseMigrationHandler, int i) {
        this.classId = i;
        this.handler = databaseMigrationHandler;
    }

    @Override
    public final Object invoke() {
        // 0 calls c, 1 calls b, and any other value calls a, each with the handler as the only
        // argument.
        switch (this.classId) {
            case 0:
                return DatabaseMigrationHandler.c(this.handler);
            case 1:
                return DatabaseMigrationHandler.b(this.handler);
            default:
                return DatabaseMigrationHandler.a(this.handler);
        }
    }
}
