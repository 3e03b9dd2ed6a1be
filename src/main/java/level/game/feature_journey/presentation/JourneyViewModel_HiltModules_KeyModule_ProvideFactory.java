package level.game.feature_journey.presentation;

import dagger.internal.Factory;

public final class JourneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Constant TRUE; the value never depends on any input.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
