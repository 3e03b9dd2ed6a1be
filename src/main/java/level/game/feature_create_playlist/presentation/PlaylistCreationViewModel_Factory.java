/*
 * Dagger factory for PlaylistCreationViewModel with a single dependency. create wraps the use-case
 * provider. Each get asks that provider once and passes the result to newInstance, which calls the
 * constructor directly, so every call yields a new view model.
 */
package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase;

public final class PlaylistCreationViewModel_Factory implements Factory<PlaylistCreationViewModel> {
  private final Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider;

  private PlaylistCreationViewModel_Factory(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider) {
    this.createPlaylistsDataUseCaseProvider = createPlaylistsDataUseCaseProvider;
  }

  @Override
  public final PlaylistCreationViewModel get() {
    return newInstance(createPlaylistsDataUseCaseProvider.get());
  }

  public static PlaylistCreationViewModel_Factory create(Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider) {
    return new PlaylistCreationViewModel_Factory(createPlaylistsDataUseCaseProvider);
  }

  /**
   * Builds the view model directly from a use case already at hand, without going through a
   * provider.
   */
  public static PlaylistCreationViewModel newInstance(CreatePlaylistsDataUseCase createPlaylistsDataUseCase) {
    return new PlaylistCreationViewModel(createPlaylistsDataUseCase);
  }
}
