package level.game.feature_gift_a_subscription.presenation;

import dagger.Module;

/**
 * Groups the two Dagger modules for this view model; both are declared empty.
 */
public final class GiftSubscriptionViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
  }

  @Module
  public static final class KeyModule {
  }
}
