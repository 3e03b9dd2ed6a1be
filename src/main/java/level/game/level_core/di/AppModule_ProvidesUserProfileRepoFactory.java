/*
 * Dagger factory that exposes UserProfileRepoImpl as UserProfileRepo, built from the
 * NewCommonApiService and a ResponseHandler.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.NewCommonApiService;
import level.game.level_core.data.UserProfileRepoImpl;
import level.game.level_core.domain.UserProfileRepo;
import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesUserProfileRepoFactory implements Factory<UserProfileRepo> {
  /**
   * The deeplink and offline repository factories take the same service type, so all three can
   * share one proxy if the graph supplies one.
   */
  private final Provider<NewCommonApiService> apiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  private AppModule_ProvidesUserProfileRepoFactory(Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public UserProfileRepo get() {
    // Calls both providers every time and constructs a new UserProfileRepoImpl; the factory caches
    // nothing.
    return providesUserProfileRepo(apiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvidesUserProfileRepoFactory create(Provider<NewCommonApiService> apiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvidesUserProfileRepoFactory(apiServiceProvider, responseHandlerProvider);
  }

  public static UserProfileRepo providesUserProfileRepo(NewCommonApiService apiService, ResponseHandler responseHandler) {
    // Created with new, so checkNotNullFromProvides only returns the object it is given.
    return Preconditions.checkNotNullFromProvides(new UserProfileRepoImpl(apiService, responseHandler));
  }
}
