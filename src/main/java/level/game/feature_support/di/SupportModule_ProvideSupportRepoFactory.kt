/*
 * Supplies the SupportRepo binding by reading four providers and passing their values, in order,
 * to SupportRepoImpl. get reads each provider on every call and returns a new repository each
 * time. The companion function builds the repository directly from instances already in hand.
 */
package level.game.feature_support.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_support.data.SupportApiService
import level.game.feature_support.data.SupportRepoImpl
import level.game.feature_support.domain.SupportRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.UploadImageApiService
import level.game.level_core.networking.ResponseHandler

class SupportModule_ProvideSupportRepoFactory(
    private val responseHandlerProvider: Provider<ResponseHandler>,
    private val newCommonApiServiceProvider: Provider<NewCommonApiService>,
    private val supportApiServiceProvider: Provider<SupportApiService>,
    private val uploadImageApiServiceProvider: Provider<UploadImageApiService>
) : Factory<SupportRepo> {
  override fun get(): SupportRepo = createSupportRepoImpl(responseHandlerProvider.get(), newCommonApiServiceProvider.get(), supportApiServiceProvider.get(), uploadImageApiServiceProvider.get())

  public companion object {
    // Argument order must match SupportRepoImpl's constructor: response handler, common API,
    // support API, then image upload API.
    public fun createSupportRepoImpl(
      responseHandler: ResponseHandler,
      newCommonApiService: NewCommonApiService,
      supportApiService: SupportApiService,
      uploadImageApiService: UploadImageApiService,
    ): SupportRepoImpl = SupportRepoImpl(responseHandler,newCommonApiService,supportApiService,uploadImageApiService)
  }
}
