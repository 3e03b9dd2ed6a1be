/*
 * Dagger module that builds the Retrofit client for the astro endpoints and wires it into the
 * repository. The API provider runs first, because its output is an input to the repository
 * provider. Neither provider is scoped, so Dagger calls each one again every time the value is
 * injected.
 */
package level.game.feature_astro.di

import dagger.Module
import dagger.Provides
import level.game.BuildConfig
import level.game.feature_astro.data.AstroApiService
import level.game.feature_astro.data.AstroRepoImpl
import level.game.feature_astro.domain.AstroRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.extensions.addClient
import level.game.level_core.networking.ResponseHandler
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AstroModule {

    @Provides
    fun providesAstroApi(): AstroApiService {
        // Retrofit rejects a base URL that does not end in a slash, and "api/" keeps that rule.
        // Endpoint paths are resolved against this base.
        val base = BuildConfig.BASE_URL + "api/"
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
        // The addClient extension is applied before the Gson converter and the build. The Gson
        // converter then maps JSON replies onto the domain classes.
        return retrofit
            .addClient(60, 60)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AstroApiService::class.java)
    }


    /**
     * Returned as the AstroRepo interface, so callers depend only on that type.
     */
    @Provides
    fun provideAstrorepo(
        apiService: AstroApiService,
        newCommonApiService: NewCommonApiService,
        responseHandler: ResponseHandler
    ): AstroRepo {
        return AstroRepoImpl(
            astroApiService = apiService,
            newCommonApiService = newCommonApiService,
            responseHandler = responseHandler
        )
    }

}
