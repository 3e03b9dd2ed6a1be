/*
 * Dagger factory for SessionManager. create wraps a provider of DataPreferencesManager. Each get
 * call asks that provider for an instance and builds a new SessionManager through newInstance, so
 * the factory itself keeps no SessionManager.
 */
package level.game;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.DataPreferencesManager;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  /**
   * The constructor is private; callers obtain a factory only through create.
   */
  private SessionManager_Factory(Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
  }

  @Override
  public SessionManager get() {
    return newInstance(dataPreferencesManagerProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    return new SessionManager_Factory(dataPreferencesManagerProvider);
  }

  public static SessionManager newInstance(DataPreferencesManager dataPreferencesManager) {
    return new SessionManager(dataPreferencesManager);
  }
}
