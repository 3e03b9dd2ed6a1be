/*
 * Wires ReminderAlarmActivity into the dependency graph. The constructor registers a context
 * listener that triggers injection, and generatedComponent() lazily creates one
 * ActivityComponentManager per activity, which also supplies the SavedStateHandleHolder. onCreate
 * fills that holder with default creation extras when it is invalid, and onDestroy clears it. The
 * default view model factory is wrapped so that view models the graph knows about can be built.
 */
package level.game.feature_reminder.presentation;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_ReminderAlarmActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily with double-checked locking. The volatile read lets other threads see a
   * finished manager, and the lock ensures only one manager is ever built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  public boolean injected = false;

  public Hilt_ReminderAlarmActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available. The cast assumes every instance is a ReminderAlarmActivity.
    addOnContextAvailableListener(new Hilt_ReminderAlarmActivity$1((ReminderAlarmActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
    savedStateHandleHolder = holder;
    // Hand the default creation extras to a holder that has none yet
    if (holder.isInvalid()) {
      holder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
