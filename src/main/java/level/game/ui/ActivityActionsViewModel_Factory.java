/*
 * Dagger factory for ActivityActionsViewModel, wiring four collaborators: the favourite use case,
 * the download helper, the URL share helper and the user data repository. The private constructor
 * stores one provider for each, and create is the public way in. get reads every provider before
 * calling newInstance, which runs the view model constructor, so each get returns a new view
 * model.
 */
package level.game.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class ActivityActionsViewModel_Factory implements Factory<ActivityActionsViewModel> {
  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private ActivityActionsViewModel_Factory(Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public ActivityActionsViewModel get() {
    // Providers are read in the order favourite use case, download helper, URL share helper, user
    // data repository, which is the order the constructor declares.
    return newInstance(activityFavoriteUseCaseProvider.get(), downloadHelperProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get());
  }

  public static ActivityActionsViewModel_Factory create(Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new ActivityActionsViewModel_Factory(activityFavoriteUseCaseProvider, downloadHelperProvider, urlShareHelperProvider, userDataRepositoryProvider);
  }

  /**
   * Static builder for callers that already hold the four objects; no null checks are made on
   * them.
   */
  public static ActivityActionsViewModel newInstance(ActivityFavoriteUseCase activityFavoriteUseCase, DownloadHelper downloadHelper, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository) {
    return new ActivityActionsViewModel(activityFavoriteUseCase, downloadHelper, urlShareHelper, userDataRepository);
  }
}
