/*
 * Builds the click handlers for the reminder screens. Each factory captures its dependencies and
 * returns a no-argument lambda that does nothing until it is invoked. Some handlers log analytics
 * through EventHelper and then navigate or report a cancel. Others forward a SetReminderEvents
 * value to the supplied onEvent callback and then update the UI with a toast or a visibility flag.
 * The stop-alarm handler tells the alarm to stop, then opens the app's launcher activity and
 * closes the alarm activity.
 */
package level.game.feature_reminder.presentation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

fun createReminderScreenActions(
    eventHelper: EventHelper,
    navController: NavHostController,
): () -> Unit {
    return {
        // Both analytics events are logged before navigating, so they are recorded even if
        // safeNavigate skips the move.
        eventHelper.buttonClickedEvent( "Add Reminder", "Reminder Lists")
        eventHelper.pageVisitEvent("Set Reminder", "Reminder Lists")

        navController.safeNavigate(Screens.SetAReminderScreen())
    }
}

fun createReminderDeleteAction(
    onEvent: (SetReminderEvents) -> Unit,
    context: Context
): () -> Unit {
    return {
        onEvent(SetReminderEvents.DeleteSelectedReminders)
        Toast.makeText(
            context,
            "Alarms deleted",
            Toast.LENGTH_SHORT
        ).show()
    }
}

fun createResetDataAction(
    onEvent: (SetReminderEvents) -> Unit,
    onVisibilityChange: (Boolean) -> Unit
): () -> Unit {
    return {
        onEvent(SetReminderEvents.ResetData)
        // The reset is dispatched first, and only then is the caller told to hide.
        onVisibilityChange(false)
    }
}

fun createDenyClickAction(
    eventHelper: EventHelper,
    onCancel: (Boolean) -> Unit
): () -> Unit {
    return {
        eventHelper.buttonClickedEvent("Deny", "Reminder Details")
        // The Deny click is logged first, then onCancel receives false.
        onCancel(false)
    }
}

fun createStopAlarmAction(
    reminderAlarmActivity: ReminderAlarmActivity,
    applicationContext: Context
): () -> Unit {
    return {
        // The stop broadcast goes out before the launch lookup, so the alarm is stopped even when
        // no launch intent exists.
        reminderAlarmActivity.sendStopAlarmBroadcast(applicationContext)

        val launchIntent = applicationContext.packageManager
            .getLaunchIntentForPackage(applicationContext.packageName)

        if (launchIntent != null) {
            reminderAlarmActivity.startActivity(launchIntent)

            // Finishing after startActivity closes the alarm screen once the main activity has
            // been started.
            reminderAlarmActivity.finish()
        } else {
            // In this branch the alarm activity stays open and nothing is shown to the user.
            println("Unable to navigate to main activity.")
        }
    }
}
