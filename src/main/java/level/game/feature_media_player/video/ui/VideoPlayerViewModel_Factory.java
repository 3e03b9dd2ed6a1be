/*
 * Lets Dagger build VideoPlayerViewModel. The factory keeps one provider per constructor
 * dependency, nine in all, and get() asks each for a value and passes them to newInstance, which
 * calls the view model's constructor. A new view model is created on every get(); whether the
 * dependencies are shared or fresh is decided by the providers, not here. The constructor is
 * private, so create() is the way to obtain a factory, and newInstance lets callers that already
 * hold the dependencies skip the providers.
 */
package level.game.feature_media_player.video.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

import androidx.media3.exoplayer.ExoPlayer;
import level.game.feature_media_player.common.LevelPlayerListener;
import level.game.feature_media_player.common.MediaRepo;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  /**
   * Providers are declared in the same order as the constructor's parameters, from the player
   * listener through the JWT builder.
   */
  private final Provider<LevelPlayerListener> playerListenerProvider;

  private final Provider<ExoPlayer> localPlayerProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<DataPreferencesManager> dataPreferencesProvider;

  private final Provider<DndModeChecker> silentModeControllerProvider;

  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<MediaRepo> mediaRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private VideoPlayerViewModel_Factory(Provider<LevelPlayerListener> playerListenerProvider,
      Provider<ExoPlayer> localPlayerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider,
      Provider<DndModeChecker> silentModeControllerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    this.playerListenerProvider = playerListenerProvider;
    this.localPlayerProvider = localPlayerProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.silentModeControllerProvider = silentModeControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mediaRepoProvider = mediaRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
  }

  @Override
  public final VideoPlayerViewModel get() {
    // Each provider is queried once per get(), in parameter order, and the values go straight to
    // the constructor.
    return newInstance(playerListenerProvider.get(), localPlayerProvider.get(), commonOfflineRepoProvider.get(), eventHelperProvider.get(), dataPreferencesProvider.get(), silentModeControllerProvider.get(), userRepositoryProvider.get(), mediaRepoProvider.get(), jwtBuilderProvider.get());
  }

  /**
   * Only stores the providers; no provider is queried until get() runs.
   */
  public static VideoPlayerViewModel_Factory create(Provider<LevelPlayerListener> playerListenerProvider,
      Provider<ExoPlayer> localPlayerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider,
      Provider<DndModeChecker> silentModeControllerProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<MediaRepo> mediaRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider) {
    return new VideoPlayerViewModel_Factory(playerListenerProvider, localPlayerProvider, commonOfflineRepoProvider, eventHelperProvider, dataPreferencesProvider, silentModeControllerProvider, userRepositoryProvider, mediaRepoProvider, jwtBuilderProvider);
  }

  /**
   * Takes dependencies that are already resolved and returns a new view model without reading any
   * provider, so the view model can be built directly.
   */
  public static VideoPlayerViewModel newInstance(LevelPlayerListener playerListener, ExoPlayer localPlayer, CommonOfflineRepo commonOfflineRepo, EventHelper eventHelper, DataPreferencesManager dataPreferences, DndModeChecker silentModeController, UserDataRepository userRepository, MediaRepo mediaRepo, JwtBuilder jwtBuilder) {
    return new VideoPlayerViewModel(playerListener, localPlayer, commonOfflineRepo, eventHelper, dataPreferences, silentModeController, userRepository, mediaRepo, jwtBuilder);
  }
}
