/*
 * Tests ReminderAlarmManagerImpl directly on a Room database from AppModule. It covers saving
 * reminders with their repeat days, choosing the next repeat day, arming an exact alarm, stopping
 * a reminder and deleting one. setUp builds the database and a manager over its DAO before each
 * test, and tearDown closes the database. save() writes a reminder taken from a Calendar, adds its
 * repeat days keyed by hour and minute, then looks up its id the same way, so the tests reach
 * stored rows by that id. Every test runs in runBlocking, and waitFor polls a suspending condition
 * every 20 ms, throwing a timeout after 5 seconds.
 */
package level.game.feature_reminder.data

import android.app.AlarmManager
import android.content.Context
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.Sensor
import androidx.test.core.app.ApplicationProvider
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import level.game.level_core.di.AppModule
import level.game.level_core.room.LevelDatabase
import level.game.level_core.room.entities.ReminderAlarm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderAlarmManagerImplTest {
    private lateinit var context: Context
    private lateinit var db: LevelDatabase
    private lateinit var manager: ReminderAlarmManagerImpl

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        db = AppModule.provideLevelDatabase(context)
        manager = ReminderAlarmManagerImpl(context, db.reminderAlarmDao())
    }

    @After
    fun tearDown() = db.close()

    /**
     * Takes Calendar's 12-hour HOUR, its zero-based MONTH and an AM or PM label, so the stored row
     * mirrors how the screen describes a time.
     */
    private fun reminder(at: Calendar) = ReminderAlarm(
        alarmMessage = "Breathe", isAlarmActive = 1, alarmDate = at.get(Calendar.DATE),
        alarmMonth = at.get(Calendar.MONTH), alarmYear = at.get(Calendar.YEAR),
        alarmHours = at.get(Calendar.HOUR), alarmMinute = at.get(Calendar.MINUTE), alarmLabel = "Meditation",
        amOrPm = if (at.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
    )

    /** Saves the reminder with its repeat days as the set-reminder screen does; returns its id. */
    private suspend fun save(at: Calendar, vararg repeatDays: Int): Int {
        manager.saveAlarmIntoDatabase(reminder(at))
        // Repeat days and the id lookup both go by the 12-hour hour and minute of the reminder
        // just saved.
        repeatDays.forEach { manager.saveRepeatDayIntoDatabase(at.get(Calendar.HOUR), at.get(Calendar.MINUTE), it) }
        return db.reminderAlarmDao().getAlarmId(at.get(Calendar.HOUR), at.get(Calendar.MINUTE))
    }

    private suspend fun waitFor(condition: suspend () -> Boolean) = withTimeout(5_000) {
        while (!condition()) delay(20)
    }

    @Test
    fun aRepeatingReminderRingsTodayWhenTodayIsOneOfItsDays() = runBlocking {
        val now = Calendar.getInstance()
        val today = now.get(Calendar.DAY_OF_WEEK)
        // Saves today and tomorrow as repeat days. today % 7 + 1 maps Saturday (7) to Sunday (1)
        // and every other day to the next one; for example, Tuesday (3) gives 4.
        val id = save(now, today % 7 + 1, today)
        val alarm = db.reminderAlarmDao().getAlarmDetailsFromId(id)!!

        val days = manager.getRepeatDaysForId(id).first().map { it.repeatCount }.sorted()
        // Today is among the days and the reminder is at the current minute, so the next ring is
        // expected today at that hour and minute.
        val next = manager.setAlarmAtTheNextRepeatDay(alarm, days)!!

        assertEquals(listOf(today, today % 7 + 1).sorted(), days)
        assertEquals(today, next.get(Calendar.DAY_OF_WEEK))
        assertEquals(alarm.alarmHours, next.get(Calendar.HOUR))
        assertEquals(alarm.alarmMinute, next.get(Calendar.MINUTE))
    }

    @Test
    fun settingAReminderArmsAnAlarmClockAtItsTimeForItsId() = runBlocking {
        // One hour ahead with seconds and milliseconds zeroed, so the armed trigger time can be
        // compared exactly.
        val at = Calendar.getInstance().apply {
            add(Calendar.HOUR_OF_DAY, 1); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }
        val ringAt = at.timeInMillis
        val id = save(at)
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

        manager.setAlarmAtExactTime(at)
        // Arming may finish in the background, so the test waits until the shadow AlarmManager
        // records an alarm.
        waitFor { alarms.scheduledAlarms.isNotEmpty() }

        val scheduled = alarms.scheduledAlarms.single()
        assertEquals(ringAt, scheduled.triggerAtTime)
        // The alarm's PendingIntent must carry the id returned by save() under ReminderAlarmID; a
        // missing extra would read as 0.
        assertEquals(id, shadowOf(scheduled.operation).savedIntent.getIntExtra("ReminderAlarmID", 0))
    }

    @Test
    fun stoppingAOneOffReminderTurnsItOff() = runBlocking {
        val id = save(Calendar.getInstance())
        // stopTheAlarm takes a sensor listener and a callback; both do nothing here.
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {}
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }

        manager.stopTheAlarm(id, {}, listener)

        // The one-off reminder is turned off in the background, so the test polls until
        // isAlarmActive reads 0.
        waitFor { db.reminderAlarmDao().getAlarmDetailsFromId(id)!!.isAlarmActive == 0 }
    }

    @Test
    fun deletingAReminderDropsItsRepeatDays() = runBlocking {
        val id = save(Calendar.getInstance(), Calendar.MONDAY, Calendar.FRIDAY)

        manager.deleteAlarm(db.reminderAlarmDao().getAlarmDetailsFromId(id)!!)

        assertNull(db.reminderAlarmDao().getAlarmDetailsFromId(id))
        // The count of repeat days for the deleted id must fall to zero along with the reminder
        // row.
        assertEquals(0, db.reminderAlarmDao().getNumberOfRepeatDays(id))
    }
}
