/*
 * Dagger factory that builds a new ActivityDataRepository from a DataStore of ActivityResponse.
 * create wraps the provider, and get reads the provider on every call and passes the result to
 * newInstance. newInstance is the direct path for callers that already hold the DataStore.
 */
package level.game.level_core.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.domain.ActivityResponse;

public final class ActivityDataRepository_Factory implements Factory<ActivityDataRepository> {
  private final Provider<DataStore<ActivityResponse>> activityDataStoreProvider;

  private ActivityDataRepository_Factory(
      Provider<DataStore<ActivityResponse>> activityDataStoreProvider) {
    this.activityDataStoreProvider = activityDataStoreProvider;
  }

  @Override
  public ActivityDataRepository get() {
    return newInstance(activityDataStoreProvider.get());
  }

  public static ActivityDataRepository_Factory create(
      Provider<DataStore<ActivityResponse>> activityDataStoreProvider) {
    return new ActivityDataRepository_Factory(activityDataStoreProvider);
  }

  public static ActivityDataRepository newInstance(
      DataStore<ActivityResponse> activityDataStore) {
    return new ActivityDataRepository(activityDataStore);
  }
}
