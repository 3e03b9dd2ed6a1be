/*
 * Dagger factory for the repo binding in FavoritesModule. Each get() call pulls a
 * FavoritesApiService and a ResponseHandler from their providers and passes them to newInstance,
 * which constructs FavoritesRepoImpl directly rather than calling the module method.
 */
package level.game.feature_favourites.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_favourites.data.FavoritesApiService
import level.game.feature_favourites.data.FavoritesRepo
import level.game.feature_favourites.data.FavoritesRepoImpl
import level.game.level_core.networking.ResponseHandler

class FavoritesModule_ProvidesFavoriteRepoFactory(
    private val apiServiceProvider: Provider<FavoritesApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>
) : Factory<FavoritesRepo> {

    override fun get(): FavoritesRepo = newInstance(apiServiceProvider.get(), responseHandlerProvider.get())

    companion object {

        // Static for Java callers; it returns the concrete FavoritesRepoImpl, which get() widens
        // to FavoritesRepo.
        @JvmStatic
        fun newInstance(
            apiService: FavoritesApiService,
            responseHandler: ResponseHandler): FavoritesRepoImpl

            = FavoritesRepoImpl(apiService, responseHandler)
    }
}
