/*
 * Base application class that owns the app-wide Hilt component and injects the application. The
 * constructor only registers a supplier, so SingletonCImpl is not built during construction;
 * ApplicationComponentManager asks the supplier for it once generatedComponent is needed. onCreate
 * does that injection before the platform's own onCreate runs.
 */
package level.game;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LevelApplication extends Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager;
    public boolean injected;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public Hilt_LevelApplication() {
        super();
        this.injected = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public final Object get() {
                ApplicationContextModule module = new ApplicationContextModule(Hilt_LevelApplication.this);
                return new DaggerLevelApplication_HiltComponents_SingletonC.SingletonCImpl(module);
            }
        });
    }
    @Override
    public void onCreate() {
        // The flag keeps injection to at most once even if onCreate is entered again. It is set
        // before injecting, so a failed injection is not retried.
        if (!injected) {
            injected = true;
            LevelApplication_GeneratedInjector injector = (LevelApplication_GeneratedInjector)this.generatedComponent();
            injector.injectLevelApplication((LevelApplication)this);
        }
        super.onCreate();
    }
}
