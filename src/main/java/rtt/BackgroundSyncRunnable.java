/*
 * Runnable that passes an SdkInstance, a Context and a CountDownLatch to one of two same-named
 * BackgroundSyncManager classes, one from rtt and one from pushamp, chosen by kind.
 */
package rtt;

import android.content.Context;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.rtt.internal.BackgroundSyncManager;

import java.util.concurrent.CountDownLatch;

public final class BackgroundSyncRunnable implements Runnable {
    public final int kind;
    public final SdkInstance instance;
    public final Context context;
    public final CountDownLatch latch;
    public BackgroundSyncRunnable(SdkInstance instance, Context context, CountDownLatch latch, int i) {
        this.kind = i;
        this.instance = instance;
        this.context = context;
        this.latch = latch;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BackgroundSyncManager.e(this.instance, this.context, this.latch);
                return;
            default:
                // This class is written with its full name because the rtt BackgroundSyncManager
                // is the imported one; any kind other than 0 lands here.
                com.moengage.pushamp.internal.BackgroundSyncManager.f(this.instance, this.context, this.latch);
                return;
        }
    }
}
