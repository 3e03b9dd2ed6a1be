/*
 * Reads the clock during composition, formats the date and a 12-hour time, splits the time into
 * hour, minute and AM/PM, and passes these to ReminderAlarmBody along with the label, message,
 * stop callback, context and alarm details. Because the time is read only when this function
 * recomposes, the displayed time does not advance by itself.
 */
package level.game.feature_reminder.presentation

import android.os.Bundle
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun ReminderAlarmContent(
    alarmDetails: Bundle?,
    alarmLabel: String,
    alarmMessage: String,
    stopAlarm: () -> Unit,
) {

    // Renders as month name, day number, comma and weekday, with no space after the comma. The
    // English locale fixes month, weekday and AM/PM text whatever the device language is.
    val formatter = DateTimeFormatter.ofPattern("MMMM d,EEEE", Locale.ENGLISH)
    val timeFormatter = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)

    val courrentTime = LocalDateTime.now()
    val date = formatter.format(courrentTime)
    val time = timeFormatter.format(courrentTime)

    val context = LocalContext.current

    // Use derivedStateOf to create derived states
    val currentHour = remember(time) {
        derivedStateOf {
            time.substring(0, 2)
        }
    }
    val currentMinute = remember(time) {
        derivedStateOf {
            time.substring(3, 5)
        }
    }
    val amOrPm = remember(time) {
        derivedStateOf {
            time.substring(6)
        }
    }

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
    ) {

        ReminderAlarmBody(
            date = date,
            alarmLabel = alarmLabel,
            alarmMessage = alarmMessage,

            hours = currentHour,
            minutes = currentMinute,
            amPm = amOrPm,
            stopAlarm,
            context,
            alarmDetails
        )

    }
}
