/*
 * Adapts an AsyncHandler to Kotlin's Function0, returning the result of one of two static members
 * chosen by the operation code.
 */
package delegates.executor;

import com.moengage.core.internal.executor.AsyncHandler;

import kotlin.jvm.functions.Function0;

public final class AsyncHandlerFunction implements Function0 {

    public AsyncHandlerFunction(AsyncHandler handler, int operation) {
        this.operation = operation;
        this.handler = handler;
    }

    public final int operation;
    public final AsyncHandler handler;

    @Override
    public final Object invoke() {
        // 0 calls a; any other code, such as 1 or 5, calls c.
        switch (operation) {
            case 0:
                return AsyncHandler.a(handler);
            default:
                return AsyncHandler.c(handler);
        }
    }
}
