/*
 * Builds a SleepRepo for dependency injection by taking each of the four dependencies from its
 * provider and passing them to SleepRepoImpl. get asks the providers on every call, so whether
 * instances are shared depends on how those providers are scoped.
 */
package level.game.feature_sleep.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_sleep.data.SleepApiService
import level.game.feature_sleep.data.SleepRepoImpl
import level.game.feature_sleep.domain.SleepRepo
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class SleepModule_ProvideSleepRepoFactory(
    private val sleepApiServiceProvider: Provider<SleepApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val coreApiServiceProvider: Provider<CoreApiService>
) : Factory<SleepRepo> {
    override fun get(): SleepRepo = newInstance(sleepApiServiceProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get(), coreApiServiceProvider.get())

    companion object {
        // Static so a repository can be built without a factory instance; it returns the concrete
        // SleepRepoImpl, while get exposes the result only as SleepRepo.
        @JvmStatic
        fun newInstance(
            sleepApiService: SleepApiService,
            responseHandler: ResponseHandler,
            newCommonApiService: NewCommonApiService,
            coreApiService: CoreApiService,
        ): SleepRepoImpl {
            return SleepRepoImpl(
                sleepApiService,
                responseHandler,
                newCommonApiService,
                coreApiService,
            )
        }
    }
}
