/*
 * A Dagger factory building TextToSpeechManager: create captures the Application provider, and
 * get() resolves it each time and delegates to newInstance, which runs the constructor. Because
 * nothing is cached in this class, every get() returns a newly constructed manager.
 */
package level.game.level_core.extensions;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TextToSpeechManager_Factory implements Factory<TextToSpeechManager> {
  private final Provider<Application> applicationProvider;

  private TextToSpeechManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextToSpeechManager get() {
    return newInstance(applicationProvider.get());
  }

  public static TextToSpeechManager_Factory create(Provider<Application> applicationProvider) {
    return new TextToSpeechManager_Factory(applicationProvider);
  }

  /**
   * Static so it can be used without a factory instance, given an Application that is already
   * resolved.
   */
  public static TextToSpeechManager newInstance(Application application) {
    return new TextToSpeechManager(application);
  }
}
