/*
 * Dagger factory that exposes DeeplinkRepoImpl as the DeeplinkRepo interface, wiring it with a
 * NewCommonApiService and a ResponseHandler taken from two providers.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.DeeplinkRepoImpl;
import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.domain.DeeplinkRepo;
import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesDeeplinkRepoFactory implements Factory<DeeplinkRepo> {
  private final Provider<NewCommonApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private AppModule_ProvidesDeeplinkRepoFactory(Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public DeeplinkRepo get() {
    // Both providers are read on every call, and a new DeeplinkRepoImpl is built each time; the
    // factory caches nothing.
    return providesDeeplinkRepo(apiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvidesDeeplinkRepoFactory create(Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvidesDeeplinkRepoFactory(apiServiceProvider, responseHandlerProvider);
  }

  public static DeeplinkRepo providesDeeplinkRepo(NewCommonApiService apiService, ResponseHandler responseHandler) {
    // Built with new, so the not-null check never throws and simply returns the object. The
    // parameter order, API service then response handler, follows the implementation's
    // constructor.
    return Preconditions.checkNotNullFromProvides(new DeeplinkRepoImpl(apiService, responseHandler));
  }
}
