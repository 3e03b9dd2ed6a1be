/*
 * Defers a new-card-count request by passing the stored listener to one of two static card-helper
 * calls: selector 0 chooses the first, and every other value chooses the second.
 */
package app.cards.thunks;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.cards.core.listener.NewCardCountAvailableListener;

public final class NewCardCountRunnable implements Runnable {
    public final NewCardCountAvailableListener listener;
    public final int selector;

    public NewCardCountRunnable(NewCardCountAvailableListener listener, int selector) {
        this.listener = listener;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0: MoECardHelper.c(listener); break;
            default: MoECardHelper.n(listener); break;
        }
    }
}
