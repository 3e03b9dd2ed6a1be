/*
 * Creates the festival Retrofit service against BuildConfig.BASE_URL, using a Gson converter and
 * the client that addClient() attaches. get() delegates to the static builder, so each call builds
 * a new Retrofit instance and service.
 */
package level.game.feature_festival.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_festival.data.FestivalApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FestivalModule_ProvidesFestivalApiFactory : Factory<FestivalApiService> {
    override fun get(): FestivalApiService {
        return providesFestivalApi()
    }

    companion object {
        @JvmStatic
        fun providesFestivalApi(): FestivalApiService {
            val builder = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
            val service = builder.addConverterFactory(GsonConverterFactory.create()).addClient().build()
                .create(FestivalApiService::class.java)
            // Throws at once if create() yielded null, so callers always get a non-null service.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }

    class InstanceHolder
}
