package level.game.feature_favourites.presentation;

import dagger.Module;

/**
 * Holds the Hilt bind and key modules for FavouritesViewModel. Both modules are empty.
 */
public final class FavouritesViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
