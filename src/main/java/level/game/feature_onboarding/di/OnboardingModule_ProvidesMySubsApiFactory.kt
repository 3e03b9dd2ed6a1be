/*
 * Creates the OnboardingApiService Retrofit client from the build's base URL, with addClient
 * applied and Gson conversion added. get() builds a fresh Retrofit instance on every call.
 */
package level.game.feature_onboarding.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_onboarding.data.OnboardingApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class OnboardingModule_ProvidesMySubsApiFactory : Factory<OnboardingApiService> {
  override public fun get(): OnboardingApiService = providesMySubsApi()

  public class InstanceHolder

  public companion object {
    @JvmStatic
    public fun providesMySubsApi(): OnboardingApiService {
      val service = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
          .addClient().addConverterFactory(GsonConverterFactory.create()).build()
          .create(OnboardingApiService::class.java)
      // Throws if create returned null, so callers of providesMySubsApi never receive null.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }
}
