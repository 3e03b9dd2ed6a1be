/*
 * Hilt module in the singleton component that binds RecoveryRepo to a RecoveryRepoImpl built from
 * the shared ResponseHandler and NewCommonApiService.
 */
package level.game.feature_streak_recovery.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import level.game.feature_streak_recovery.data.RecoveryRepoImpl
import level.game.feature_streak_recovery.domain.RecoveryRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

@Module
@InstallIn(SingletonComponent::class)
object RecoveryModule {
    @Provides
    @Singleton
    fun providesRecoveryRepo(
        responseHandler: ResponseHandler,
        newCommonApiService: NewCommonApiService
    ): RecoveryRepo {
        return RecoveryRepoImpl(
            responseHandler = responseHandler,
            newCommonApiService = newCommonApiService
        )
    }

}
