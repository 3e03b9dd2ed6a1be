package level.game.feature_reminder.presentation;

import dagger.internal.Factory;

/**
 * Always provides Boolean.TRUE for the ReminderViewModel key.
 */
public final class ReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
