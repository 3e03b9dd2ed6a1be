/*
 * Hilt base for ReminderNotificationBroadcastReceiver that injects its fields on the first
 * onReceive, using the component obtained from the Context passed in.
 */
package level.game.feature_reminder.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ReminderNotificationBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public void inject(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((ReminderNotificationBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReminderNotificationBroadcastReceiver((ReminderNotificationBroadcastReceiver) this);
                    // The flag is written only after injection succeeds, so a throwing injector
                    // leaves it false and the next onReceive tries again. The volatile flag plus
                    // the lock make other threads wait until injection completes.
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
