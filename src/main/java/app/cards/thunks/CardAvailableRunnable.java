/*
 * Wraps a card-availability listener and a selector in a Runnable so that one static card-helper
 * call can be run later; run() passes the listener to the method that the selector picks.
 */
package app.cards.thunks;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.cards.core.listener.CardAvailableListener;

public final class CardAvailableRunnable implements Runnable {
    public final CardAvailableListener listener;
    public final int selector;

    public CardAvailableRunnable(CardAvailableListener listener, int selector) {
        this.listener = listener;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0: MoECardHelper.g(listener); break;
            case 1: MoECardHelper.l(listener); break;
            case 2: MoECardHelper.e(listener); break;
            // Any selector other than 0, 1 or 2, negatives included, reaches this call.
            default: MoECardHelper.j(listener); break;
        }
    }
}
