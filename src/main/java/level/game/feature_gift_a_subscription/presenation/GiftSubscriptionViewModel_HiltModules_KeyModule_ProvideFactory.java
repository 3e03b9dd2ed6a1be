/*
 * Supplies the boxed true value that KeyModule contributes to the view model key set, delegating
 * to KeyModule.provide() on every get() call.
 */
package level.game.feature_gift_a_subscription.presenation;

import dagger.internal.Factory;

public final class GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftSubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder when create() first reads it, so the single stateless instance
   * is built once and shared.
   */
  private static final class InstanceHolder {
    static final GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
