/*
 * Builds BreathworkViewModel for Dagger from seven providers. create stores them, and get asks
 * each provider for one value and hands the results to newInstance, which calls the view model
 * constructor with them in the same order. newInstance can also be called directly with ready
 * objects, bypassing the providers. Whether get receives shared or fresh dependencies depends only
 * on what each provider returns.
 */
package level.game.feature_breathwork.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_breathwork.domain.BreathworkRepo;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class BreathworkViewModel_Factory implements Factory<BreathworkViewModel> {
  /**
   * Each of the seven provider fields is read exactly once per get call.
   */
  private final Provider<BreathworkRepo> breathworkRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<DndModeChecker> dndModeCheckerProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  /**
   * The constructor is private, so instances come from create, which takes the providers in the
   * same order.
   */
  private BreathworkViewModel_Factory(Provider<BreathworkRepo> breathworkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    this.breathworkRepoProvider = breathworkRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.dndModeCheckerProvider = dndModeCheckerProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.downloadHelperProvider = downloadHelperProvider;
  }

  @Override
  public BreathworkViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in constructor order. If
    // one throws, the later ones are not called and no view model is built. Each successful call
    // creates a new BreathworkViewModel.
    return newInstance(breathworkRepoProvider.get(), jwtBuilderProvider.get(), activityFavoriteUseCaseProvider.get(), dndModeCheckerProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get(), downloadHelperProvider.get());
  }

  public static BreathworkViewModel_Factory create(Provider<BreathworkRepo> breathworkRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DownloadHelper> downloadHelperProvider) {
    return new BreathworkViewModel_Factory(breathworkRepoProvider, jwtBuilderProvider, activityFavoriteUseCaseProvider, dndModeCheckerProvider, urlShareHelperProvider, userDataRepositoryProvider, downloadHelperProvider);
  }

  /**
   * Builds the view model straight from ready dependencies; get calls this after resolving each
   * provider.
   */
  public static BreathworkViewModel newInstance(BreathworkRepo breathworkRepo, JwtBuilder jwtBuilder, ActivityFavoriteUseCase activityFavoriteUseCase, DndModeChecker dndModeChecker, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository, DownloadHelper downloadHelper) {
    return new BreathworkViewModel(breathworkRepo, jwtBuilder, activityFavoriteUseCase, dndModeChecker, urlShareHelper, userDataRepository, downloadHelper);
  }
}
