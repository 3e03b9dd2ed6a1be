/*
 * Forwards the three reminder alarm actions to ReminderAlarmService as a foreground-service start.
 * Broadcasts with a null context, intent or action are dropped, and other actions are ignored. A
 * partial wake lock capped at ten seconds is held only while the service intent is built and
 * started. It is released in the finally block even if the start throws.
 */
package level.game.feature_reminder.data

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderNotificationBroadcastReceiver : Hilt_ReminderNotificationBroadcastReceiver() {

    companion object {
        private const val WAKE_LOCK_TIMEOUT_MS = 10_000L
        private val HANDLED_ACTIONS = setOf(
            "level.game.ActionStartRinging",
            "level.game.ActionStopAlarm",
            "level.game.ActionSnoozeAlarm"
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val safeContext = context ?: return
        val safeIntent = intent ?: return
        val action = safeIntent.action ?: return
        if (action !in HANDLED_ACTIONS) {
            return
        }

        val powerManager = safeContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val wakeLock = powerManager
            ?.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LevelGame:ReminderReceiverWakeLock")
        try {
            // The timeout bounds the lock in case release is never reached, while the finally
            // block normally frees it sooner.
            wakeLock?.acquire(WAKE_LOCK_TIMEOUT_MS)

            // The service intent carries the same action and every incoming extra.
            val serviceIntent = Intent(safeContext, ReminderAlarmService::class.java).apply {
                this.action = action
                safeIntent.extras?.let { putExtras(it) }
                if (action == "level.game.ActionStopAlarm") {
                    // For the stop action, ReminderAlarmID is written again from the incoming int
                    // extra, with 0 when it is absent.
                    putExtra("ReminderAlarmID", safeIntent.getIntExtra("ReminderAlarmID", 0))
                }
            }

            safeContext.startForegroundService(serviceIntent)
        } finally {
            // isHeld is checked because the timed acquire may already have expired, and releasing
            // a lock that is not held throws.
            if (wakeLock?.isHeld == true) {
                wakeLock.release()
            }
        }
    }
}
