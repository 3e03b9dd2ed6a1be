/*
 * Supplies CoachRepo instances to Dagger. get() takes a ResponseHandler, a CoachApiService, a
 * CoreApiService and a NewCommonApiService from their providers and passes them, in that order, to
 * CoachRepoImpl through providesCoachRepo.
 */
package level.game.feature_coaches.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_coaches.data.CoachApiService
import level.game.feature_coaches.data.CoachRepoImpl
import level.game.feature_coaches.domain.CoachRepo
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

class CoachModule_ProvidesCoachRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val coachApiServiceProvider: Provider<CoachApiService>,
    private val commonApiServiceProvider: Provider<CoreApiService>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>
) : Factory<CoachRepo> {
  /**
   * Each call reads every provider again and builds a new CoachRepoImpl, so this factory caches
   * nothing itself.
   */
  override fun get(): CoachRepo = providesCoachRepo(responseHandlerProvider.get(), coachApiServiceProvider.get(), commonApiServiceProvider.get(), newCommonApiServiceProvider.get())

  companion object {
    // JvmStatic exposes this as a static method on the factory class, so Java callers can build
    // the repository directly from dependencies they have already resolved.
    @JvmStatic
    fun providesCoachRepo(
      responseHandler: ResponseHandler,
      coachApiService: CoachApiService,
      commonApiService: CoreApiService,
      newCommonApiService: NewCommonApiService
    ): CoachRepoImpl = CoachRepoImpl(responseHandler, coachApiService, commonApiService, newCommonApiService)
  }
}
