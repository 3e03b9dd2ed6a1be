/*
 * Holds two strings and an InterceptorChainHandler so one of two static InterceptorChainHandler
 * methods can run later as a Function0, receiving tag, handler and arg in that order.
 */
package interceptor;

import com.moengage.core.internal.rest.interceptor.InterceptorChainHandler;

import kotlin.jvm.functions.Function0;

public final class InterceptorChainCall implements Function0 {
    public final int kind;
    public final String tag;
    public final InterceptorChainHandler handler;
    public final String arg;
    public InterceptorChainCall(String tag, InterceptorChainHandler handler, String arg, int i) {
        this.kind = i;
        this.tag = tag;
        this.handler = handler;
        this.arg = arg;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InterceptorChainHandler.b(this.tag, this.handler, this.arg);
            // Only kind 0 runs b; every other code runs a.
            default:
                return InterceptorChainHandler.a(this.tag, this.handler, this.arg);
        }
    }
}
