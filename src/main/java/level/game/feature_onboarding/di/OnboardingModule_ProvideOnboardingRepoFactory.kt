/*
 * Builds an OnboardingRepo for Dagger by taking one instance from each of four providers and
 * passing them to OnboardingRepoImpl. Nothing here caches the result, so each get() call resolves
 * the providers again and creates a new repository.
 */
package level.game.feature_onboarding.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_onboarding.data.OnboardingApiService
import level.game.feature_onboarding.data.OnboardingRepoImpl
import level.game.feature_onboarding.domain.OnboardingRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.networking.ResponseHandler

public class OnboardingModule_ProvideOnboardingRepoFactory(
    private val apiServiceProvider: Provider<OnboardingApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val todayServiceProvider: Provider<CommonTodayService>
) : Factory<OnboardingRepo> {
  /**
   * The providers must be read in constructor order: api service, response handler, common api
   * service, today service.
   */
  override public fun get(): OnboardingRepo = provideOnboardingRepo(apiServiceProvider.get(), responseHandlerProvider.get(), newCommonApiServiceProvider.get(), todayServiceProvider.get())

  public companion object {
    // JvmStatic lets Java callers invoke this without the companion instance. It returns the
    // concrete OnboardingRepoImpl, which get() widens to the interface.
    @JvmStatic
    public fun provideOnboardingRepo(
      apiService: OnboardingApiService,
      responseHandler: ResponseHandler,
      newCommonApiService: NewCommonApiService,
      todayService: CommonTodayService,
    ): OnboardingRepoImpl =
        OnboardingRepoImpl(apiService, responseHandler, newCommonApiService, todayService)
  }
}
