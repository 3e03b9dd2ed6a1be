/*
 * Builds the body repository as a concrete BodyRepoImpl from five dependencies. It can do so
 * directly through the static creator, or lazily via get(), which pulls each dependency from its
 * provider only when called.
 */
package level.game.feature_body.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_body.data.BodyApiService
import level.game.feature_body.data.BodyRepoImpl
import level.game.feature_body.domain.BodyRepo
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

/**
 * Each provider field supplies one BodyRepoImpl constructor argument, in the same order the
 * creator takes them.
 */
class BodyModule_ProvidesBodyRepoFactory(
    private val apiProvider: Provider<BodyApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val commonApiServiceProvider: Provider<CoreApiService>,
    private val loginApiServiceProvider: Provider<CommonLoginService>
) : Factory<BodyRepo> {
    companion object {
        /**
         * JvmStatic exposes this as a static method on the factory class, which is how BodyModule
         * calls it without an instance; callers see the result widened to BodyRepo.
         */
        @JvmStatic
        fun createBodyRepo(
            api: BodyApiService,
            responseHandler: ResponseHandler,
            newCommonApiService: NewCommonApiService,
            commonApiService: CoreApiService,
            loginApiService: CommonLoginService
        ): BodyRepoImpl = BodyRepoImpl(api, responseHandler, newCommonApiService, commonApiService, loginApiService)
    }

    /**
     * Creates a new BodyRepoImpl on every call and asks every provider again, so no instance is
     * cached inside this factory.
     */
    override fun get(): BodyRepo = createBodyRepo(apiProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get(), commonApiServiceProvider.get(), loginApiServiceProvider.get())
}
