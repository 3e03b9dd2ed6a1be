/*
 * Wraps a PushMessageListener and a selector as a Kotlin Function0, letting one of seven static
 * PushMessageListener methods be picked at construction and run when invoke is called. The fields
 * are final, so the chosen call cannot change after creation.
 */
package app.push.calls;

import com.moengage.pushbase.push.PushMessageListener;

import kotlin.jvm.functions.Function0;

public final class PushMessageListenerCall implements Function0<Object> {

    public final int selector;

    public final PushMessageListener listener;

    public PushMessageListenerCall(PushMessageListener listener, int selector) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 5 each map to one method; 6 and every out-of-range value reach d.
        switch (selector) {
            case 0: {
                return PushMessageListener.e(this.listener);
            }
            case 1: {
                return PushMessageListener.j(this.listener);
            }
            case 2: {
                return PushMessageListener.h(this.listener);
            }
            case 3: {
                return PushMessageListener.i(this.listener);
            }
            case 4: {
                return PushMessageListener.c(this.listener);
            }
            case 5: {
                return PushMessageListener.a(this.listener);
            }
            default: {
                return PushMessageListener.d(this.listener);
            }
        }
    }
}
