package level.game.feature_onboarding.presentation;

/**
 * Holds the Binds and Key Dagger modules for OnboardingViewModel; both are empty here.
 */
public final class OnboardingViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
  }

  @dagger.Module
  public static final class KeyModule {
  }
}
