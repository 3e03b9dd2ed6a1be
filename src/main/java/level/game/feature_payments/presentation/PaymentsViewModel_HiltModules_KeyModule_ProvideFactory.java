/*
 * Dagger factory for the key-set entry: get and provide both return KeyModule.provide(), which is
 * true. create always returns one shared instance, held in a nested class that is initialised on
 * first use.
 */
package level.game.feature_payments.presentation;

import dagger.internal.Factory;

public final class PaymentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PaymentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PaymentsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PaymentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
