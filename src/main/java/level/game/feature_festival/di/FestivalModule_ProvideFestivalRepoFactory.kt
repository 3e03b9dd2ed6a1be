package level.game.feature_festival.di

import dagger.internal.Factory
import level.game.feature_festival.data.FestivalApiService
import level.game.feature_festival.data.FestivalRepoImpl
import level.game.feature_festival.domain.FestivalRepo
import level.game.level_core.networking.ResponseHandler

class FestivalModule_ProvideFestivalRepoFactory : Factory<FestivalRepo> {
    override fun get(): FestivalRepo {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideFestivalRepo(
            apiService: FestivalApiService,
            responseHandler: ResponseHandler
        ): FestivalRepoImpl {
            return FestivalRepoImpl(apiService, responseHandler)
        }
    }
}
