/*
 * Drives the reminder screens through the app's UI using RunningApp. The steps are opening the
 * form, picking a time on the TimePickerDialog, choosing repeat days, editing a row and sending a
 * boot broadcast. Alarms are checked through the shadow AlarmManager: armedAt(), the scheduled
 * trigger times in seconds, is compared with next(), the expected ring time computed from the
 * current clock. openFormAt and pickTime are the shared steps. Each test ends by asserting that
 * nothing of the app threw, and running is closed afterwards.
 */
package level.game.feature_reminder.presentation

import android.Manifest
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.level_core.di.AppModule
import level.game.utils.RebootReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** From MainActivity: reminders set and edited on their screens, the day a repeating one rings, a reboot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReminderScreenTest {
    private val running = RunningApp()
    private val alarms by lazy { shadowOf(running.app.getSystemService(AlarmManager::class.java)) }

    @After
    fun stop() = running.close()

    /** The reminders (Rank -> "Set reminder to maintain streak"), then a new one's form at [hour]:[minute]. */
    private fun openFormAt(hour: Int, minute: Int) {
        // Notification permission is granted before the reminder screens open.
        shadowOf(running.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        running.navigate(Screens.ReminderNavigation)
        assertTrue(running.tap("Add Reminder"))
        pickTime(hour, minute)
    }

    /** Taps the form's time and sets [hour]:[minute] on its dialog. */
    private fun pickTime(hour: Int, minute: Int) {
        // The form's time is found by its text pattern, such as "6:30 AM" or "12:05 PM", because
        // its value changes.
        assertTrue(running.tap(running.texts().first { it.matches(Regex("\\d{1,2}:\\d\\d [AP]M")) }))
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // updateTime takes a 24-hour hour, so 21 and 15 show as 9:15 PM.
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Settling after the OK click lets the chosen time reach the form.
        running.settle()
    }

    /** The next [hour]:[minute], [days] days on, in seconds. */
    private fun next(hour: Int, minute: Int, days: Int = 0) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0)
        // When days is given, the date moves that many days ahead whatever the time of day.
        // Otherwise it rolls to tomorrow only if the time has passed; for example, 6:30 asked for
        // at 8:00 gives tomorrow's 6:30.
        if (days > 0) add(Calendar.DATE, days) else if (before(Calendar.getInstance())) add(Calendar.DATE, 1)
    }.timeInMillis / 1000

    private fun armedAt() = alarms.scheduledAlarms.map { it.triggerAtTime / 1000 }

    @Test
    fun anEditedReminderChangesItsRowAndItsAlarm() {
        openFormAt(6, 30)
        assertTrue(running.tap("Set Reminder"))
        // Rows show the hour zero-padded, so 6:30 appears as "06:30 AM".
        assertTrue(running.waitFor("06:30 AM"))

        assertTrue(running.tap("06:30 AM"))
        assertTrue(running.waitFor("Edit Reminder"))
        pickTime(21, 15)
        assertTrue(running.type("Evening walk"))
        assertTrue(running.tap("Update Reminder"))
        assertTrue(running.waitFor("09:15 PM"))
        val dao = AppModule.provideLevelDatabase(running.app).reminderAlarmDao()
        // Exactly one alarm must remain, at the next 21:15, which shows the existing alarm was
        // moved rather than a second one added.
        assertTrue(running.waitUntil { armedAt() == listOf(next(21, 15)) })
        // The DAO looks reminders up by 12-hour hour, so 21:15 is found as 9 and 15.
        assertEquals("Evening walk", runBlocking { dao.getAlarmDetailsFromId(dao.getAlarmId(9, 15)) }?.alarmMessage)

        // A new reminder's form starts empty, not with the edited one's note.
        assertTrue(running.tap("Add Reminder") && running.waitFor("Set a Reminder"))
        assertTrue(running.waitUntil { !running.shows("Evening walk") })
        running.assertNothingOfTheAppThrew()
    }

    @Test
    fun aReminderForTheDaysBeforeAndAfterTodayRingsTomorrowAlsoAfterAReboot() {
        // e.g. Tuesday and Thursday, set on a Wednesday: it rings on Thursday.
        val labels = listOf("Su", "M", "T", "W", "Th", "F", "S")
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 gives an index into labels from 0.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        openFormAt(6, 30)
        // (today + 6) % 7 is yesterday and (today + 1) % 7 is tomorrow; for example, Wednesday (3)
        // gives "T" at 2 and "Th" at 4.
        assertTrue(running.tap(labels[(today + 6) % 7]))
        assertTrue(running.tap(labels[(today + 1) % 7]))
        assertTrue(running.tap("Set Reminder"))
        // Yesterday's weekday is six days away, so the one alarm must be tomorrow at 6:30.
        assertTrue(running.waitUntil { armedAt() == listOf(next(6, 30, days = 1)) })

        // Empties the armed list, so the alarm checked next must come from RebootReceiver.
        repeat(alarms.scheduledAlarms.size) { alarms.nextScheduledAlarm }
        running.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(running.app, RebootReceiver::class.java))
        assertTrue(running.waitUntil { armedAt() == listOf(next(6, 30, days = 1)) })
        running.assertNothingOfTheAppThrew()
    }
}
