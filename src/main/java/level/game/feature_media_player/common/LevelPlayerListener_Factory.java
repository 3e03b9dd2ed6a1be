/*
 * Supplies LevelPlayerListener instances to Dagger from two providers, one for the ExoPlayer and
 * one for CommonOfflineRepo. Each get() reads one value from each provider and passes both to the
 * listener's constructor. The constructor is private, so callers obtain the factory through
 * create().
 */
package level.game.feature_media_player.common;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.room.domain.CommonOfflineRepo;

public final class LevelPlayerListener_Factory implements Factory<LevelPlayerListener> {
  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private LevelPlayerListener_Factory(Provider<ExoPlayer> exoPlayerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    this.exoPlayerProvider = exoPlayerProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
  }

  @Override
  public LevelPlayerListener get() {
    // The player is read before the repository, matching the constructor's parameter order, and a
    // new listener is built on every call.
    return newInstance(exoPlayerProvider.get(), commonOfflineRepoProvider.get());
  }

  public static LevelPlayerListener_Factory create(Provider<ExoPlayer> exoPlayerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider) {
    return new LevelPlayerListener_Factory(exoPlayerProvider, commonOfflineRepoProvider);
  }

  public static LevelPlayerListener newInstance(ExoPlayer exoPlayer, CommonOfflineRepo commonOfflineRepo) {
    return new LevelPlayerListener(exoPlayer, commonOfflineRepo);
  }
}
