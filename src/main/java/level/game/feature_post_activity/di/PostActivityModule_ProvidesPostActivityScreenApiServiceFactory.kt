/*
 * Creates the post-activity API service from a Retrofit builder set to the build's base URL, with
 * a client added and Gson as the body converter. get() builds a fresh Retrofit instance and
 * service on every call, and the service is null-checked before it is returned.
 */
package level.game.feature_post_activity.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_post_activity.data.PostActivityScreenApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PostActivityModule_ProvidesPostActivityScreenApiServiceFactory :
    Factory<PostActivityScreenApiService> {
    override fun get(): PostActivityScreenApiService {
        return newPostActivityScreenApiService()
    }

    companion object {
        @JvmStatic
        fun newPostActivityScreenApiService(): PostActivityScreenApiService {
            val retrofitClient: Retrofit.Builder = Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)

            // addClient runs before build and create, so the service uses whatever client it configures.
            val service = retrofitClient.addClient().addConverterFactory(GsonConverterFactory.create()).build().create(PostActivityScreenApiService::class.java)
            // Throws if the service is null, since Dagger requires that provided values are never
            // null.
            Preconditions.checkNotNullFromProvides(service)
            return service
        }


    }

    class InstanceHolder
}
