package level.game.feature_affirmation.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory class for the AffirmationViewModel binding.
 */
public final class AffirmationViewModel_Factory implements Factory<AffirmationViewModel> {
  @Override
  public final AffirmationViewModel get() {
    throw null;
  }
}
