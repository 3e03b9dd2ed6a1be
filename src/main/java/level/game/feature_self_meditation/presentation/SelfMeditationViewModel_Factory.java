package level.game.feature_self_meditation.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory registered for SelfMeditationViewModel; it keeps no provider fields.
 */
public final class SelfMeditationViewModel_Factory implements Factory<SelfMeditationViewModel> {
  @Override
  public final SelfMeditationViewModel get() {
    throw null;
  }
}
