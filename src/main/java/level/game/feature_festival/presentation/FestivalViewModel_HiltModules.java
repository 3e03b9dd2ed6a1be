package level.game.feature_festival.presentation;

import dagger.Module;

/**
 * Holds the Hilt bind and key modules for FestivalViewModel. Both modules are empty.
 */
public final class FestivalViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
