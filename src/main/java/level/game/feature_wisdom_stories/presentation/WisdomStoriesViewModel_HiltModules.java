package level.game.feature_wisdom_stories.presentation;

/**
 * Holds the Dagger modules that bind WisdomStoriesViewModel for Hilt.
 */
public final class WisdomStoriesViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
