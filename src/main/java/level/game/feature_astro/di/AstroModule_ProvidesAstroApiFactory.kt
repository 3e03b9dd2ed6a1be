/*
 * Dagger factory that builds the AstroApiService instance with the same Retrofit setup as
 * AstroModule.
 */
package level.game.feature_astro.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_astro.data.AstroApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AstroModule_ProvidesAstroApiFactory() : Factory<AstroApiService> {

    /**
     * Every call builds a fresh Retrofit and service, because nothing here caches the result.
     */
    override fun get(): AstroApiService = createAstroApi()

    class InstanceHolder {
    }

    companion object {
        /**
         * checkNotNullFromProvides throws if the built service is null, so get never returns null.
         */
        @JvmStatic
        fun createAstroApi(): AstroApiService =
            Preconditions.checkNotNullFromProvides(
                Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL + "api/")
                    .addClient(60, 60)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(AstroApiService::class.java)
            )
    }
}
