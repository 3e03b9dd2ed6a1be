/*
 * Captures a controller and a context in a Runnable that, when run, passes both to one of two
 * static CardController members chosen by the operation code.
 */
package delegates.cards;

import android.content.Context;

import com.moengage.cards.core.internal.CardController;

public final class CardControllerContextTask implements Runnable {

    public CardControllerContextTask(CardController controller, Context context, int operation) {
        this.operation = operation;
        this.controller = controller;
        this.context = context;
    }

    public final int operation;
    public final CardController controller;
    public final Context context;

    @Override
    public final void run() {
        // 0 calls b; any other value, such as 1 or -3, calls j.
        switch (operation) {
            case 0:
                CardController.b(controller, context);
                return;
            default:
                CardController.j(controller, context);
                return;
        }
    }
}
