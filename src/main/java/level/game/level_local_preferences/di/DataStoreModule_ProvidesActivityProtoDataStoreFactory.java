package level.game.level_local_preferences.di;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import level.game.level_core.domain.ActivityResponse;

public final class DataStoreModule_ProvidesActivityProtoDataStoreFactory implements Factory<DataStore<ActivityResponse>> {
    @Override
    public final DataStore<ActivityResponse> get() {
        // This always throws a NullPointerException, so no ActivityResponse DataStore comes from
        // here.
        throw null;
    }
}
