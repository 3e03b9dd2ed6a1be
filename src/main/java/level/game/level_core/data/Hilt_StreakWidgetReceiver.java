/*
 * Base receiver that runs Hilt member injection once per instance, before handing each broadcast
 * to GlanceAppWidgetReceiver.
 */
package level.game.level_core.data;

import android.content.Context;
import android.content.Intent;

import androidx.glance.appwidget.GlanceAppWidgetReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_StreakWidgetReceiver extends GlanceAppWidgetReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // Re-checked under the lock so that two threads passing the first check inject only once;
        // volatile lets the unlocked check see the write.
        if (!injected) {
          ((StreakWidgetReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectStreakWidgetReceiver(((StreakWidgetReceiver) this));
          // Set only after injection returns, so a throw leaves the flag false and the next call
          // retries.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
