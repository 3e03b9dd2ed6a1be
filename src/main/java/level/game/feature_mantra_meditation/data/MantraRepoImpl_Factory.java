/*
 * Builds MantraRepoImpl instances for Dagger from two providers, one for ResponseHandler and one
 * for MantraApiService. create wraps the providers in a factory. Each get pulls one value from
 * each provider and hands both to newInstance, which calls the MantraRepoImpl constructor
 * directly.
 */
package level.game.feature_mantra_meditation.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class MantraRepoImpl_Factory implements Factory<MantraRepoImpl> {
  private final Provider<ResponseHandler> responseHandlerProvider;

  private final Provider<MantraApiService> mantraApiServiceProvider;

  /**
   * Private, so a factory is obtained only through create.
   */
  private MantraRepoImpl_Factory(Provider<ResponseHandler> responseHandlerProvider,
      Provider<MantraApiService> mantraApiServiceProvider) {
    this.responseHandlerProvider = responseHandlerProvider;
    this.mantraApiServiceProvider = mantraApiServiceProvider;
  }

  @Override
  public MantraRepoImpl get() {
    // Both providers are asked again on every call, so whether the two dependencies are shared
    // between repos depends on how those providers are scoped.
    return newInstance(responseHandlerProvider.get(), mantraApiServiceProvider.get());
  }

  public static MantraRepoImpl_Factory create(
      Provider<ResponseHandler> responseHandlerProvider,
      Provider<MantraApiService> mantraApiServiceProvider) {
    return new MantraRepoImpl_Factory(responseHandlerProvider, mantraApiServiceProvider);
  }

  public static MantraRepoImpl newInstance(ResponseHandler responseHandler,
      MantraApiService mantraApiService) {
    return new MantraRepoImpl(responseHandler, mantraApiService);
  }
}
