/*
 * Implements a Dagger Factory for the meditation API service. get resolves the Context from its
 * provider and delegates to the static builder. The builder repeats the module's Retrofit setup
 * (build-config base URL, Gson converter, shared client extension) and checks that the created
 * service is not null before returning it.
 */
package level.game.feature_self_meditation.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_self_meditation.data.SelfMeditationApiService
import level.game.level_core.extensions.addClientAndInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SelfMeditationModule_ProvidesSelfMeditationApiServiceFactory(
    private val contextProvider: Provider<Context>
) : Factory<SelfMeditationApiService> {
    /**
     * The Context is resolved on each call, and each call builds a new service.
     */
    override fun get(): SelfMeditationApiService {
        return providesSelfMeditationApiService(contextProvider.get())
    }

    companion object {
        @JvmStatic
        fun providesSelfMeditationApiService(context: Context): SelfMeditationApiService {
            val builder = Retrofit.Builder().baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
            val service = builder.addClientAndInterceptor(context).build()
                .create(SelfMeditationApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
