/*
 * Dagger factory for the RecoveryRepo binding. Each get() pulls a ResponseHandler and a
 * NewCommonApiService from their providers and passes them to the static providesRecoveryRepo,
 * which constructs a new RecoveryRepoImpl.
 */
package level.game.feature_streak_recovery.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_streak_recovery.data.RecoveryRepoImpl
import level.game.feature_streak_recovery.domain.RecoveryRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class RecoveryModule_ProvidesRecoveryRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<RecoveryRepo> {
    override fun get(): RecoveryRepo {
        // This class keeps no instance, so every get() builds a fresh repo.
        return providesRecoveryRepo(responseHandlerProvider.get(), newCommonApiServiceProvider.get())
    }

    companion object {
        @JvmStatic
        fun providesRecoveryRepo(
            responseHandler: ResponseHandler,
            newCommonApiService: NewCommonApiService
        ): RecoveryRepoImpl {
            return RecoveryRepoImpl(responseHandler, newCommonApiService)
        }
    }
}
