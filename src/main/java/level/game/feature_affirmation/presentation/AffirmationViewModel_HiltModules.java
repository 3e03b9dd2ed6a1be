package level.game.feature_affirmation.presentation;

import dagger.Module;

/**
 * Hilt container that pairs the key module with the binds module for AffirmationViewModel.
 */
public final class AffirmationViewModel_HiltModules {
  @Module
  public static final class KeyModule {}

  @Module
  public abstract static class BindsModule {}
}
