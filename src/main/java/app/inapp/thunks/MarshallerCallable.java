/*
 * Captures a marshaller and a selector so that one of two static marshaller methods can run later
 * as a Function0, returning whatever that method returns.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.local.Marshaller;

import kotlin.jvm.functions.Function0;

// Runs one of Marshaller's deferred bodies, chosen by the selector.
public final class MarshallerCallable implements Function0<Object> {
    public final Marshaller marshaller;
    public final int selector;

    public MarshallerCallable(Marshaller marshaller, int selector) {
        this.marshaller = marshaller;
        this.selector = selector;
    }

    @Override
    public Object invoke() {
        // 0 picks the first method; any other value picks the second.
        switch (selector) {
            case 0: return Marshaller.a(marshaller);
            default: return Marshaller.b(marshaller);
        }
    }
}
