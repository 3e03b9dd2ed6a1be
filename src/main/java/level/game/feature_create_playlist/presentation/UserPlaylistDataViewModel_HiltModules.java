package level.game.feature_create_playlist.presentation;

/**
 * Groups the Hilt key and binds modules for UserPlaylistDataViewModel; neither module declares any
 * members.
 */
public final class UserPlaylistDataViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
  }

  @dagger.Module
  public abstract static class BindsModule {
  }
}
