package level.game.feature_coaches.presentation;

import dagger.internal.Factory;

/**
 * Always yields Boolean.TRUE; no state or input changes the value.
 */
public final class CoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
