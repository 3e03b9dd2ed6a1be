package level.game.feature_coaches.presentation;

/**
 * Groups the Hilt key and binds modules for CoachViewModel; neither module declares any members.
 */
public final class CoachViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
  }

  @dagger.Module
  public abstract static class BindsModule {
  }
}
