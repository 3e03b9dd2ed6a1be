package level.game.feature_free_trial.presentation.viewmodel;

import dagger.internal.Factory;

public final class FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Supplies TRUE on every request; nothing is computed per call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
