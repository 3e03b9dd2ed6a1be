/*
 * Builds the Retrofit-backed MantraApiService for injection. get pulls a Context from its provider
 * and passes it to the static builder. The builder sets the base URL and Gson converter, runs
 * addClientAndInterceptor, then creates the service proxy.
 */
package level.game.feature_mantra_meditation.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import level.game.BuildConfig
import level.game.feature_mantra_meditation.data.MantraApiService
import level.game.level_core.extensions.addClientAndInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class MantraModule_ProvidesMantraApiServiceFactory(
    private val contextProvider: Provider<Context>
) : Factory<MantraApiService> {
  override fun get(): MantraApiService {
        return providesMantraApiService(contextProvider.get())
    }

  public companion object {
    @JvmStatic
    public fun providesMantraApiService(context: Context): MantraApiService {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create()).run {
                // Runs before build, so whatever it sets on the builder takes effect, and its
                // result is the builder that gets built.
                this.addClientAndInterceptor(context)
            }.build()
      val result: MantraApiService = retrofit.create(MantraApiService::class.java)
      // Throws if create returned null, so null is never injected.
      Preconditions.checkNotNullFromProvides(result)
      return result
    }
  }
}
