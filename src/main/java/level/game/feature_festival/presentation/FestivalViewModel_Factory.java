package level.game.feature_festival.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory registered for FestivalViewModel in the Hilt graph.
 */
public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
  @Override
  public FestivalViewModel get() {
    throw null;
  }
}
