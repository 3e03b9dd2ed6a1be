/*
 * Hilt module installed in ViewModelComponent that binds FavoritesRepo to a FavoritesRepoImpl
 * built from an injected FavoritesApiService and ResponseHandler, both of which must be available
 * to that component.
 */
package level.game.feature_favourites.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import level.game.feature_favourites.data.FavoritesApiService
import level.game.feature_favourites.data.FavoritesRepo
import level.game.feature_favourites.data.FavoritesRepoImpl
import level.game.level_core.networking.ResponseHandler

@Module
@InstallIn(ViewModelComponent::class)
class FavoritesModule {
    /**
     * This method has no scope annotation, so each injection of FavoritesRepo in a ViewModel
     * component calls it and gets a new FavoritesRepoImpl.
     */
    @Provides
    fun providesFavoriteRepo(
        apiService: FavoritesApiService,
        responseHandler: ResponseHandler,
    ): FavoritesRepo =
        FavoritesRepoImpl(apiService, responseHandler)
}
