/*
 * Builds a PerformanceRepository for Dagger by taking one instance from each of three providers
 * and handing them to PerformanceRepoImpl. The dependencies are resolved only when get() runs, and
 * every call constructs a new repository. The static helper lets the same construction run from
 * dependencies that are already resolved.
 */
package level.game.feature_performance.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_performance.data.PerformanceAPIService
import level.game.feature_performance.data.PerformanceRepoImpl
import level.game.feature_performance.domain.PerformanceRepository
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class PerformanceModule_ProvidePerformanceRepoFactory(
    private val apiServiceProvider: Provider<PerformanceAPIService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<PerformanceRepository> {
    companion object {
        @JvmStatic
        fun providePerformanceRepo(
            apiService: PerformanceAPIService,
            responseHandler: ResponseHandler,
            newCommonApiService: NewCommonApiService
        ): PerformanceRepoImpl {
            // Named arguments bind each dependency to its constructor parameter by name, so
            // reordering that constructor cannot swap the services.
            return PerformanceRepoImpl(
                performanceApiService = apiService,
                responseHandler = responseHandler,
                newCommonApiService = newCommonApiService
            )
        }
    }

    override fun get(): PerformanceRepository {
        // The three providers are queried in argument order on each call, and the concrete
        // PerformanceRepoImpl is returned through the PerformanceRepository interface type.
        return providePerformanceRepo(apiServiceProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get())
    }
}
