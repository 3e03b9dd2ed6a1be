/*
 * Performs field injection into a ReminderAlarmActivity once its context is available, by casting
 * the generated component to the activity's injector interface. The injected flag is set before
 * injecting, so a repeated callback returns early and never injects twice.
 */
package level.game.feature_reminder.presentation;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ReminderAlarmActivity$1 implements OnContextAvailableListener {
    public final ReminderAlarmActivity reminderAlarmActivity;

    public Hilt_ReminderAlarmActivity$1(ReminderAlarmActivity reminderAlarmActivity) {
        this.reminderAlarmActivity = reminderAlarmActivity;
    }

    @Override
    public final void onContextAvailable(Context activity) {
        if (reminderAlarmActivity.injected) {
            return;
        }
        reminderAlarmActivity.injected = true;
        ((ReminderAlarmActivity_GeneratedInjector) reminderAlarmActivity.generatedComponent()).injectReminderAlarmActivity(reminderAlarmActivity);
    }
}
