/*
 * Dagger members injector that sets ReminderAlarmService.reminderAlarmManager from a provider.
 * create builds the injector and injectMembers does the write.
 */
package level.game.feature_reminder.data;

import dagger.MembersInjector;
import dagger.internal.Provider;

import level.game.feature_reminder.domain.ReminderAlarmManager;

public final class ReminderAlarmService_MembersInjector implements MembersInjector<ReminderAlarmService> {
    private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

    private ReminderAlarmService_MembersInjector(Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
        this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    }

    public static MembersInjector<ReminderAlarmService> create(Provider<ReminderAlarmManager> reminderAlarmManagerProvider) {
        return new ReminderAlarmService_MembersInjector(reminderAlarmManagerProvider);
    }

    /**
     * Static, so callers can set the field directly without a provider. It writes the value as
     * given, null included.
     */
    public static void injectReminderAlarmManager(ReminderAlarmService reminderAlarmService, ReminderAlarmManager reminderAlarmManager) {
        reminderAlarmService.reminderAlarmManager = reminderAlarmManager;
    }

    public void injectMembers(ReminderAlarmService reminderAlarmService) {
        // Calls get on every injection, so whether instances are shared depends on the provider's
        // scope.
        injectReminderAlarmManager(reminderAlarmService, (ReminderAlarmManager) this.reminderAlarmManagerProvider.get());
    }
}
