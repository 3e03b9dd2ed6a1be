package level.game.feature_self_meditation.presentation;

import dagger.Module;

/**
 * Holds the key and binds modules Hilt pairs with SelfMeditationViewModel.
 */
public final class SelfMeditationViewModel_HiltModules {
  @Module
  public static final class KeyModule {
  }

  @Module
  public abstract static class BindsModule {
  }
}
