/*
 * Factory<Boolean> for the KeyModule entry. A lazily loaded holder keeps one shared instance, and
 * get() boxes the value that KeyModule.provide() returns.
 */
package level.game.level_core.screens.referral;

import dagger.internal.Factory;

public final class ReferralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates instead of returning true itself, so the module method stays the single source of
    // the value.
    return ReferralViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReferralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
