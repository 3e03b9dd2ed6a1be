/*
 * Builds callbacks for the reminder toggles and the contact link. Each toggle callback shows a
 * short toast with the message it receives and then logs a button event. The link callback looks
 * up "contactus" annotations at the tapped offset, which finds any range covering that character.
 * It then casts the context to Activity, so any other kind of context makes the cast throw.
 */
package level.game.feature_reminder.presentation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.openAppSettings

fun reminderToastCallback(
    eventHelper: EventHelper,
    context: Context
): (String) -> Unit =
    { it: String ->
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        eventHelper.buttonClickedEvent("Reminder On", "Reminder Lists", "Reminder On")
    }

/**
 * Differs from the callback above only in the button name it logs.
 */
fun reminderToastCallback2(
    eventHelper: EventHelper,
    context: Context
): (String) -> Unit =
    { it: String ->
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        eventHelper.buttonClickedEvent("Reminder Off", "Reminder Lists", "Reminder On")
    }

// Opens the app settings when the clicked offset lies on the "contactus" annotation
fun contactUsClickCallback(
    annotatedString: AnnotatedString,
    context: Context
): (Int) -> Unit =
    { offset: Int ->
        if (annotatedString.getStringAnnotations("contactus", offset, offset).firstOrNull() != null) {
            (context as Activity).openAppSettings()
        }
    }
