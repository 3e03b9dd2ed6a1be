/*
 * Injects the boot receiver's dependencies from the context's generated component the first time
 * onReceive runs, guarded so that concurrent broadcasts inject only once.
 */
package level.game.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_RebootReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((RebootReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectRebootReceiver((RebootReceiver) this);
                    // Set only after injectRebootReceiver returns, so if injection throws, the
                    // next broadcast tries again.
                    this.injected = true;
                }
            }
        }
    }
}
