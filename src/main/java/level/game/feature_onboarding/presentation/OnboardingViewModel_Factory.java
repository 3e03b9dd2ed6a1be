package level.game.feature_onboarding.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory typed to OnboardingViewModel.
 */
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  @Override
  public OnboardingViewModel get() {
    throw null;
  }
}
