package level.game.feature_journey.presentation;

import dagger.Module;

/**
 * Groups the Hilt key and binds modules for JourneyViewModel.
 */
public final class JourneyViewModel_HiltModules {
  @Module
  public static final class KeyModule {
  }

  @Module
  public abstract static class BindsModule {
  }
}
