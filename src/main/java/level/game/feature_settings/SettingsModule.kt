/*
 * Supplies the settings API service and repository to Hilt as app-wide singletons, so every
 * injection shares one Retrofit service and one repository wrapping it.
 */
package level.game.feature_settings

import android.content.Context
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import level.game.BuildConfig
import level.game.level_core.extensions.addClientAndInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object SettingsModule {

    @Provides
    @Singleton
    fun providesSettingsApiService(@ApplicationContext context: Context): SettingsAPiService {

        // Lenient parsing accepts some malformed JSON, such as unquoted names, instead of failing.
        val gson = GsonBuilder().setLenient().create()

        // addClientAndInterceptor is applied before build(), so its setup becomes part of the
        // Retrofit instance that creates the service.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addClientAndInterceptor(context)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(SettingsAPiService::class.java)
    }

    @Provides
    @Singleton
    fun providesSettingsRepo(apiService: SettingsAPiService): SettingsRepository {
        return SettingsRepository(apiService)
    }
}
