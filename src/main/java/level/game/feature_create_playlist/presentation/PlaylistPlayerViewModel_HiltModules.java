package level.game.feature_create_playlist.presentation;

/**
 * Groups the Hilt key and binds modules for PlaylistPlayerViewModel; neither module declares any
 * members.
 */
public final class PlaylistPlayerViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
  }

  @dagger.Module
  public abstract static class BindsModule {
  }
}
