/*
 * Base activity that connects MainActivity to Hilt. The constructor registers the injecting
 * listener, componentManager creates a single ActivityComponentManager under a lock, and the
 * default ViewModel factory is wrapped so Hilt-provided ViewModels can be created. onCreate reads
 * the SavedStateHandleHolder from that manager after the superclass has run, and onDestroy clears
 * it.
 */
package level.game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the unlocked first check in componentManager sees a fully constructed manager
     * from any thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, defaultProviderFactory);
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock because another thread may have created the manager
                // between the first check and acquiring componentLock. Without the recheck, two
                // managers could be built.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because it dispatches the context listener that injects the
        // activity, so the component is ready before the holder is read.
        super.onCreate(savedInstanceState);
        savedStateHandleHolder = ((SavedStateHandleHolder) (this.componentManager().getSavedStateHandleHolder()));
        // Extras are attached only when the holder has none. The holder must belong to a
        // ComponentActivity, or this throws.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the holder is only assigned in onCreate.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
