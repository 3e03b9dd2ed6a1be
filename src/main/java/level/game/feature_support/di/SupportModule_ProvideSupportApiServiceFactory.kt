/*
 * Builds the support API service for Dagger. get delegates to the companion function, which builds
 * a new Retrofit instance on each call, with Gson conversion and the client setup added by
 * addClient.
 */
package level.game.feature_support.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.feature_support.data.SupportApiService
import level.game.BuildConfig
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SupportModule_ProvideSupportApiServiceFactory : Factory<SupportApiService> {
  override fun get(): SupportApiService = createSupportApiService()

  class InstanceHolder

  public companion object {
    /**
     * checkNotNullFromProvides throws if create returns null. Nothing is cached, so each call
     * builds a new Retrofit.
     */
    public fun createSupportApiService(): SupportApiService =
        Preconditions.checkNotNullFromProvides(Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL + "api/")
                    .addClient().addConverterFactory(GsonConverterFactory.create()).build()
                    .create(SupportApiService::class.java))
  }
}
