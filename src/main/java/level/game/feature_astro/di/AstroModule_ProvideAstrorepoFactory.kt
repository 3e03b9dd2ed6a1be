/*
 * Dagger factory that supplies AstroRepo by building AstroRepoImpl from three injected providers.
 * It constructs the repository directly rather than calling into AstroModule.
 */
package level.game.feature_astro.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_astro.data.AstroApiService
import level.game.feature_astro.data.AstroRepoImpl
import level.game.feature_astro.domain.AstroRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class AstroModule_ProvideAstrorepoFactory(
    private val apiServiceProvider: Provider<AstroApiService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>
) : Factory<AstroRepo> {

    /**
     * Returns the concrete AstroRepoImpl, while get widens it to AstroRepo.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            apiService: AstroApiService,
            newCommonApiService: NewCommonApiService,
            responseHandler: ResponseHandler
        ): AstroRepoImpl {
            return AstroRepoImpl(apiService,newCommonApiService,responseHandler)
        }
    }

    /**
     * Each call reads all three providers and builds a new repository, with no caching.
     */
    override fun get(): AstroRepo {
        return newInstance(apiServiceProvider.get(), newCommonApiServiceProvider.get(), responseHandlerProvider.get())
    }
}
