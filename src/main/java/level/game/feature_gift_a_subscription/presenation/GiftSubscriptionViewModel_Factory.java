package level.game.feature_gift_a_subscription.presenation;

import dagger.internal.Factory;

/**
 * Dagger factory for GiftSubscriptionViewModel; get() is the provider entry point.
 */
public final class GiftSubscriptionViewModel_Factory implements Factory<GiftSubscriptionViewModel> {
  @Override
  public GiftSubscriptionViewModel get() {
    throw null;
  }
}
