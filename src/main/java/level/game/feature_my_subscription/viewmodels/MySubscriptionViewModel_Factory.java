package level.game.feature_my_subscription.viewmodels;

import dagger.internal.Factory;

/**
 * Dagger factory typed to MySubscriptionViewModel.
 */
public final class MySubscriptionViewModel_Factory implements Factory<MySubscriptionViewModel> {
  @Override
  public MySubscriptionViewModel get() {
    throw null;
  }
}
