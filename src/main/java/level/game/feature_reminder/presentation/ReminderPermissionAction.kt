/*
 * Builds the handlers for the "Allow" button of the reminder permission prompt. Each handler logs
 * the click first and then starts the runtime permission request.
 */
package level.game.feature_reminder.presentation

import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper

fun reminderPermissionAction(
    eventHelper: EventHelper,
    runtimePermissionHelper: RuntimePermissionHelper
): () -> Unit =
    {
        eventHelper.buttonClickedEvent("Allow", "Reminder Lists")
        runtimePermissionHelper.requestPermissions()
    }

/**
 * Differs from the handler above only in the screen name it logs.
 */
fun reminderPermissionAction2(
    eventHelper: EventHelper,
    runtimePermissionHelper: RuntimePermissionHelper
): () -> Unit =
    {
        eventHelper.buttonClickedEvent("Allow", "Reminder Details")
        runtimePermissionHelper.requestPermissions()
    }
