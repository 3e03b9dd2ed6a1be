package level.game.feature_favourites.presentation;

import dagger.internal.Factory;

public final class FavouritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always TRUE, so the key module's entry is present unconditionally.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
