/*
 * Creates ReminderViewModel instances for the graph. get() resolves the manager and event helper
 * providers, in that order, and passes them to newInstance, which calls the constructor. Nothing
 * is cached, so every get() yields a new view model.
 */
package level.game.feature_reminder.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_reminder.domain.ReminderAlarmManager;
import level.game.level_core.data.EventHelper;

public final class ReminderViewModel_Factory implements Factory<ReminderViewModel> {
  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private ReminderViewModel_Factory(Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<EventHelper> eventHelperProvider) {
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.eventHelperProvider = eventHelperProvider;
  }

  @Override
  public ReminderViewModel get() {
    return newInstance(reminderAlarmManagerProvider.get(), eventHelperProvider.get());
  }

  public static ReminderViewModel_Factory create(Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<EventHelper> eventHelperProvider) {
    return new ReminderViewModel_Factory(reminderAlarmManagerProvider, eventHelperProvider);
  }

  /**
   * Static so that generated code can build the view model from dependencies it has already
   * resolved, without needing a factory instance.
   */
  public static ReminderViewModel newInstance(ReminderAlarmManager reminderAlarmManager, EventHelper eventHelper) {
    return new ReminderViewModel(reminderAlarmManager, eventHelper);
  }
}
