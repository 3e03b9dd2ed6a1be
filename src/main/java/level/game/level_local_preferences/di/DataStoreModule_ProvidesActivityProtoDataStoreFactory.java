/*
 * Dagger factory for the DataStore of ActivityResponse, in the same shape as the User store
 * factory. The provided Context is passed to
 * DataStoreModule.INSTANCE.providesActivityProtoDataStore, and the result is checked for null with
 * checkNotNullFromProvides.
 */
package level.game.level_local_preferences.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.domain.ActivityResponse;

public final class DataStoreModule_ProvidesActivityProtoDataStoreFactory implements Factory<DataStore<ActivityResponse>> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvidesActivityProtoDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<ActivityResponse> get() {
    return providesActivityProtoDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvidesActivityProtoDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvidesActivityProtoDataStoreFactory(contextProvider);
  }

  /**
   * Static path usable with a plain Context; a null store from the module ends in the
   * Preconditions failure rather than being returned.
   */
  public static DataStore<ActivityResponse> providesActivityProtoDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesActivityProtoDataStore(context));
  }
}
