package level.game.level_core.screens.referral;

import dagger.Module;

/**
 * Holder for the Hilt modules that register ReferralViewModel; both nested modules declare no
 * members.
 */
public final class ReferralViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
