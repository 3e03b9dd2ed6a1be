/*
 * Exposes the Context-level DataStore delegates to Dagger as singletons, so an injected
 * DataStore<User> or DataStore<ActivityResponse> is the process-wide store for its file.
 */
package level.game.level_local_preferences.di

import android.content.Context
import androidx.datastore.core.DataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.User

/**
 * The proto stores the repositories read: User for UserDataRepository, ActivityData for
 * ActivityDataRepository.
 */
@Module
object DataStoreModule {

    @Provides
    @Singleton
    fun provideUserProtoDataStore(@ApplicationContext context: Context): DataStore<User> = context.userProtoDataStore

    /**
     * Returns the store backed by the "ActivityData" file, parsed by ActivityDataSerializer.
     */
    @Provides
    @Singleton
    fun providesActivityProtoDataStore(@ApplicationContext context: Context): DataStore<ActivityResponse> =
        context.activityProtoDataStore
}
