package level.game.level_local_preferences.di;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import level.game.level_core.domain.User;

public final class DataStoreModule_ProvideUserProtoDataStoreFactory implements Factory<DataStore<User>> {
    @Override
    public final DataStore<User> get() {
        // This always throws a NullPointerException, so no User DataStore comes from here.
        throw null;
    }
}
