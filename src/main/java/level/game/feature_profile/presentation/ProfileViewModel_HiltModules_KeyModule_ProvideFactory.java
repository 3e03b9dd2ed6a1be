package level.game.feature_profile.presentation;

import dagger.internal.Factory;

public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always yields TRUE, whatever the state or input.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
