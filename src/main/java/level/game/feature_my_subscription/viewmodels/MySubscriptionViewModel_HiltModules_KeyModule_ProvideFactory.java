/*
 * Serves KeyModule.provide's true value, boxed, as a Dagger Factory that shares one stateless
 * instance.
 */
package level.game.feature_my_subscription.viewmodels;

import dagger.internal.Factory;

public final class MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySubscriptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created the first time create touches this nested class.
   */
  private static final class InstanceHolder {
    static final MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
