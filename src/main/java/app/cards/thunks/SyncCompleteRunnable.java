/*
 * Packages a sync-complete listener with a selector so that the matching static card-helper call
 * can run later as a Runnable; selector 0 picks one call and any other value picks the other.
 */
package app.cards.thunks;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.cards.core.listener.SyncCompleteListener;

public final class SyncCompleteRunnable implements Runnable {
    public final SyncCompleteListener listener;
    public final int selector;

    public SyncCompleteRunnable(SyncCompleteListener listener, int selector) {
        this.listener = listener;
        this.selector = selector;
    }

    @Override
    public void run() {
        switch (selector) {
            case 0: MoECardHelper.u(listener); break;
            default: MoECardHelper.f(listener); break;
        }
    }
}
