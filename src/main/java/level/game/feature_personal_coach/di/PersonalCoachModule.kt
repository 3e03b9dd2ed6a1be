/*
 * Hilt module in the singleton component that wires the personal coach feature. It builds a
 * Retrofit service on its own OkHttp client, takes the DAO from the shared Room database, and
 * passes both, with the response handler, into the repository implementation.
 */
package level.game.feature_personal_coach.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import level.game.BuildConfig
import level.game.feature_personal_coach.data.PersonalCoachApiService
import level.game.feature_personal_coach.data.PersonalCoachRepoImpl
import level.game.feature_personal_coach.domain.PersonalCoachRepo
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.networking.TokenInterceptor
import level.game.level_core.room.LevelDatabase
import level.game.level_core.room.dao.PersonalCoachDao

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the AI Personal Coach API service, DAO and repository.
 */
@Module
@InstallIn(SingletonComponent::class)
object PersonalCoachModule {

    @Provides
    fun providesPersonalCoachApiService(@ApplicationContext context: Context): PersonalCoachApiService {
        // Every request passes through TokenInterceptor. Connect, read and write each get 90
        // seconds, while callTimeout caps the whole call at 180 seconds, so one slow reply cannot
        // keep a call open past that limit.
        val client = okhttp3.OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor())
            .connectTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .writeTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
            .callTimeout(180, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        // Relative endpoint paths declared in PersonalCoachApiService resolve against
        // BuildConfig.BASE_URL, and Gson converts request and response bodies, honouring
        // annotations such as @SerializedName.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PersonalCoachApiService::class.java)
    }

    @Provides
    fun providesPersonalCoachDao(levelDatabase: LevelDatabase): PersonalCoachDao =
        levelDatabase.personalCoachDao()

    /**
     * Hilt supplies these arguments from other providers, including the two above, and they are
     * passed in the order the constructor takes them.
     */
    @Provides
    fun providesPersonalCoachRepo(
        responseHandler: ResponseHandler,
        personalCoachDao: PersonalCoachDao,
        personalCoachApiService: PersonalCoachApiService,
    ): PersonalCoachRepo = PersonalCoachRepoImpl(responseHandler, personalCoachDao, personalCoachApiService)

}
