/*
 * Dagger factory for the Boolean key-set entry. get and provide both return KeyModule.provide(),
 * which is true, boxed on get. create hands out a single shared instance from InstanceHolder.
 */
package level.game.ui;

import dagger.internal.Factory;

public final class ActivityActionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivityActionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivityActionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActivityActionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityActionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
