/*
 * Dagger module that builds one Retrofit client, scoped as a singleton, for FenbeLorApiService,
 * using Gson for JSON.
 */
package level.game.level_deeplinks

import level.game.BuildConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class DeeplinksModule {

    @Provides
    @Singleton
    fun providesFenbeLorApiService(): FenbeLorApiService {
        // Relative paths such as api/v1/create-campaign resolve under BASE_URL plus "fenbelor/".
        // The trailing slash keeps that segment in the final URL.
        return Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL + "fenbelor/")
            .addClient()
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FenbeLorApiService::class.java)
    }

}
