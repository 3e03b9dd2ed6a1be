/*
 * Dagger factory for BreathworkRepo. Each get() call reads all four providers once and passes the
 * values to the static providesBreathwokRepo, which builds a new BreathworkRepoImpl. Nothing is
 * cached, so every get() returns a fresh repository.
 */
package level.game.feature_breathwork.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_breathwork.data.BreathworkApiService
import level.game.feature_breathwork.data.BreathworkRepoImpl
import level.game.feature_breathwork.domain.BreathworkRepo
import level.game.level_core.data.CommonApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class BreathworkModule_ProvidesBreathwokRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val breathworkApiServiceProvider: Provider<BreathworkApiService>,
    private val commonApiServiceProvider: Provider<CommonApiService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<BreathworkRepo> {
    override fun get(): BreathworkRepo {
        // The provider order matches the parameter order of providesBreathwokRepo, so reordering
        // either side would mix up the arguments.
        return providesBreathwokRepo(responseHandlerProvider.get(), breathworkApiServiceProvider.get(), commonApiServiceProvider.get(), newCommonApiServiceProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes the builder as a static method, so Java callers need not go through
         * the Companion instance.
         */
        @JvmStatic
        fun providesBreathwokRepo(
            responseHandler: ResponseHandler,
            breathworkApiService: BreathworkApiService,
            commonApiService: CommonApiService,
            newCommonApiService: NewCommonApiService
        ): BreathworkRepoImpl {
            // commonApiService is accepted but not passed on to the repository
            return BreathworkRepoImpl(responseHandler, breathworkApiService, newCommonApiService)
        }
    }
}
