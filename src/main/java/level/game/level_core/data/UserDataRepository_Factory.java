/*
 * Dagger factory that builds a UserDataRepository around the DataStore of User that its provider
 * supplies.
 */
package level.game.level_core.data;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.domain.User;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
    private final Provider<DataStore<User>> protoDataStoreProvider;

    private UserDataRepository_Factory(Provider<DataStore<User>> provider) {
        this.protoDataStoreProvider = provider;
    }

    @Override
    public UserDataRepository get() {
        // The provider is consulted on every call, so each get() builds a new repository over
        // whatever DataStore the provider returns.
        return newInstance(this.protoDataStoreProvider.get());
    }

    public static UserDataRepository_Factory create(Provider<DataStore<User>> provider) {
        return new UserDataRepository_Factory(provider);
    }

    /**
     * Lets generated code build the repository directly when it already holds the DataStore.
     */
    public static UserDataRepository newInstance(DataStore<User> dataStore) {
        return new UserDataRepository(dataStore);
    }
}
