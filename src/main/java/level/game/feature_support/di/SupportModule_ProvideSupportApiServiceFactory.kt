package level.game.feature_support.di

import com.google.android.gms.internal.auth.a_2
import dagger.internal.Factory
import dagger.internal.Preconditions
import level.game.feature_support.data.SupportApiService
import level.game.level_core.extensions.addClient
import retrofit2.Retrofit

class SupportModule_ProvideSupportApiServiceFactory : Factory<SupportApiService> {
  /**
   * Each call builds a new service; nothing is cached by this factory.
   */
  override fun get(): SupportApiService = createSupportApiService()

  class InstanceHolder

  public companion object {
    /**
     * Dagger's null-provides check fails fast if the Retrofit result is null, so null is never
     * injected.
     */
    public fun createSupportApiService(): SupportApiService =
        Preconditions.checkNotNullFromProvides(a_2.d(Retrofit.Builder()
                    .baseUrl("https://help-section.app.example/api/")
                    .addClient(), SupportApiService::class.java, "create(...)") as SupportApiService)
  }
}
