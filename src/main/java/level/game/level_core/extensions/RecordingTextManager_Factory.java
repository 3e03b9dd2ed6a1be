/*
 * A Dagger factory for RecordingTextManager. create wraps an Application provider. Each get()
 * resolves that provider and hands the result to newInstance, which calls the constructor. The
 * factory stores no built instance, so each get() makes a new one.
 */
package level.game.level_core.extensions;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecordingTextManager_Factory implements Factory<RecordingTextManager> {
  private final Provider<Application> applicationProvider;

  private RecordingTextManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordingTextManager get() {
    // The provider is asked on every get(), not when the factory is created, so the Application is
    // resolved only when an instance is requested.
    return newInstance(applicationProvider.get());
  }

  public static RecordingTextManager_Factory create(Provider<Application> applicationProvider) {
    return new RecordingTextManager_Factory(applicationProvider);
  }

  public static RecordingTextManager newInstance(Application application) {
    return new RecordingTextManager(application);
  }
}
