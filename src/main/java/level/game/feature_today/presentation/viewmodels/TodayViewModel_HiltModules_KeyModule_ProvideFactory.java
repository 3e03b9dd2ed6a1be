package level.game.feature_today.presentation.viewmodels;

import dagger.internal.Factory;

public final class TodayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always true; only the presence of the binding matters.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
