/*
 * Factory for the key-set flag. Every get() returns true through KeyModule.provide, and create()
 * hands out one shared instance.
 */
package level.game.feature_reminder.presentation;

import dagger.internal.Factory;

public final class ReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReminderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared instance until create() first touches it, relying
   * on class initialization being thread-safe.
   */
  private static final class InstanceHolder {
    static final ReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
