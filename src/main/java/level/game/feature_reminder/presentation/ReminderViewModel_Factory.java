package level.game.feature_reminder.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory for ReminderViewModel.
 */
public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  @Override
  public final ReminderViewModel get() {
    throw null;
  }
}
