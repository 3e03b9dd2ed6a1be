/*
 * Supplies MantraRepo by constructing a MantraRepoImpl from a ResponseHandler and a
 * MantraApiService. get takes each of these from its provider on every call. The static method can
 * also be called without a factory instance.
 */
package level.game.feature_mantra_meditation.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_mantra_meditation.data.MantraApiService
import level.game.feature_mantra_meditation.data.MantraRepoImpl
import level.game.feature_mantra_meditation.domain.MantraRepo
import level.game.level_core.networking.ResponseHandler

public class MantraModule_ProvidesMantraRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val mantraApiServiceProvider: Provider<MantraApiService>
) : Factory<MantraRepo> {
  override fun get(): MantraRepo {
        // Each call constructs a new MantraRepoImpl.
        return providesMantraRepo(responseHandlerProvider.get(), mantraApiServiceProvider.get())
    }

  public companion object {
    @JvmStatic
    public fun providesMantraRepo(
      responseHandler: ResponseHandler,
      mantraApiService: MantraApiService
    ): MantraRepoImpl {
      val repo = MantraRepoImpl(responseHandler, mantraApiService)
      return repo
    }
  }
}
