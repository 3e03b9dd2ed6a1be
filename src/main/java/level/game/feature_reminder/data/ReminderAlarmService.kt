/*
 * Foreground service that rings a reminder alarm, with onStartCommand dispatching on the intent
 * action to start ringing, stop, or snooze. Ringing loads the alarm bundle by id and posts it as
 * the foreground notification. It then starts vibration, the tone and shake detection through
 * reminderAlarmManager, and arms a one-minute auto-stop job. Stopping by shake, timeout or action
 * cancels that job, calls stopTheAlarm with currentAlarmId and removes the service. currentAlarmId
 * and autoStopJob are set by startRinging, and before that currentAlarmId is 0.
 */
package level.game.feature_reminder.data

import android.content.Intent
import android.content.pm.ServiceInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import level.game.feature_reminder.domain.ReminderAlarmManager

@AndroidEntryPoint
class ReminderAlarmService : Hilt_ReminderAlarmService() {

    @Inject
    lateinit var reminderAlarmManager: ReminderAlarmManager

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDestroy cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var currentAlarmId: Int = 0
    /**
     * Non-null only while the auto-stop timer is armed, which onDestroy reads as the alarm still
     * sounding.
     */
    private var autoStopJob: Job? = null

    // Stops the alarm when the device is shaken hard enough
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                if (it.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                    // Dividing by standard gravity gives each axis in g, so a device at rest reads
                    // a magnitude of about 1.
                    val x = it.values[0] / SensorManager.GRAVITY_EARTH
                    val y = it.values[1] / SensorManager.GRAVITY_EARTH
                    val z = it.values[2] / SensorManager.GRAVITY_EARTH
                    val gForce = sqrt(x * x + y * y + z * z)
                    // Example: readings of 19.6 m/s² on all three axes give about 2 g each and a
                    // magnitude near 3.46, which is above 3.2 and stops the alarm.
                    if (gForce > 3.2f) {
                        stopAlarmAndService()
                    }
                }
            }
        }
    }

    private fun startRinging(intent: Bundle?) {
        // A missing bundle and a missing key both give 0, which ends the service without ringing.
        val alarmID = intent?.getInt("ReminderAlarmID") ?: 0
        if (alarmID == 0) {
            stopSelfSafely()
            return
        }

        // runBlocking holds the calling thread, which for onStartCommand is the main thread, until
        // the database load finishes.
        val alarmBundle = runBlocking {
            reminderAlarmManager.loadAlarmBundleFromDb(alarmID)
        }
        if (alarmBundle == null) {
            stopSelfSafely()
            return
        }

        // The snooze count comes from the incoming extras, not the stored bundle, and defaults to
        // 0.
        alarmBundle.putInt(
            "ReminderAlarmSnoozes",
            intent?.getInt("ReminderAlarmSnoozes", 0) ?: 0
        )
        currentAlarmId = alarmID

        val notificationCompat = reminderAlarmManager.buildReminderNotification(
            alarmBundle.getString("ReminderAlarmMessage") ?: "",
            alarmBundle
        )
        if (notificationCompat == null) {
            stopSelfSafely()
            return
        }

        // API 29 and later pass the media playback foreground type explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                FOREGROUND_NOTIFICATION_ID,
                notificationCompat,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(FOREGROUND_NOTIFICATION_ID, notificationCompat)
        }

        reminderAlarmManager.startVibrating()
        reminderAlarmManager.playAudioTone()
        reminderAlarmManager.initializeSensorManager(sensorListener)

        // Cancelling any earlier timer keeps a repeated start from leaving two auto-stop jobs
        // running.
        autoStopJob?.cancel()
        // Runs on Main even though scope defaults to IO, so the stop happens on the main thread
        // after 60 000 ms of ringing.
        autoStopJob = scope.launch(Dispatchers.Main) {
            delay(AUTO_STOP_DELAY_MS)
            stopAlarmAndService()
        }
    }

    /**
     * Reached from the sensor callback, the auto-stop coroutine on the main dispatcher, or the stop
     * action.
     */
    private fun stopAlarmAndService() {
        autoStopJob?.cancel()
        // Clearing the job tells onDestroy the alarm is already stopped, so stopTheAlarm is not
        // called a second time.
        autoStopJob = null
        reminderAlarmManager.stopTheAlarm(currentAlarmId, {}, sensorListener)
        stopSelfSafely()
    }

    private fun snoozeAndStopService(intent: Bundle?) {
        autoStopJob?.cancel()
        autoStopJob = null
        reminderAlarmManager.stopTheAlarm(currentAlarmId, {}, sensorListener)
        reminderAlarmManager.stopSnoozingAlarm(sensorListener)
        // Snooze is scheduled from the incoming extras, or from an empty bundle when there are
        // none.
        reminderAlarmManager.startSnooze(intent ?: Bundle())
        stopSelfSafely()
    }

    private fun stopSelfSafely() {
        // Removes the notification before stopping, and stopSelf with no id stops the service
        // whatever starts are still pending.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // A job that is still set means the service is being destroyed mid-ring, so the alarm is
        // silenced here.
        if (autoStopJob != null) {
            reminderAlarmManager.stopTheAlarm(currentAlarmId, {}, sensorListener)
        }
        scope.cancel()
        super.onDestroy()
    }

    /**
     * A missing or unknown action stops the service at once.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "level.game.ActionStartRinging" -> startRinging(intent.extras)
            "level.game.ActionStopAlarm" -> stopAlarmAndService()
            "level.game.ActionSnoozeAlarm" -> snoozeAndStopService(intent.extras)
            else -> stopSelfSafely()
        }
        // Because of START_NOT_STICKY, the system does not recreate the service with a null intent
        // after killing it.
        return START_NOT_STICKY
    }

    companion object {
        private const val FOREGROUND_NOTIFICATION_ID = 1001
        private const val AUTO_STOP_DELAY_MS = 60_000L
    }
}
