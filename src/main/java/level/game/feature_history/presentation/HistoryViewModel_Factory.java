/*
 * Builds HistoryViewModel from six providers: history repository, JWT builder, download helper,
 * favorite use case, URL share helper and user data repository. get() resolves each provider on
 * every call and forwards the values to newInstance, the only place the constructor runs. The
 * repository provider is typed as HistoryRepo, the same type
 * HistoryModule_ProvideHistoryRepoFactory supplies. create is the only way to obtain the factory,
 * since its constructor is private.
 */
package level.game.feature_history.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_history.data.HistoryRepo;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  /**
   * Holds the HistoryRepo binding rather than the concrete repository class, so any object of that
   * type can back the view model.
   */
  private final Provider<HistoryRepo> historyRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private HistoryViewModel_Factory(Provider<HistoryRepo> historyRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.historyRepoProvider = historyRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Each call yields a new HistoryViewModel with freshly resolved dependencies; this factory
    // caches nothing. The argument order mirrors newInstance's parameter list.
    return newInstance(historyRepoProvider.get(), jwtBuilderProvider.get(), downloadHelperProvider.get(), activityFavoriteUseCaseProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<HistoryRepo> historyRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new HistoryViewModel_Factory(historyRepoProvider, jwtBuilderProvider, downloadHelperProvider, activityFavoriteUseCaseProvider, urlShareHelperProvider, userDataRepositoryProvider);
  }

  /**
   * Lets code that already holds all six dependencies construct the view model without going
   * through providers.
   */
  public static HistoryViewModel newInstance(HistoryRepo historyRepo, JwtBuilder jwtBuilder, DownloadHelper downloadHelper, ActivityFavoriteUseCase activityFavoriteUseCase, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository) {
    return new HistoryViewModel(historyRepo, jwtBuilder, downloadHelper, activityFavoriteUseCase, urlShareHelper, userDataRepository);
  }
}
