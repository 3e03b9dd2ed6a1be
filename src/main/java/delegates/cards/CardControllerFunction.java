/*
 * Adapts a CardController to Kotlin's no-argument Function0. invoke hands the stored controller to
 * one of seven static CardController members, picked by the operation code, and returns that
 * member's result unchanged as an Object.
 */
package delegates.cards;

import com.moengage.cards.core.internal.CardController;

import kotlin.jvm.functions.Function0;

public final class CardControllerFunction implements Function0 {

    public CardControllerFunction(CardController controller, int operation) {
        this.operation = operation;
        this.controller = controller;
    }

    /**
     * Fixed at construction, so one instance always reaches the same member on every invoke.
     */
    public final int operation;
    public final CardController controller;

    @Override
    public final Object invoke() {
        // Codes 0 through 5 each have their own member; 6 and any value outside 0..5, such as 9 or
        // -1, all return c(controller).
        switch (operation) {
            case 0:
                return CardController.a(controller);
            case 1:
                return CardController.f(controller);
            case 2:
                return CardController.l(controller);
            case 3:
                return CardController.i(controller);
            case 4:
                return CardController.d(controller);
            case 5:
                return CardController.o(controller);
            default:
                return CardController.c(controller);
        }
    }
}
