/*
 * Creates FavouritesViewModel instances for Dagger from six providers: the favourites repository,
 * a JwtBuilder, an ActivityFavoriteUseCase, a DownloadHelper, a UrlShareHelper and a
 * UserDataRepository. create stores the providers in a new factory. Each get() then reads one
 * value from each provider and passes them to newInstance, which calls the view model constructor
 * in the same order. The constructor is private, so create is the only way to obtain a factory.
 */
package level.game.feature_favourites.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_favourites.data.FavoritesRepo;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  /**
   * The six provider fields are fixed at construction and read on every get(); the factory itself
   * holds no view model.
   */
  private final Provider<FavoritesRepo> favoritesRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private FavouritesViewModel_Factory(Provider<FavoritesRepo> favoritesRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.favoritesRepoProvider = favoritesRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // Providers are read left to right in constructor order, once per call, so each view model
    // gets whatever each provider returns at that moment. A provider that creates new objects
    // therefore gives every view model fresh dependencies.
    return newInstance(favoritesRepoProvider.get(), jwtBuilderProvider.get(), activityFavoriteUseCaseProvider.get(), downloadHelperProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get());
  }

  public static FavouritesViewModel_Factory create(Provider<FavoritesRepo> favoritesRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new FavouritesViewModel_Factory(favoritesRepoProvider, jwtBuilderProvider, activityFavoriteUseCaseProvider, downloadHelperProvider, urlShareHelperProvider, userDataRepositoryProvider);
  }

  /**
   * Takes the dependencies directly, without providers, and passes them in the order the
   * constructor expects.
   */
  public static FavouritesViewModel newInstance(FavoritesRepo favoritesRepo, JwtBuilder jwtBuilder, ActivityFavoriteUseCase activityFavoriteUseCase, DownloadHelper downloadHelper, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository) {
    return new FavouritesViewModel(favoritesRepo, jwtBuilder, activityFavoriteUseCase, downloadHelper, urlShareHelper, userDataRepository);
  }
}
