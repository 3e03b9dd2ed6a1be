/*
 * Carries an unclicked-count listener into a Runnable so the card-helper call can run later or on
 * another thread; 0 selects the first static method and any other int selects the fallback.
 */
package app.cards.thunks;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.cards.core.listener.UnClickedCountListener;

public final class UnClickedCountRunnable implements Runnable {
    public final UnClickedCountListener listener;
    public final int selector;

    public UnClickedCountRunnable(UnClickedCountListener listener, int selector) {
        this.listener = listener;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0: MoECardHelper.m(listener); break;
            default: MoECardHelper.b(listener); break;
        }
    }
}
