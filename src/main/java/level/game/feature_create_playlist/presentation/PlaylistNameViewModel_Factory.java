/*
 * Dagger factory that builds PlaylistNameViewModel from a name validator and the playlist data use
 * case. Instances come only from create, because the constructor is private. Each get asks the
 * validator provider and then the use-case provider once, in that order, and passes both to
 * newInstance. Every call returns a new view model.
 */
package level.game.feature_create_playlist.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase;

public final class PlaylistNameViewModel_Factory implements Factory<PlaylistNameViewModel> {
  private final Provider<PlaylistNameValidator> playlistNameValidatorProvider;

  private final Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider;

  private PlaylistNameViewModel_Factory(Provider<PlaylistNameValidator> playlistNameValidatorProvider,
      Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider) {
    this.playlistNameValidatorProvider = playlistNameValidatorProvider;
    this.createPlaylistsDataUseCaseProvider = createPlaylistsDataUseCaseProvider;
  }

  @Override
  public PlaylistNameViewModel get() {
    return newInstance(playlistNameValidatorProvider.get(), createPlaylistsDataUseCaseProvider.get());
  }

  public static PlaylistNameViewModel_Factory create(Provider<PlaylistNameValidator> playlistNameValidatorProvider,
      Provider<CreatePlaylistsDataUseCase> createPlaylistsDataUseCaseProvider) {
    return new PlaylistNameViewModel_Factory(playlistNameValidatorProvider, createPlaylistsDataUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; the argument order
   * matches the view model constructor.
   */
  public static PlaylistNameViewModel newInstance(PlaylistNameValidator playlistNameValidator, CreatePlaylistsDataUseCase createPlaylistsDataUseCase) {
    return new PlaylistNameViewModel(playlistNameValidator, createPlaylistsDataUseCase);
  }
}
