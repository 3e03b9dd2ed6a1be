package level.game.feature_hall_of_fame.di

import dagger.internal.Factory
import level.game.feature_hall_of_fame.data.HallOfFameApiService
import level.game.feature_hall_of_fame.data.HallOfFameRepoImpl
import level.game.feature_hall_of_fame.domain.HallOfFameRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class HallOfFameModule_ProvidesHallOfFameRepoFactory : Factory<HallOfFameRepo> {
  override fun get(): HallOfFameRepo = throw NullPointerException()

  companion object {
    // Returns the concrete HallOfFameRepoImpl, which satisfies the HallOfFameRepo type. Argument
    // order must match the HallOfFameRepoImpl constructor, and each call builds a new instance.
    @JvmStatic
    fun providesHallOfFameRepo(
      apiService: HallOfFameApiService,
      newCommonApiService: NewCommonApiService,
      responseHandler: ResponseHandler,
      commonTodayService: CommonTodayService,
    ): HallOfFameRepoImpl = HallOfFameRepoImpl(apiService,
        newCommonApiService, responseHandler, commonTodayService)
  }
}
