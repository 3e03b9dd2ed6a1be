package level.game.feature_create_playlist.presentation;

/**
 * Groups the Hilt key and binds modules for PlaylistCreationViewModel; neither module declares any
 * members.
 */
public final class PlaylistCreationViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
  }

  @dagger.Module
  public abstract static class BindsModule {
  }
}
