/*
 * Builds the hall-of-fame Retrofit API service for Dagger. get takes a Context from its provider
 * and passes it to the static method. That method sets Retrofit's base URL from the build config,
 * adds a Gson converter, applies addClientAndInterceptor with the context and creates the service.
 */
package level.game.feature_hall_of_fame.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_hall_of_fame.data.HallOfFameApiService
import level.game.level_core.extensions.addClientAndInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class HallOfFameModule_ProvidesHallOfFameApiServiceFactory(
    private val contextProvider: Provider<Context>
) : Factory<HallOfFameApiService> {
  override fun get(): HallOfFameApiService = providesHallOfFameApiService(contextProvider.get())

  companion object {
    @JvmStatic
    fun providesHallOfFameApiService(context: Context): HallOfFameApiService =
        Preconditions.checkNotNullFromProvides(
            Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addClientAndInterceptor(context)
                .build()
                .create(HallOfFameApiService::class.java))
  }
}
