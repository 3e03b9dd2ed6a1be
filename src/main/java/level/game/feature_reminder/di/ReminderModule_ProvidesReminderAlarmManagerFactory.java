/*
 * Builds the ReminderAlarmManager, backed by ReminderAlarmManagerImpl, from a Context and a
 * ReminderAlarmDao. get() resolves both providers, context first, and passes them to the static
 * providesReminderAlarmManager. Nothing here caches the result, so each get() call creates a new
 * implementation instance, and any sharing depends on how the graph wraps this factory.
 */
package level.game.feature_reminder.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import level.game.feature_reminder.data.ReminderAlarmManagerImpl;
import level.game.feature_reminder.domain.ReminderAlarmManager;
import level.game.level_core.room.dao.ReminderAlarmDao;

public final class ReminderModule_ProvidesReminderAlarmManagerFactory implements Factory<ReminderAlarmManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ReminderAlarmDao> reminderAlarmDaoProvider;

  private ReminderModule_ProvidesReminderAlarmManagerFactory(Provider<Context> contextProvider,
      Provider<ReminderAlarmDao> reminderAlarmDaoProvider) {
    this.contextProvider = contextProvider;
    this.reminderAlarmDaoProvider = reminderAlarmDaoProvider;
  }

  @Override
  public ReminderAlarmManager get() {
    return providesReminderAlarmManager(contextProvider.get(), reminderAlarmDaoProvider.get());
  }

  public static ReminderModule_ProvidesReminderAlarmManagerFactory create(Provider<Context> contextProvider,
      Provider<ReminderAlarmDao> reminderAlarmDaoProvider) {
    return new ReminderModule_ProvidesReminderAlarmManagerFactory(contextProvider, reminderAlarmDaoProvider);
  }

  public static ReminderAlarmManager providesReminderAlarmManager(Context context, ReminderAlarmDao reminderAlarmDao) {
    // The null check cannot fail here, because a freshly constructed object is never null.
    return Preconditions.checkNotNullFromProvides(new ReminderAlarmManagerImpl(context, reminderAlarmDao));
  }
}
