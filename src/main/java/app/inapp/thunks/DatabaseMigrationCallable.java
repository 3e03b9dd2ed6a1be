/*
 * Wraps a database-migration handler with a selector so that one Function0 class can represent six
 * deferred bodies. Each invoke() passes the same captured handler to the static method the
 * selector picks and returns that method's result unchanged.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.local.DatabaseMigrationHandler;

import kotlin.jvm.functions.Function0;

// Runs one of DatabaseMigrationHandler's deferred bodies, chosen by the selector.
public final class DatabaseMigrationCallable implements Function0<Object> {
    public final DatabaseMigrationHandler handler;
    public final int selector;

    public DatabaseMigrationCallable(DatabaseMigrationHandler handler, int selector) {
        this.handler = handler;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Any selector outside 0 to 4 reaches the default case.
        switch (selector) {
            case 0: return DatabaseMigrationHandler.c(handler);
            case 1: return DatabaseMigrationHandler.f(handler);
            case 2: return DatabaseMigrationHandler.e(handler);
            case 3: return DatabaseMigrationHandler.a(handler);
            case 4: return DatabaseMigrationHandler.b(handler);
            default: return DatabaseMigrationHandler.d(handler);
        }
    }
}
