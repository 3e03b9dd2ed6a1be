/*
 * Builds FavoritesRepoImpl objects for Dagger from two providers, one for the API service and one
 * for the ResponseHandler. create wraps the providers once, and each get() asks both providers for
 * a value and hands them to newInstance, which calls the constructor. Code that already holds both
 * objects can call newInstance directly.
 */
package level.game.feature_favourites.data;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.networking.ResponseHandler;

public final class FavoritesRepoImpl_Factory implements Factory<FavoritesRepoImpl> {
  private final Provider<FavoritesApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private FavoritesRepoImpl_Factory(Provider<FavoritesApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public FavoritesRepoImpl get() {
    // Reads the API service provider before the handler provider, in constructor order; whether
    // either value is new on each call depends on the provider.
    return newInstance(apiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static FavoritesRepoImpl_Factory create(Provider<FavoritesApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new FavoritesRepoImpl_Factory(apiServiceProvider, responseHandlerProvider);
  }

  public static FavoritesRepoImpl newInstance(FavoritesApiService apiService,
      ResponseHandler responseHandler) {
    return new FavoritesRepoImpl(apiService, responseHandler);
  }
}
