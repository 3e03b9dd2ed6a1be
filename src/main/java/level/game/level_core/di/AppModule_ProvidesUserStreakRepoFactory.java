/*
 * Dagger factory that creates UserStreakRepoImpl from a StreakApiService and a ResponseHandler and
 * hands it out as UserStreakRepo.
 */
package level.game.level_core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.level_core.data.StreakApiService;
import level.game.level_core.data.UserStreakRepoImpl;
import level.game.level_core.domain.UserStreakRepo;
import level.game.level_core.networking.ResponseHandler;

public final class AppModule_ProvidesUserStreakRepoFactory implements Factory<UserStreakRepo> {
  private final Provider<StreakApiService> streakApiServiceProvider;

  private final Provider<ResponseHandler> responseHandlerProvider;

  /**
   * The provider order, streak service then response handler, holds the same in create, get and
   * the static provider.
   */
  private AppModule_ProvidesUserStreakRepoFactory(Provider<StreakApiService> streakApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    this.streakApiServiceProvider = streakApiServiceProvider;
    this.responseHandlerProvider = responseHandlerProvider;
  }

  @Override
  public UserStreakRepo get() {
    // Each call reads both providers and builds a new repository. With the streak service factory
    // shown here, an unshared provider would also mean a new Retrofit proxy for every repository.
    return providesUserStreakRepo(streakApiServiceProvider.get(), responseHandlerProvider.get());
  }

  public static AppModule_ProvidesUserStreakRepoFactory create(Provider<StreakApiService> streakApiServiceProvider,
      Provider<ResponseHandler> responseHandlerProvider) {
    return new AppModule_ProvidesUserStreakRepoFactory(streakApiServiceProvider, responseHandlerProvider);
  }

  public static UserStreakRepo providesUserStreakRepo(StreakApiService streakApiService, ResponseHandler responseHandler) {
    // The null check cannot fail on a new object.
    return Preconditions.checkNotNullFromProvides(new UserStreakRepoImpl(streakApiService, responseHandler));
  }
}
