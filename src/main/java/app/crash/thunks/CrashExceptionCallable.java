/*
 * Lets one of nine static operations on a crash-exception handler be queued as a single Function0.
 * The handler and a selector are captured, and invoke() passes the handler to the chosen static
 * method and returns its result.
 */
package app.crash.thunks;

import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler;

import kotlin.jvm.functions.Function0;

// Runs one of CrashExceptionHandler's deferred bodies, chosen by the selector.
public final class CrashExceptionCallable implements Function0<Object> {
    public final CrashExceptionHandler handler;
    public final int selector;

    public CrashExceptionCallable(CrashExceptionHandler handler, int selector) {
        this.handler = handler;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // Selectors 0 to 7 map one-to-one to a call; 8 and every other value go to the default
        // call.
        switch (selector) {
            case 0: return CrashExceptionHandler.e(handler);
            case 1: return CrashExceptionHandler.k(handler);
            case 2: return CrashExceptionHandler.l(handler);
            case 3: return CrashExceptionHandler.j(handler);
            case 4: return CrashExceptionHandler.f(handler);
            case 5: return CrashExceptionHandler.g(handler);
            case 6: return CrashExceptionHandler.b(handler);
            case 7: return CrashExceptionHandler.h(handler);
            default: return CrashExceptionHandler.a(handler);
        }
    }
}
