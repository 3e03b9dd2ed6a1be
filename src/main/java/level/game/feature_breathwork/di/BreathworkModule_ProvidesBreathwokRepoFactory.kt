package level.game.feature_breathwork.di

import dagger.internal.Factory
import level.game.feature_breathwork.data.BreathworkApiService
import level.game.feature_breathwork.data.BreathworkRepoImpl
import level.game.feature_breathwork.domain.BreathworkRepo
import level.game.level_core.data.CommonApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class BreathworkModule_ProvidesBreathwokRepoFactory : Factory<BreathworkRepo> {
    override fun get(): BreathworkRepo {
        throw NullPointerException()
    }

    companion object {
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
