package level.game.level_core.screens.referral;

import dagger.internal.Factory;

/**
 * Dagger factory bound to ReferralViewModel; the component reaches it only through get().
 */
public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  @Override
  public final ReferralViewModel get() {
    throw null;
  }
}
