/*
 * Supplies a GiftApiService to Dagger. get() takes a Context from its provider and passes it to
 * the static builder. The builder makes a Retrofit client on the BuildConfig base URL with Gson
 * conversion and the shared client and interceptor, then creates the service interface from it.
 */
package level.game.feature_gift_a_subscription.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_gift_a_subscription.data.GiftApiService
import level.game.level_core.extensions.addClientAndInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class GiftModule_ProvidesGiftApiServiceFactory(
    private val contextProvider: Provider<Context>
) : Factory<GiftApiService> {
    /**
     * Builds a fresh Retrofit instance and service on every call, since nothing here caches the
     * result.
     */
    override fun `get`(): GiftApiService = provideGiftApiService(contextProvider.get())

    companion object {
        @JvmStatic
        fun provideGiftApiService(context: Context): GiftApiService {
            val service = Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addClientAndInterceptor(context)
                .build()
                .create(GiftApiService::class.java)
            // Dagger's check throws if the created service is null, because a provides method may
            // not return null.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }
    }
}
