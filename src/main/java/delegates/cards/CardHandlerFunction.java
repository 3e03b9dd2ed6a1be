/*
 * Adapts a CardHandlerImpl to Kotlin's Function0, with invoke forwarding the stored instance to
 * one of four static members chosen by the operation code and returning the result.
 */
package delegates.cards;

import com.moengage.cards.core.internal.CardHandlerImpl;

import kotlin.jvm.functions.Function0;

public final class CardHandlerFunction implements Function0 {

    public CardHandlerFunction(CardHandlerImpl impl, int operation) {
        this.operation = operation;
        this.impl = impl;
    }

    public final int operation;
    public final CardHandlerImpl impl;

    @Override
    public final Object invoke() {
        // 0, 1 and 2 map to c, b and d; 3 and every other value reach a.
        switch (operation) {
            case 0:
                return CardHandlerImpl.c(impl);
            case 1:
                return CardHandlerImpl.b(impl);
            case 2:
                return CardHandlerImpl.d(impl);
            default:
                return CardHandlerImpl.a(impl);
        }
    }
}
