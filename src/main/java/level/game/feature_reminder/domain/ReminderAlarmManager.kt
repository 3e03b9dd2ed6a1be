/*
 * Declares the operations reminder alarms need: scheduling at a Calendar time, storing, updating,
 * toggling and deleting ReminderAlarm rows and their repeat-day entities, observing all alarms as
 * a Flow, and sounding, vibrating, snoozing and stopping a ringing alarm. The implementation also
 * holds mutable state that callers share across calls: the sensor manager, the current alarm time
 * and the snooze count. initializeSensorManager, stopTheAlarm and stopSnoozingAlarm each take a
 * SensorEventListener.
 */
package level.game.feature_reminder.domain

import android.app.Notification
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity

interface ReminderAlarmManager {

    /**
     * Mutable properties, so any caller can read or replace the sensor manager, the time of the
     * ringing alarm and how many times it has been snoozed.
     */
    var sensorManager: SensorManager
    var currentAlarmTime: Calendar
    var numberOfTimesSnoozed: Int

    suspend fun setAlarmAtExactTime(calendar: Calendar)

    suspend fun saveAlarmIntoDatabase(reminderAlarm: ReminderAlarm)
    suspend fun updateAlarm(reminderAlarm: ReminderAlarm)
    suspend fun toggleReminderStatus(reminderAlarm: ReminderAlarm)
    suspend fun deleteAlarm(reminderAlarm: ReminderAlarm)
    suspend fun deleteRepeatDaysForId(alarmId: Int)

    suspend fun cancelAlarm(alarmId: Int)

    fun getAllAlarms(): Flow<List<ReminderAlarm>>


    fun convertSelectedTimeToCalendar(selectedTime: String): Calendar

    fun turnOffAlarm(alarmId: Int)

    fun playAudioTone()
    fun startVibrating()

    /**
     * The result is nullable, so callers must handle the case where no notification is built.
     */
    fun buildReminderNotification(description: String, alarmDetails: Bundle): Notification?

    fun initializeSensorManager(listener: SensorEventListener)

    fun stopTheAlarm(
        alarmId: Int,
        destroyTheService: () -> Unit,
        sensorEventListener: SensorEventListener,
    )

    /**
     * ReminderAlarmActivity calls this with the id from its intent and reads the
     * ReminderAlarmLabel and ReminderAlarmMessage strings from the result. A null result leaves
     * the activity showing its intent extras.
     */
    suspend fun loadAlarmBundleFromDb(alarmId: Int): Bundle?
    suspend fun saveRepeatDayIntoDatabase(
        alarmHour: Int,
        alarmMinute: Int,
        repeatDay: Int,
    )

    suspend fun doesAlarmHaveRepeatDays(alarmId: Int): Boolean
    fun startSnooze(alarmDetails: Bundle)
    suspend fun updateRepeatDaysForId(alarmId: Int, repeatDays: Int)

    fun stopSnoozingAlarm(sensorEventListener: SensorEventListener)
    suspend fun getRepeatDaysForId(alarmId: Int): Flow<List<ReminderAlarmRepeatEntity>>
    suspend fun getDefaultSavedReminders(
        defaultMeditationReminderId: Int,
        defaultSleepId: Int,
    ): Boolean

    suspend fun setAlarmAtTheNextRepeatDay(
        alarm: ReminderAlarm,
        repeatDays: List<Int>,
    ): Calendar?
}
