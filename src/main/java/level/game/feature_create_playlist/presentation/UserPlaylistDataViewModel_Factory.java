/*
 * Dagger factory that assembles UserPlaylistDataViewModel from six providers, covering the two
 * playlist use cases, the favorite use case, URL sharing, user data and event tracking. The
 * constructor is private, so factories come only from create, which stores the providers without
 * calling them. Each get asks every provider once, in constructor-parameter order, and passes the
 * results to newInstance. Every call therefore yields a new view model.
 */
package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase;
import level.game.feature_create_playlist.use_cases.PlaylistAlterationUseCase;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class UserPlaylistDataViewModel_Factory implements Factory<UserPlaylistDataViewModel> {
  private final Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider;

  private final Provider<PlaylistAlterationUseCase> playlistAlterationUseCaseProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  /**
   * The six provider parameters have distinct generic types, so swapping two here or in create
   * fails at compile time.
   */
  private UserPlaylistDataViewModel_Factory(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider,
      Provider<PlaylistAlterationUseCase> playlistAlterationUseCaseProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider) {
    this.createPlaylistsDataUseCaseProvider = createPlaylistsDataUseCaseProvider;
    this.playlistAlterationUseCaseProvider = playlistAlterationUseCaseProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  @Override
  public UserPlaylistDataViewModel get() {
    // Providers are read left to right, so any side effect of their get calls follows
    // constructor-parameter order.
    return newInstance(createPlaylistsDataUseCaseProvider.get(), playlistAlterationUseCaseProvider.get(), activityFavoriteUseCaseProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get(), eventHelperProvider.get());
  }

  /**
   * Stores the providers without calling any; dependencies are requested only later, in get.
   */
  public static UserPlaylistDataViewModel_Factory create(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider,
      Provider<PlaylistAlterationUseCase> playlistAlterationUseCaseProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider) {
    return new UserPlaylistDataViewModel_Factory(createPlaylistsDataUseCaseProvider, playlistAlterationUseCaseProvider, activityFavoriteUseCaseProvider, urlShareHelperProvider, userDataRepositoryProvider, eventHelperProvider);
  }

  /**
   * Builds the view model directly from six dependencies already at hand, with no provider
   * involved.
   */
  public static UserPlaylistDataViewModel newInstance(CreatePlaylistsDataUseCase createPlaylistsDataUseCase, PlaylistAlterationUseCase playlistAlterationUseCase, ActivityFavoriteUseCase activityFavoriteUseCase, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository, EventHelper eventHelper) {
    return new UserPlaylistDataViewModel(createPlaylistsDataUseCase, playlistAlterationUseCase, activityFavoriteUseCase, urlShareHelper, userDataRepository, eventHelper);
  }
}
