/*
 * Hilt base for ReminderAlarmService. onCreate injects the service's fields from a lazily built
 * ServiceComponentManager before the Service setup in super.onCreate runs. generatedComponent
 * always returns the component from that one manager.
 */
package level.game.feature_reminder.data;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ReminderAlarmService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call does nothing, even one made
            // during injection. A failed injection is not retried.
            injected = true;
            ((ReminderAlarmService_GeneratedInjector) generatedComponent()).injectReminderAlarmService((ReminderAlarmService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected fields are already set when subclass
        // code after its own super.onCreate call runs.
        inject();
        super.onCreate();
    }

    // Creates the component manager once, with double-checked locking
    public final ServiceComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
