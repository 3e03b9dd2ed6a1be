package level.game.level_core.screens.referral;

import dagger.internal.Factory;

/**
 * Always provides TRUE as the key-set entry for ReferralViewModel.
 */
public final class ReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
