/*
 * Base for the Firebase messaging service that lazily builds one ServiceComponentManager and uses
 * its generated component to inject NotificationService when the service is created.
 */
package level.game.utils;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NotificationService
        extends FirebaseMessagingService
        implements GeneratedComponentManagerHolder {
    public volatile ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.injected) {
            // The flag is set and checked first, so repeated onCreate calls inject only once.
            // Injection runs before super.onCreate(), so the fields are already set when the
            // superclass starts; the cast requires the runtime class to be NotificationService.
            this.injected = true;
            ((NotificationService_GeneratedInjector) generatedComponent()).injectNotificationService((NotificationService) this);
        }
        super.onCreate();
    }
}
