package level.game.feature_free_trial.presentation.viewmodel;

import dagger.internal.Factory;

/**
 * Dagger factory for FreeTrialViewModel; get() is the provider entry point.
 */
public final class FreeTrialViewModel_Factory implements Factory<FreeTrialViewModel> {
  @Override
  public FreeTrialViewModel get() {
    throw null;
  }
}
