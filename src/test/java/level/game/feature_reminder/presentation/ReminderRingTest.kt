/*
 * Runs the reminder flow end to end under Robolectric. The set-reminder view model saves a
 * reminder and arms its alarm; sending the alarm's PendingIntent starts ReminderAlarmService; the
 * test then checks the service's notification, its snooze and its stop on a shake. Other tests
 * cover toggling repeat days, editing a reminder, delete mode, and re-arming after a boot
 * broadcast. Before each test, setUp grants notification permission and adds an accelerometer.
 * setReminderThroughTheScreen and ring are the shared steps: the first leaves one alarm armed two
 * hours ahead, and the second fires it and returns a created, started service. idleUntil awaits
 * background work and fails the test if its condition does not hold within 10 seconds.
 */
package level.game.feature_reminder.presentation

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_reminder.data.ReminderAlarmService
import level.game.level_core.di.AppModule
import level.game.utils.RebootReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/** A reminder set on the screen rings at its time, snoozes, stops on a shake and is armed again after a reboot. */
@RunWith(RobolectricTestRunner::class)
class ReminderRingTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()
    /**
     * The shadow of the system AlarmManager; its scheduledAlarms lists what the app has armed, and
     * tests remove entries from it with nextScheduledAlarm.
     */
    private val alarms by lazy { shadowOf(app.getSystemService(AlarmManager::class.java)) }

    @Before
    fun setUp() {
        // Acquiring and closing this provider's client runs before any test step.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The shake test asks SensorManager for the default accelerometer; this adds one so that
        // the lookup finds a sensor.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
    }

    /**
     * Unlike the other files' waitFor, this helper asserts the condition at the end, so a timeout
     * fails the test here.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Sets a reminder two hours ahead through the screen's view model; returns its ring time. */
    private fun setReminderThroughTheScreen(): Long {
        val viewModel = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReminderViewModel::class.java]
        // Two hours ahead, with seconds and milliseconds zeroed, because the screen's time only
        // carries hours and minutes.
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        var toast: String? = null
        // The time is passed as text in the "h:mm a" format with Locale.US, for example "3:45 PM".
        viewModel.onEvent(SetReminderEvents.OnReminderTimeSelected(SimpleDateFormat("h:mm a", Locale.US).format(at.time)))
        viewModel.onEvent(SetReminderEvents.OnReminderDescriptionChange("Time to breathe"))
        // SetReminder reports back through a toast callback, so the wait needs both that message
        // and an armed alarm.
        viewModel.onEvent(SetReminderEvents.SetReminder { toast = it })
        idleUntil { toast != null && alarms.scheduledAlarms.isNotEmpty() }
        return at.timeInMillis
    }

    /** The alarm fires: its broadcast reaches the receiver, which starts the ringing service. */
    private fun ring(): ReminderAlarmService {
        // Fires the alarm by sending its PendingIntent directly rather than by advancing the
        // clock.
        alarms.scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Firebase's session service may be started too: take the reminder's.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == ReminderAlarmService::class.java.name }
        // Robolectric only records a startService call, so the recorded intent is replayed into a
        // service built here, which is created and given start command 1.
        return Robolectric.buildService(ReminderAlarmService::class.java, started).create().startCommand(0, 1).get()
    }

    @Test
    fun aReminderSetOnTheScreenRingsAtItsTimeWithItsNotification() {
        val ringAt = setReminderThroughTheScreen()
        // The screen's time has minutes only: the alarm rings within that minute's first second.
        assertEquals(ringAt / 1000, alarms.scheduledAlarms.single().triggerAtTime / 1000)

        // The notification the service passed to startForeground when it began ringing.
        val notification = shadowOf(ring()).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("Time to breathe", shadowOf(notification).contentText)
        assertEquals("Meditation", shadowOf(notification).contentTitle)
        // Its tap opens the ringing screen for this reminder.
        assertEquals(ReminderAlarmActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun snoozeRingsAgainInFiveMinutesAndAShakeStopsTheRinging() {
        setReminderThroughTheScreen()
        // The reminder's id is read back from the extra on the armed alarm's intent.
        val id = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getIntExtra("ReminderAlarmID", 0)
        val service = ring()
        val before = System.currentTimeMillis()
        // nextScheduledAlarm removes one alarm per call, so this empties the list. Any alarm found
        // afterwards was armed by the snooze.
        repeat(alarms.scheduledAlarms.size) { alarms.nextScheduledAlarm }
        // The snooze action reaches the running service as a second start command, with startId 2.
        service.onStartCommand(Intent("level.game.ActionSnoozeAlarm").putExtra("ReminderAlarmID", id), 0, 2)
        val snoozed = alarms.scheduledAlarms.single()
        // The trigger must fall between five minutes (300000 ms) after the instant just before the
        // snooze and five minutes after the instant just after it.
        assertTrue(snoozed.triggerAtTime in before + 5 * 60_000..System.currentTimeMillis() + 5 * 60_000)
        assertEquals(id, shadowOf(snoozed.operation).savedIntent.getIntExtra("ReminderAlarmID", 0))
        // The snooze's stop turns the one-off reminder off in the background too: let that land, then
        // turn it on again, so that only the shake's stop can turn it off below.
        val db = AppModule.provideLevelDatabase(app)
        idleUntil { runBlocking { db.reminderAlarmDao().getAlarmDetailsFromId(id)!!.isAlarmActive == 0 } }
        // toggleAlarmStatus is given a copy with isAlarmActive set to 1, which switches the
        // reminder back on.
        runBlocking { db.reminderAlarmDao().let { it.toggleAlarmStatus(it.getAlarmDetailsFromId(id)!!.copy(isAlarmActive = 1)) } }

        // A second ring starts a fresh service to be stopped by the shake.
        val shaken = ring()
        val sensors = app.getSystemService(SensorManager::class.java)
        // Sends one reading of 40 on the x axis, far above gravity's roughly 9.8 m/s², to every
        // registered listener.
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensors!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), floatArrayOf(40f, 0f, 0f)).build()
        )
        // The shake must make the service stop itself; the test then waits for the reminder to be
        // turned off again.
        assertTrue(shadowOf(shaken).isStoppedBySelf)
        idleUntil { runBlocking { db.reminderAlarmDao().getAlarmDetailsFromId(id)!!.isAlarmActive == 0 } }
    }

    @Test
    fun theRepeatDaysPickedOnTheScreenToggleAndAreStoredAsWeekDays() {
        val viewModel = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReminderViewModel::class.java]
        // Tapping W twice toggles it off again, leaving M and F in the order they were tapped.
        listOf("W", "M", "F", "W").forEach { viewModel.onEvent(SetReminderEvents.OnAlarmRepeatDaySelected(it)) }
        assertEquals(listOf("M", "F"), viewModel.state.value.selectedAlarmRepeatDays)

        viewModel.onEvent(SetReminderEvents.OnReminderTimeSelected("6:30 AM"))
        viewModel.onEvent(SetReminderEvents.SetReminder { })
        val dao = AppModule.provideLevelDatabase(app).reminderAlarmDao()
        // The row and its days are written in the background; the wait ends when two repeat days
        // are stored for the 6:30 reminder.
        idleUntil { runBlocking { dao.getNumberOfRepeatDays(dao.getAlarmId(6, 30)) } == 2 }
        val id = runBlocking { dao.getAlarmId(6, 30) }
        // The letters must be stored as Calendar weekday numbers, so M and F come back as MONDAY
        // and FRIDAY.
        assertEquals(listOf(Calendar.MONDAY, Calendar.FRIDAY), runBlocking { dao.getRepeatDaysFromAlarmId(id).first() }.map { it.repeatCount }.sorted())
    }

    @Test
    fun aRebootArmsTheActiveRemindersAgain() {
        val ringAt = setReminderThroughTheScreen()
        // Empties the armed list, so any alarm that shows up after the boot broadcast was armed by
        // RebootReceiver.
        repeat(alarms.scheduledAlarms.size) { alarms.nextScheduledAlarm }

        // setClass sends the broadcast explicitly to RebootReceiver.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, RebootReceiver::class.java))
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        assertEquals(ringAt / 1000, alarms.scheduledAlarms.single().triggerAtTime / 1000)
    }

    @Test
    fun anEditedReminderRingsAtItsNewTimeAndOneDeletedInDeleteModeNoMore() {
        setReminderThroughTheScreen()
        val id = shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getIntExtra("ReminderAlarmID", 0)
        val viewModel = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReminderViewModel::class.java]
        viewModel.onEvent(SetReminderEvents.FetchAllReminder)
        // The edit events need the reminder to be loaded into the view model's state first.
        idleUntil { viewModel.state.value.reminders.any { it.alarmId == id } }

        // Edited to 12:30 PM (the next one) and another text.
        val at = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            // Moves to tomorrow if 12:30 has already passed today, which is the next time the
            // edited reminder should ring.
            if (before(Calendar.getInstance())) add(Calendar.DATE, 1)
        }
        viewModel.onEvent(SetReminderEvents.OnReminderEditClicked(id))
        viewModel.onEvent(SetReminderEvents.OnReminderTimeSelected("12:30 PM"))
        viewModel.onEvent(SetReminderEvents.OnReminderDescriptionChange("Evening walk"))
        viewModel.onEvent(SetReminderEvents.OnReminderEdited(id, PlaylistToastHandler(app, 6)))
        val dao = AppModule.provideLevelDatabase(app).reminderAlarmDao()
        idleUntil { runBlocking { dao.getAlarmDetailsFromId(id) }?.alarmMessage == "Evening walk" && alarms.scheduledAlarms.any { it.triggerAtTime / 1000 == at.timeInMillis / 1000 } }
        // The same alarm moved: one alarm, at the new time, for the same reminder.
        assertEquals(listOf(at.timeInMillis / 1000 to id), alarms.scheduledAlarms.map { it.triggerAtTime / 1000 to shadowOf(it.operation).savedIntent.getIntExtra("ReminderAlarmID", 0) })

        viewModel.onEvent(SetReminderEvents.ToggleDeleteState)
        // Delete mode is switched on first, then this reminder is added to the delete list, before
        // the selected reminders are deleted.
        viewModel.onEvent(SetReminderEvents.AddOrRemoveReminderFromDeleteList(viewModel.state.value.reminders.single { it.alarmId == id }))
        viewModel.onEvent(SetReminderEvents.DeleteSelectedReminders)
        idleUntil { runBlocking { dao.getAlarmDetailsFromId(id) } == null && alarms.scheduledAlarms.isEmpty() }
        // Deleting the selected reminders must also leave delete mode.
        assertFalse(viewModel.state.value.isDeleteStateActive)
    }
}
