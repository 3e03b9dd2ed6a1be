/*
 * Dagger factory for FenbeLorApiService. get delegates to the static provider, which builds the
 * Retrofit service and checks that it is non-null before returning it. Every get call builds a new
 * service instance.
 */
package level.game.level_deeplinks

import level.game.BuildConfig
import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DeeplinksModule_ProvidesFenbeLorApiServiceFactory : Factory<FenbeLorApiService> {
  override fun get(): FenbeLorApiService = providesFenbeLorApiService()

  companion object {
    @JvmStatic
    fun providesFenbeLorApiService(): FenbeLorApiService {
      // Uses the same base URL and client setup as DeeplinksModule.providesFenbeLorApiService.
      val service = Retrofit.Builder()
          .baseUrl(BuildConfig.BASE_URL + "fenbelor/")
          .addClient()
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(FenbeLorApiService::class.java)
      // Throws if create returned null, so a null service never enters the graph.
      Preconditions.checkNotNullFromProvides(service)
      return service
    }
  }

  class InstanceHolder
}
