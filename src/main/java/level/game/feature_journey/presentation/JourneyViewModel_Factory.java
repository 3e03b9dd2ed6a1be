package level.game.feature_journey.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for JourneyViewModel.
 */
public final class JourneyViewModel_Factory implements Factory<JourneyViewModel> {
  @Override
  public JourneyViewModel get() {
    throw null;
  }
}
