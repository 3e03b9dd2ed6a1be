/*
 * Switches do-not-disturb on and off by setting the system interruption filter.
 */
package level.game.level_core.domain

import android.app.NotificationManager
import android.content.Context

/** DndModeChecker over the system NotificationManager's interruption filter. */
class DndModeCheckerImpl(context: Context) : DndModeChecker {
    /**
     * The cast throws if the service is absent, so construction needs a Context that provides it.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun isDndPermissionGiven(): Boolean = notificationManager.isNotificationPolicyAccessGranted

    override fun turnOnSilentMode() {
        // Without policy access, setInterruptionFilter throws a SecurityException, so both
        // switches do nothing instead.
        if (isDndPermissionGiven()) {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_NONE)
        }
    }

    override fun turnOffSilentMode() {
        if (isDndPermissionGiven()) {
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        }
    }

    /**
     * Priority-only and alarms-only modes count as silent here too.
     */
    override fun checkForAlreadySilent(): Boolean =
        notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
}
