package level.game.feature_today.presentation.viewmodels;

/**
 * Holds the Dagger modules that bind TodayViewModel for Hilt.
 */
public final class TodayViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
