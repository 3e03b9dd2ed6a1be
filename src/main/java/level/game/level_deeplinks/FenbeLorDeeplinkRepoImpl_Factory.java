/*
 * Dagger factory that builds FenbeLorDeeplinkRepoImpl itself, typed as the implementation class
 * rather than the interface. It takes the same three provider types as the module factory for
 * FenbeLorDeeplinkRepo. Its get reads each provider once and calls newInstance, which invokes the
 * constructor directly.
 */
package level.game.level_deeplinks;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.build_configs.BuildConfigFieldsProvider;
import level.game.level_core.networking.ResponseHandler;

public final class FenbeLorDeeplinkRepoImpl_Factory implements Factory<FenbeLorDeeplinkRepoImpl> {
  private final Provider<FenbeLorApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider;

  private FenbeLorDeeplinkRepoImpl_Factory(Provider<FenbeLorApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.buildConfigFieldsProviderProvider = buildConfigFieldsProviderProvider;
  }

  @Override
  public FenbeLorDeeplinkRepoImpl get() {
    // Arguments go in the constructor's order: API service, response handler, build-config fields.
    return newInstance(apiServiceProvider.get(), responseHandlerProvider.get(), buildConfigFieldsProviderProvider.get());
  }

  public static FenbeLorDeeplinkRepoImpl_Factory create(Provider<FenbeLorApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<BuildConfigFieldsProvider> buildConfigFieldsProviderProvider) {
    return new FenbeLorDeeplinkRepoImpl_Factory(apiServiceProvider, responseHandlerProvider, buildConfigFieldsProviderProvider);
  }

  /**
   * Unlike the module factory, this path returns the constructor's result without
   * checkNotNullFromProvides.
   */
  public static FenbeLorDeeplinkRepoImpl newInstance(FenbeLorApiService apiService, ResponseHandler responseHandler, BuildConfigFieldsProvider buildConfigFieldsProvider) {
    return new FenbeLorDeeplinkRepoImpl(apiService, responseHandler, buildConfigFieldsProvider);
  }
}
