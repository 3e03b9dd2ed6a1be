/*
 * Supplies the repository for dependency injection. The get method takes an API service and a
 * response handler from their providers and hands them to the static provide method, which builds
 * the implementation.
 */
package level.game.feature_server_failure.di

import dagger.internal.Factory
import dagger.internal.Provider
import level.game.feature_server_failure.data.ServerFailureApiService
import level.game.feature_server_failure.data.ServerFailureRepoImpl
import level.game.feature_server_failure.domain.ServerFailureRepo
import level.game.level_core.networking.ResponseHandler

public class ServerFailureModule_ProvideServerFailureRepoFactory(
    private val apiServiceProvider: Provider<ServerFailureApiService>,
    private val responseHandlerProvider: Provider<ResponseHandler>
) : Factory<ServerFailureRepo> {
  /**
   * Each call asks both providers again, so whether instances are shared depends on how those
   * providers are scoped.
   */
  override fun get(): ServerFailureRepo = provideServerFailureRepo(apiServiceProvider.get(), responseHandlerProvider.get())

  public companion object {
    @JvmStatic
    public fun provideServerFailureRepo(apiService: ServerFailureApiService,
        responseHandler: ResponseHandler): ServerFailureRepoImpl =
        ServerFailureRepoImpl(apiService, responseHandler)
  }
}
