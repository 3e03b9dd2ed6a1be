/*
 * Dagger factory that makes a new DataPreferencesManager on each get, from whatever Context the
 * provider returns. Because the constructor is private, create is the only way to obtain a
 * factory.
 */
package level.game.level_core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DataPreferencesManager_Factory implements Factory<DataPreferencesManager> {
  private final Provider<Context> appContextProvider;

  private DataPreferencesManager_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataPreferencesManager get() {
    return newInstance(appContextProvider.get());
  }

  public static DataPreferencesManager_Factory create(Provider<Context> appContextProvider) {
    return new DataPreferencesManager_Factory(appContextProvider);
  }

  public static DataPreferencesManager newInstance(Context appContext) {
    return new DataPreferencesManager(appContext);
  }
}
