package level.game.feature_media_player.video.ui;

/**
 * Holder for the two Hilt modules registered for VideoPlayerViewModel.
 */
public final class VideoPlayerViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
  }

  @dagger.Module
  public abstract static class BindsModule {
  }
}
