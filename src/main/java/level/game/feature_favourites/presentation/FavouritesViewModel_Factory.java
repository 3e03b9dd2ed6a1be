package level.game.feature_favourites.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory registered for FavouritesViewModel in the Hilt graph.
 */
public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  @Override
  public FavouritesViewModel get() {
    throw null;
  }
}
