/*
 * A Dagger factory that produces SpeechRecognitionManager objects from an Application provider.
 * create stores the provider, and get() resolves it and passes the Application through newInstance
 * to the constructor. No instance is cached here, so repeated get() calls build separate objects.
 */
package level.game.level_core.extensions;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpeechRecognitionManager_Factory implements Factory<SpeechRecognitionManager> {
  private final Provider<Application> applicationProvider;

  private SpeechRecognitionManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SpeechRecognitionManager get() {
    return newInstance(applicationProvider.get());
  }

  public static SpeechRecognitionManager_Factory create(Provider<Application> applicationProvider) {
    return new SpeechRecognitionManager_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already has an Application build the manager directly, without going
   * through a provider.
   */
  public static SpeechRecognitionManager newInstance(Application application) {
    return new SpeechRecognitionManager(application);
  }
}
