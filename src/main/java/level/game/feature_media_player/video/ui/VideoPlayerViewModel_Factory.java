package level.game.feature_media_player.video.ui;

import dagger.internal.Factory;

/**
 * Dagger factory that yields the VideoPlayerViewModel instance on get().
 */
public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  @Override
  public final VideoPlayerViewModel get() {
    throw null;
  }
}
