/*
 * Dagger factory that builds EventHelper from a user repository, a Context and a
 * DataPreferencesManager. get queries the three providers in that order on every call and passes
 * their values to newInstance. create stores the providers behind a private constructor.
 */
package level.game.level_core.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventHelper_Factory implements Factory<EventHelper> {
  private final Provider<UserDataRepository> userRepoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private EventHelper_Factory(Provider<UserDataRepository> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    this.userRepoProvider = userRepoProvider;
    this.contextProvider = contextProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
  }

  /**
   * If any provider's get throws, the exception propagates and no EventHelper is built.
   */
  @Override
  public EventHelper get() {
    return newInstance(userRepoProvider.get(), contextProvider.get(), dataPreferencesManagerProvider.get());
  }

  public static EventHelper_Factory create(Provider<UserDataRepository> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider) {
    return new EventHelper_Factory(userRepoProvider, contextProvider, dataPreferencesManagerProvider);
  }

  /**
   * Static entry that skips the providers; each call makes a new EventHelper.
   */
  public static EventHelper newInstance(UserDataRepository userRepo, Context context,
      DataPreferencesManager dataPreferencesManager) {
    return new EventHelper(userRepo, context, dataPreferencesManager);
  }
}
