/*
 * Dagger factory for the DataStore of User. get reads a Context from its provider and calls
 * provideUserProtoDataStore, which delegates to the DataStoreModule singleton and rejects a null
 * result through checkNotNullFromProvides.
 */
package level.game.level_local_preferences.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.domain.User;

public final class DataStoreModule_ProvideUserProtoDataStoreFactory implements Factory<DataStore<User>> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvideUserProtoDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<User> get() {
    // Each get call goes back to DataStoreModule; this factory keeps no DataStore between calls.
    return provideUserProtoDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideUserProtoDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideUserProtoDataStoreFactory(contextProvider);
  }

  public static DataStore<User> provideUserProtoDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideUserProtoDataStore(context));
  }
}
