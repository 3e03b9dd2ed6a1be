/*
 * Maps an integer mode to one analytics call on eventHelper and then runs callback, so each
 * instance is a no-argument action whose effect is fixed when it is built. Modes 2 and 6 report a
 * granted notification permission and call createClevertapNotificationChannel, modes 3, 4, 7 and 8
 * report a denied one, mode 1 records a page visit, mode 0 records a skip activity, and every
 * other value reports a Close click.
 */
package level.game.feature_onboarding.presentation

import android.os.Build
import level.game.level_core.data.EventHelper

class OnbEventAction(
    val eventHelper: EventHelper,
    val callback: () -> Unit,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        // callback runs last in every branch, after the eventHelper call, so an exception thrown
        // by that call keeps callback from running.
        when (mode) {
            0 -> {
                eventHelper.activityEvent(
                    "",
                    eventHelper.getEventActivityNameFromType(4),
                    0,
                    "",
                    0,
                    "",
                    EventHelper.ActivityAction.Skip,
                    "DFAD",
                    "",
                    "",
                    eventHelper.getEventActivityNameFromType(4),
                    "",
                    "",
                    "26",
                    "0",
                    "0.0%",
                    "Normal",
                    "",
                    "",
                    "",
                    ""
                )
                callback()
            }
            1 -> {
                eventHelper.pageVisitEvent("Onb Registration", "Onb Notification")
                callback()
            }
            2, 6 -> {
                // Below API 33 the permission click is not logged, but the channel creation and
                // callback still run.
                if (Build.VERSION.SDK_INT >= 33) {
                    eventHelper.buttonClickedEvent(
                        "Notification Permission", "Onb Notification", "",
                        mapOf("permission" to true)
                    )
                }
                eventHelper.createClevertapNotificationChannel()
                callback()
            }
            3, 4, 7, 8 -> {
                if (Build.VERSION.SDK_INT >= 33) {
                    eventHelper.buttonClickedEvent(
                        "Notification Permission", "Onb Notification", "",
                        mapOf("permission" to false)
                    )
                }
                callback()
            }
            5 -> {
                eventHelper.buttonClickedEvent("Close", "Onb Notification")
                callback()
            }
            else -> {
                eventHelper.buttonClickedEvent("Close", "Onb Notification")
                callback()
            }
        }
    }
}
