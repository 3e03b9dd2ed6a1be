/*
 * Dagger factory that assembles PlaylistPlayerViewModel from seven providers, among them one for a
 * SavedStateHandle. The constructor is private, so factories come only from create, which stores
 * the providers without calling them. Each get asks every provider once, in constructor-parameter
 * order, and passes the results to newInstance. Every call therefore yields a new view model built
 * from freshly requested dependencies.
 */
package level.game.feature_create_playlist.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class PlaylistPlayerViewModel_Factory implements Factory<PlaylistPlayerViewModel> {
  private final Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<LevelContext> levelContextProvider;

  /**
   * The SavedStateHandle goes through a provider like the other dependencies, so it is requested
   * again on every get call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The seven provider parameters have distinct generic types, so swapping two here or in create
   * fails at compile time rather than at run time.
   */
  private PlaylistPlayerViewModel_Factory(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.createPlaylistsDataUseCaseProvider = createPlaylistsDataUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.levelContextProvider = levelContextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PlaylistPlayerViewModel get() {
    // Providers are read left to right, so any side effect of their get calls happens in
    // constructor-parameter order.
    return newInstance(createPlaylistsDataUseCaseProvider.get(), downloadHelperProvider.get(), userDataRepositoryProvider.get(), urlShareHelperProvider.get(), activityFavoriteUseCaseProvider.get(), levelContextProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Wraps the seven providers without calling any of them; dependencies are requested only later,
   * in get.
   */
  public static PlaylistPlayerViewModel_Factory create(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PlaylistPlayerViewModel_Factory(createPlaylistsDataUseCaseProvider, downloadHelperProvider, userDataRepositoryProvider, urlShareHelperProvider, activityFavoriteUseCaseProvider, levelContextProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from seven dependencies already at hand, with no provider
   * involved.
   */
  public static PlaylistPlayerViewModel newInstance(CreatePlaylistsDataUseCase createPlaylistsDataUseCase, DownloadHelper downloadHelper, UserDataRepository userDataRepository, UrlShareHelper urlShareHelper, ActivityFavoriteUseCase activityFavoriteUseCase, LevelContext levelContext, SavedStateHandle savedStateHandle) {
    return new PlaylistPlayerViewModel(createPlaylistsDataUseCase, downloadHelper, userDataRepository, urlShareHelper, activityFavoriteUseCase, levelContext, savedStateHandle);
  }
}
