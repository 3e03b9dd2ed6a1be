/*
 * Dagger factory that pairs an API service with a ResponseHandler to build DeeplinkRepoImpl. get
 * pulls one value from each provider, API service first, and passes them to newInstance, which
 * calls the constructor in that same order. create only stores the two providers.
 */
package level.game.level_core.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class DeeplinkRepoImpl_Factory implements Factory<DeeplinkRepoImpl> {
  private final Provider<NewCommonApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private DeeplinkRepoImpl_Factory(Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public DeeplinkRepoImpl get() {
    return newInstance(apiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static DeeplinkRepoImpl_Factory create(
      Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new DeeplinkRepoImpl_Factory(apiServiceProvider, responseHandlerProvider);
  }

  /**
   * Static, so callers that already hold both values can skip the providers; each call builds a
   * new repository.
   */
  public static DeeplinkRepoImpl newInstance(NewCommonApiService apiService,
      ResponseHandler responseHandler) {
    return new DeeplinkRepoImpl(apiService, responseHandler);
  }
}
