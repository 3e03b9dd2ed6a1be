/*
 * Puts off one of seven static RemoteConfigHandler calls behind a Kotlin Function0: the handler
 * and selector are captured at construction, and the matching method runs, with its result
 * returned, each time invoke is called.
 */
package app.remoteconfig.calls;

import com.moengage.core.internal.remoteconfig.RemoteConfigHandler;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigCall implements Function0<Object> {

    public final int selector;

    public final RemoteConfigHandler handler;

    public RemoteConfigCall(RemoteConfigHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 5 are explicit; selector 6 and any other value, negative or larger, fall
        // through to b.
        switch (selector) {
            case 0: {
                return RemoteConfigHandler.f(this.handler);
            }
            case 1: {
                return RemoteConfigHandler.g(this.handler);
            }
            case 2: {
                return RemoteConfigHandler.h(this.handler);
            }
            case 3: {
                return RemoteConfigHandler.e(this.handler);
            }
            case 4: {
                return RemoteConfigHandler.c(this.handler);
            }
            case 5: {
                return RemoteConfigHandler.a(this.handler);
            }
            default: {
                return RemoteConfigHandler.b(this.handler);
            }
        }
    }
}
