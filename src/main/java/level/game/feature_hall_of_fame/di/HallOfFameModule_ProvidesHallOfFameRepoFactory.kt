/*
 * Supplies the hall-of-fame repository for Dagger. get resolves four providers in a fixed order:
 * the hall-of-fame API service, the shared API service, the response handler and the today
 * service. It passes them to the static method, which constructs HallOfFameRepoImpl with the
 * arguments in that same order.
 */
package level.game.feature_hall_of_fame.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_hall_of_fame.data.HallOfFameApiService
import level.game.feature_hall_of_fame.data.HallOfFameRepoImpl
import level.game.feature_hall_of_fame.domain.HallOfFameRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class HallOfFameModule_ProvidesHallOfFameRepoFactory(
    private val apiServiceProvider: Provider<HallOfFameApiService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val commonTodayServiceProvider: Provider<CommonTodayService>
) : Factory<HallOfFameRepo> {
  /**
   * Each call to get pulls a value from every provider, so whether instances are shared depends on
   * how those providers are scoped.
   */
  override fun get(): HallOfFameRepo = providesHallOfFameRepo(apiServiceProvider.get(), newCommonApiServiceProvider.get(), responseHandlerProvider.get(), commonTodayServiceProvider.get())

  companion object {
    // The method is declared to return the implementation type, and get returns it as
    // HallOfFameRepo, so HallOfFameRepoImpl must implement that interface.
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
