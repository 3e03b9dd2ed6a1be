/*
 * Builds a Retrofit service for the upload API at the build's base URL plus "api/". It uses Gson
 * conversion and the client attached by addClient. The result must pass a not-null check before it
 * is returned.
 */
package level.game.level_core.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.level_core.data.UploadImageApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class AppModule_ProvideUploadImageApiServiceFactory : Factory<UploadImageApiService> {
  /**
   * Nothing is cached, so each get() builds a fresh Retrofit instance and service.
   */
  override fun get(): UploadImageApiService = provideUploadImageApiService()

  public class InstanceHolder

  public companion object {
    @JvmStatic
    public fun provideUploadImageApiService(): UploadImageApiService {
      val service = Retrofit.Builder()
          .baseUrl(BuildConfig.BASE_URL + "api/")
          .addConverterFactory(GsonConverterFactory.create())
          .addClient()
          .addConverterFactory(GsonConverterFactory.create())
          .build()
          .create(UploadImageApiService::class.java)
      return Preconditions.checkNotNullFromProvides(service)
    }
  }
}
