package level.game.feature_downloads.presentation;

/**
 * Holds the Hilt modules for DownloadsViewModel; neither declares bindings here.
 */
public final class DownloadsViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
