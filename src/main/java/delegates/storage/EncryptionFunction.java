/*
 * Adapts an EncryptionHandler to Kotlin's Function0. Each instance pairs one handler with one
 * operation code. invoke forwards the handler to the matching one of eight static
 * EncryptionHandler members and returns that member's result as is.
 */
package delegates.storage;

import com.moengage.core.internal.storage.EncryptionHandler;

import kotlin.jvm.functions.Function0;

public final class EncryptionFunction implements Function0 {

    public EncryptionFunction(EncryptionHandler handler, int operation) {
        this.operation = operation;
        this.handler = handler;
    }

    public final int operation;
    public final EncryptionHandler handler;

    @Override
    public final Object invoke() {
        // Codes 0 to 6 each choose a distinct member. For example, 2 calls f and 5 calls h.
        switch (operation) {
            case 0:
                return EncryptionHandler.c(handler);
            case 1:
                return EncryptionHandler.b(handler);
            case 2:
                return EncryptionHandler.f(handler);
            case 3:
                return EncryptionHandler.a(handler);
            case 4:
                return EncryptionHandler.d(handler);
            case 5:
                return EncryptionHandler.h(handler);
            case 6:
                return EncryptionHandler.j(handler);
            // Reached by 7 and by any value outside 0..6, such as 20 or -4, so all of these call
            // g.
            default:
                return EncryptionHandler.g(handler);
        }
    }
}
