package level.game.feature_self_meditation.presentation;

import dagger.internal.Factory;

public final class SelfMeditationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always supplies TRUE; this factory has no dependencies or state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
