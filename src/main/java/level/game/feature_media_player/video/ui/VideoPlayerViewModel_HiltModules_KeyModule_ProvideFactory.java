package level.game.feature_media_player.video.ui;

import dagger.internal.Factory;

/**
 * Dagger factory for the KeyModule entry; get() always returns Boolean.TRUE.
 */
public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
