/*
 * Packages a controller, a context and a card into a Runnable so that one of two static
 * CardController members runs with them whenever the Runnable is executed. The operation code
 * given at construction picks the member, and run returns nothing, so no result is kept.
 */
package delegates.cards;

import android.content.Context;

import com.moengage.cards.core.internal.CardController;
import com.moengage.cards.core.model.Card;

public final class CardControllerCardTask implements Runnable {

    public CardControllerCardTask(CardController controller, Context context, Card card, int operation) {
        this.operation = operation;
        this.controller = controller;
        this.context = context;
        this.card = card;
    }

    /**
     * Set once in the constructor, so every call to run on one instance takes the same branch.
     */
    public final int operation;
    public final CardController controller;
    public final Context context;
    public final Card card;

    @Override
    public final void run() {
        // Only 0 selects m; every other value, including negatives, goes to k, so codes 1 and 7
        // behave the same.
        switch (operation) {
            case 0: {
                Context context = this.context;
                Card card = this.card;
                CardController.m(controller, context, card);
                return;
            }
            default: {
                Context context = this.context;
                Card card = this.card;
                CardController.k(controller, context, card);
                return;
            }
        }
    }
}
