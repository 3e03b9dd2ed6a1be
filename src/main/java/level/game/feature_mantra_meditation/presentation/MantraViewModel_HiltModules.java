package level.game.feature_mantra_meditation.presentation;

import dagger.Module;

/**
 * Holder for two empty Dagger modules; neither declares a binding.
 */
public final class MantraViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
