/*
 * Captures a crash-sync handler and a selector so that a deferred step can be stored as a
 * Function0. invoke() hands the handler to one of seven static methods and returns what that
 * method returns.
 */
package app.crash.thunks;

import com.moengage.core.internal.debugger.crashtracker.CrashSyncHandler;

import kotlin.jvm.functions.Function0;

// Runs one of CrashSyncHandler's deferred bodies, chosen by the selector.
public final class CrashSyncCallable implements Function0<Object> {
    public final CrashSyncHandler handler;
    public final int selector;

    public CrashSyncCallable(CrashSyncHandler handler, int selector) {
        this.handler = handler;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Values 0 to 5 each have a case; anything else, 6 included, takes the default.
        switch (selector) {
            case 0: return CrashSyncHandler.c(handler);
            case 1: return CrashSyncHandler.h(handler);
            case 2: return CrashSyncHandler.d(handler);
            case 3: return CrashSyncHandler.g(handler);
            case 4: return CrashSyncHandler.e(handler);
            case 5: return CrashSyncHandler.b(handler);
            default: return CrashSyncHandler.a(handler);
        }
    }
}
