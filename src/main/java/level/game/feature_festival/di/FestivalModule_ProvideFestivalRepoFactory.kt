/*
 * Builds a FestivalRepo by pulling an API service and a response handler from their providers and
 * passing both into FestivalRepoImpl. Each get() call asks both providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package level.game.feature_festival.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_festival.data.FestivalApiService
import level.game.feature_festival.data.FestivalRepoImpl
import level.game.feature_festival.domain.FestivalRepo
import level.game.level_core.networking.ResponseHandler

class FestivalModule_ProvideFestivalRepoFactory(
    private val apiServiceProvider: Provider<FestivalApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>
) : Factory<FestivalRepo> {
    override fun get(): FestivalRepo {
        return provideFestivalRepo(apiServiceProvider.get(), responseHandlerProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers build the repository without going through the companion
         * instance.
         */
        @JvmStatic
        fun provideFestivalRepo(
            apiService: FestivalApiService,
            responseHandler: ResponseHandler
        ): FestivalRepoImpl {
            return FestivalRepoImpl(apiService, responseHandler)
        }
    }
}
