package level.game.feature_affirmation.presentation;

import dagger.internal.Factory;

/**
 * Always supplies TRUE, as the key module's entry for AffirmationViewModel.
 */
public final class AffirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {}
}
