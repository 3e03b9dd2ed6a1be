/*
 * Base class for MediaPlayerService that hooks Hilt injection into the service lifecycle. onCreate
 * injects fields before super.onCreate runs, taking the injector from the component held by a
 * ServiceComponentManager. The manager is built lazily, once, behind a double-checked lock, and
 * the injected flag limits injection to one run per instance.
 */
package level.game.feature_media_player.audio.data;

import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MediaPlayerService extends MediaSessionService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check also sees the fully
     * built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getOrCreateComponentManager().generatedComponent();
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public GeneratedComponentManager componentManager() {
        return getOrCreateComponentManager();
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a later call does nothing even if the injection below
            // throws.
            this.injected = true;
            ((MediaPlayerService_GeneratedInjector) generatedComponent()).injectMediaPlayerService((MediaPlayerService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means the injected fields are already set when super.onCreate runs.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager getOrCreateComponentManager() {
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
