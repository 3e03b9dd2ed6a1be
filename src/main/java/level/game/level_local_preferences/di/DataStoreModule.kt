package level.game.level_local_preferences.di

import dagger.Module

/**
 * Dagger module with no provider methods, so it contributes no bindings.
 */
@Module
class DataStoreModule
