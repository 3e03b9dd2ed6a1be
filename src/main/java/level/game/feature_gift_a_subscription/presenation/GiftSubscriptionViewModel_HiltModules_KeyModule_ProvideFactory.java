package level.game.feature_gift_a_subscription.presenation;

import dagger.internal.Factory;

public final class GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Supplies TRUE on every request; nothing is computed per call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
