/*
 * On device boot, restores scheduled work: it re-arms every active reminder alarm, reschedules
 * pending series notifications, and enqueues the streak widget and product health workers. Alarm
 * restoring and series scheduling run as two separate coroutines on an IO scope, so their relative
 * order is not fixed and onReceive returns before they finish. Worker enqueueing runs
 * synchronously on the calling thread. An intent with any other action does nothing.
 */
package level.game.utils

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import level.game.feature_reminder.domain.ReminderAlarmManager
import level.game.feature_streak_widget.data.StreakWidgetWorker
import level.game.feature_today.data.ProductHealthWorker
import level.game.level_core.data.SeriesNotificaitonScheduler
import level.game.level_core.data.StreakWidgetReceiver

@AndroidEntryPoint(BroadcastReceiver::class)
class RebootReceiver : Hilt_RebootReceiver() {

    @Inject
    lateinit var seriesNotificaitonScheduler: SeriesNotificaitonScheduler

    @Inject
    lateinit var reminderAlarmManager: ReminderAlarmManager

    /**
     * Coroutines launched here keep running after onReceive has returned.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun onReceive(context: Context?, intent: Intent?) {
        // This call must stay first because the Hilt-generated base injects the fields in its
        // onReceive, and the scheduler and alarm manager are not initialized before it.
        super.onReceive(context, intent)

        // A null intent or any other action skips all rescheduling.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {

            // Re-arm every active reminder alarm
            scope.launch {
                // Takes only the first emission of the alarms flow, and a null list becomes an
                // empty one. An alarm counts as active only when isAlarmActive equals 1.
                val alarms = reminderAlarmManager.getAllAlarms().first()
                    ?.filter { it.isAlarmActive == 1 } ?: emptyList()
                // The time text is not zero-padded: hours 7 and minute 5 give "7:5 " followed by
                // amOrPm, and convertSelectedTimeToCalendar turns that text into the Calendar that
                // gets armed.
                alarms.forEach { reminderAlarm ->
                    val alarmTime =
                        "${reminderAlarm.alarmHours}:${reminderAlarm.alarmMinute} ${reminderAlarm.amOrPm}"
                    val calender = reminderAlarmManager.convertSelectedTimeToCalendar(alarmTime)
                    reminderAlarmManager.setAlarmAtExactTime(calender)
                }
            }

            // Runs concurrently with alarm restoring rather than after it.
            scope.launch {
                seriesNotificaitonScheduler.schedulePendingSeriesNotifications()
            }

            // Reschedule widget and product health work after reboot
            if (context != null) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                val widgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(context, StreakWidgetReceiver::class.java)
                )
                // Widget work is enqueued only when at least one streak widget exists, while
                // product health work is enqueued on every boot.
                if (widgetIds.isNotEmpty()) {
                    StreakWidgetWorker.enqueue(context)
                }

                ProductHealthWorker.enqueue(context)
            }
        }
    }
}
