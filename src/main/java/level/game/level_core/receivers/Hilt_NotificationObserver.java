/*
 * Injects NotificationObserver's fields from the Hilt component on the first broadcast.
 * Double-checked locking ensures the injection runs only once per receiver instance.
 */
package level.game.level_core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NotificationObserver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object componentManagerLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected) {
          ((NotificationObserver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectNotificationObserver((NotificationObserver) this);
          // This is set only after injection finishes, so a thread that reads true through the
          // volatile field also sees the injected fields.
          injected = true;
        }
      }
    }
  }
}
