/*
 * Implements a Dagger Factory for the repository. get resolves the ResponseHandler and the API
 * service from their providers and passes them to the static method, which constructs the
 * implementation directly with no null check.
 */
package level.game.feature_self_meditation.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_self_meditation.data.SelfMeditationApiService
import level.game.feature_self_meditation.data.SelfMeditationRepoImpl
import level.game.feature_self_meditation.domain.SelfMeditationRepo
import level.game.level_core.networking.ResponseHandler

class SelfMeditationModule_ProvidesSelfMeditationRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val mantraApiServiceProvider: Provider<SelfMeditationApiService>
) : Factory<SelfMeditationRepo> {
    override fun get(): SelfMeditationRepo {
        // Each call resolves both providers afresh and returns a new repository instance.
        return providesSelfMeditationRepo(responseHandlerProvider.get(), mantraApiServiceProvider.get())
    }

    companion object {
        @JvmStatic
        fun providesSelfMeditationRepo(
            responseHandler: ResponseHandler,
            mantraApiService: SelfMeditationApiService,
        ): SelfMeditationRepoImpl {
            return SelfMeditationRepoImpl(responseHandler, mantraApiService)
        }
    }
}
