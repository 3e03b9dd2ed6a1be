/*
 * Dagger members injector that supplies RebootReceiver with its series notification scheduler and
 * reminder alarm manager. create() wraps two providers, and injectMembers asks each one for a
 * value in turn and stores it through the matching static setter.
 */
package level.game.utils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.feature_reminder.domain.ReminderAlarmManager;
import level.game.level_core.data.SeriesNotificaitonScheduler;

public final class RebootReceiver_MembersInjector implements MembersInjector<RebootReceiver> {
  /**
   * Kept as providers rather than instances, so values are fetched at injection time, not when the
   * injector is built.
   */
  private final Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider;

  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private RebootReceiver_MembersInjector(Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    this.seriesNotificaitonSchedulerProvider = seriesNotificaitonSchedulerProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
  }

  public static MembersInjector<RebootReceiver> create(Provider<SeriesNotificaitonScheduler> seriesNotificaitonSchedulerProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
    return new RebootReceiver_MembersInjector(seriesNotificaitonSchedulerProvider, reminderAlarmManagerProvider);
  }

  @Override
  public void injectMembers(RebootReceiver instance) {
    // The scheduler is fetched and assigned before the alarm manager; if the first provider
    // throws, neither field is set.
    injectSeriesNotificaitonScheduler(instance, seriesNotificaitonSchedulerProvider.get());
    injectReminderAlarmManager(instance, reminderAlarmManagerProvider.get());
  }

  @InjectedFieldSignature("level.game.utils.RebootReceiver.seriesNotificaitonScheduler")
  public static void injectSeriesNotificaitonScheduler(RebootReceiver instance, SeriesNotificaitonScheduler seriesNotificaitonScheduler) {
    instance.seriesNotificaitonScheduler = seriesNotificaitonScheduler;
  }

  @InjectedFieldSignature("level.game.utils.RebootReceiver.reminderAlarmManager")
  public static void injectReminderAlarmManager(RebootReceiver instance, ReminderAlarmManager reminderAlarmManager) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.reminderAlarmManager = reminderAlarmManager;
  }
}
