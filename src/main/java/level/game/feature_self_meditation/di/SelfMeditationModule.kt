/*
 * Tells Hilt how to build the meditation API service and repository in the application-wide
 * component. The repository provider takes the service from the first provider and the
 * ResponseHandler from elsewhere in the graph, so the first request for the repository also builds
 * a Retrofit client. The service is built from the build-config base URL, a Gson converter and the
 * shared client extension, which receives the application Context.
 */
package level.game.feature_self_meditation.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import level.game.BuildConfig
import level.game.feature_self_meditation.data.SelfMeditationApiService
import level.game.feature_self_meditation.data.SelfMeditationRepoImpl
import level.game.feature_self_meditation.domain.SelfMeditationRepo
import level.game.level_core.extensions.addClientAndInterceptor
import level.game.level_core.networking.ResponseHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object SelfMeditationModule {

    /**
     * Not scoped, so each injection of the service builds a new Retrofit client.
     */
    @Provides
    internal fun providesSelfMeditationApiService(
        @ApplicationContext context: Context,
    ): SelfMeditationApiService {
        val base = BuildConfig.BASE_URL
        return Retrofit.Builder().baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create()).addClientAndInterceptor(context).build()
            .create(SelfMeditationApiService::class.java)
    }

    @Provides
    @Singleton
    internal fun providesSelfMeditationRepo(
        responseHandler: ResponseHandler,
        mantraApiService: SelfMeditationApiService,
    ): SelfMeditationRepo = SelfMeditationRepoImpl(responseHandler, mantraApiService)

}
