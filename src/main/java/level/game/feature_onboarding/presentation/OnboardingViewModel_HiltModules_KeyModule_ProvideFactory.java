package level.game.feature_onboarding.presentation;

import dagger.internal.Factory;

public final class OnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always yields Boolean.TRUE, never null or false.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
