/*
 * Schedules, cancels and sounds reminder alarms, with stored alarms in a Room DAO and delivery
 * through AlarmManager. setAlarmAtExactTime writes currentAlarmTime under a mutex, looks up the
 * matching alarm id, reads its repeat days and registers an alarm-clock entry. That entry
 * broadcasts to ReminderNotificationBroadcastReceiver and shows ReminderAlarmActivity. Cancelling
 * rebuilds a broadcast PendingIntent with the same receiver, action and request code (the alarm
 * id), so AlarmManager matches the one already registered. While ringing, playAudioTone,
 * startVibrating and an accelerometer listener run together. stopSnoozingAlarm and stopTheAlarm
 * release all three, and stopTheAlarm then reschedules the next repeat day or marks the alarm
 * inactive.
 */
package level.game.feature_reminder.data

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import level.game.feature_reminder.R
import level.game.feature_reminder.domain.ReminderAlarmManager
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.room.dao.ReminderAlarmDao
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity

class ReminderAlarmManagerImpl(
    private val context: Context,
    private val reminderAlarmDao: ReminderAlarmDao,
) : ReminderAlarmManager {


    override var numberOfTimesSnoozed: Int = 0
    /**
     * Shared input to getConvertAlarmDataIntoBundle. setAlarmAtExactTime assigns it inside
     * alarmTimeLock, so the id lookup reads the calendar that call just set and not one written by
     * a concurrent call.
     */
    override var currentAlarmTime: Calendar = Calendar.getInstance()

    override var sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * The as? cast gives null if the service is not an AlarmManager. Every schedule and cancel
     * call below goes through ?., so none of them does anything in that case.
     */
    private val alarmManager: AlarmManager? =
        context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * One player is reused for every ring. The stop paths reset it so that setDataSource can be
     * called again on the next playAudioTone.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Held while currentAlarmTime is written and the id is read from it. Together these make one
     * step in setAlarmAtExactTime.
     */
    private val alarmTimeLock = Mutex()

    /**
     * Starts playback when focus is gained, which includes a delayed grant. Every other focus
     * change is ignored, so losing focus does not pause the tone.
     */
    private val audioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) playAudioTone()
        }

    /**
     * Alarm usage shared by the focus request and the MediaPlayer, so both refer to the same kind
     * of stream.
     */
    private val attributes =
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

    /**
     * If focus is only granted later, requestAudioFocus returns DELAYED, playAudioTone returns,
     * and the listener starts playback once focus is gained.
     */
    private val audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
        .setAcceptsDelayedFocusGain(true).setAudioAttributes(
            attributes
        ).setOnAudioFocusChangeListener(audioFocusChangeListener).build()

    /**
     * Index written to STREAM_ALARM each time playAudioTone runs. It replaces whatever alarm
     * volume was set before.
     */
    private val audioVolume: Int = 13

    /**
     * From API 31 the default vibrator comes from VibratorManager. Older releases use the
     * VIBRATOR_SERVICE lookup.
     */
    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= 31) {
        (context.getSystemService(
            Context.VIBRATOR_MANAGER_SERVICE
        ) as VibratorManager).defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * The channel id here must equal the one passed to NotificationCompat.Builder in
     * buildReminderNotification. Creating a channel whose id already exists does not change its
     * importance, so calling this before every build only refreshes name and description.
     */
    private fun createNotificationChannel() {
        val channelId = "REMINDER_CHANNEL"
        val channelName = "REMINDER_NOTIFICATION_CHANNEL"
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            description = "channel for reminder notifications"
        }

        val notificationManager: NotificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Reads hour and minute from currentAlarmTime in 12-hour form. With getdefaultAlarm true, the
     * id lookup also filters by the AM/PM string. Example: currentAlarmTime 19:30 gives HOUR 7,
     * MINUTE 30 and "PM", so the call is getAlarmIdByAmPm(7, 30, "PM"). An empty Bundle comes back
     * when no id or no row is found, and callers reading getInt("ReminderAlarmID") then get 0.
     */
    private suspend fun getConvertAlarmDataIntoBundle(getdefaultAlarm: Boolean = false): Bundle =
        withContext(Dispatchers.IO) {
            val alarmBundle = Bundle()

            val amOrPm = if (currentAlarmTime.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

            val id = if (!getdefaultAlarm) {
                reminderAlarmDao.getAlarmId(
                    currentAlarmTime.get(Calendar.HOUR),
                    currentAlarmTime.get(Calendar.MINUTE)
                )
            } else {
                reminderAlarmDao.getAlarmIdByAmPm(
                    currentAlarmTime.get(Calendar.HOUR),
                    currentAlarmTime.get(Calendar.MINUTE),
                    amOrPm
                )
            } ?: return@withContext Bundle()

            // A missing row also yields an empty Bundle, the same result as a missing id.
            val currentSavedAlarms = reminderAlarmDao.getAlarmDetailsFromId(id)

            Objects.toString(currentSavedAlarms)

            if (currentSavedAlarms == null) return@withContext Bundle()

            // The active flag is written under both the IsOn key and the RepeatStatus key.
            val isRepeating = currentSavedAlarms.isAlarmActive


            alarmBundle.putInt("ReminderAlarmID", id)
            alarmBundle.putInt("ReminderAlarmIsOn", isRepeating)
            // Hour and minute come from currentAlarmTime, not from the stored row. The hour is in
            // the 12-hour HOUR field, and no AM/PM value is placed in the bundle.
            alarmBundle.putInt(
                "ReminderAlarmHour",
                currentAlarmTime.get(Calendar.HOUR)
            )
            alarmBundle.putInt(
                "ReminderAlarmMinute",
                currentAlarmTime.get(Calendar.MINUTE)
            )

            alarmBundle.putString(
                "ReminderAlarmMessage",
                currentSavedAlarms.alarmMessage
            )

            alarmBundle.putInt(
                "ReminderAlarmDay",
                currentSavedAlarms.alarmDate
            )

            alarmBundle.putInt(
                "ReminderAlarmMonth",
                currentSavedAlarms.alarmMonth
            )

            alarmBundle.putInt(
                "ReminderAlarmYear",
                currentSavedAlarms.alarmYear
            )

            alarmBundle.putString(
                "ReminderAlarmLabel",
                currentSavedAlarms.alarmLabel
            )

            alarmBundle.putInt(
                "ReminderAlarmRepeatStatus",
                isRepeating
            )

            alarmBundle
        }


    /**
     * Maps a 12-hour clock to 24 hours. For example, 12 PM gives 12, 12 AM gives 0, 7 PM gives 19
     * and 7 AM gives 7.
     */
    private fun getHoursIn24Format(hour: Int, isPM: Boolean): Int {
        return if (isPM && hour != 12) hour + 12 else if (!isPM && hour == 12) 0 else hour
    }

    /**
     * Ensures the channel exists, then builds a high-priority alarm notification. Its Stop action
     * broadcasts to the receiver, and tapping it opens ReminderAlarmActivity with every entry of
     * alarmDetails. Both PendingIntents use the alarm id as request code, so each alarm gets its
     * own pair. Returns null when POST_NOTIFICATIONS is not granted, and the builder is then
     * discarded.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun buildReminderNotification(description: String, alarmDetails: Bundle): Notification? {

        // Create Notification channel
        createNotificationChannel()

        // getString returns null when the label key is absent, so the fixed title is used in that
        // case.
        val title: String? = alarmDetails.getString("ReminderAlarmLabel")
            ?: "Swa:aha"


        // The action differs from ActionStartRinging, so this PendingIntent stays distinct from
        // the scheduled ringing one even though both use the alarm id as request code.
        val stopIntent = Intent(context, ReminderNotificationBroadcastReceiver::class.java)
        stopIntent.action = "level.game.ActionStopAlarm"
        stopIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        stopIntent.putExtra(
            "ReminderAlarmID",
            alarmDetails.getInt("ReminderAlarmID")
        )

        val activityIntent = Intent(context, ReminderAlarmActivity::class.java)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The activity receives the whole bundle, including the message, date and repeat keys, not
        // only the id.
        activityIntent.putExtras(alarmDetails)

        val builder = NotificationCompat.Builder(context, "REMINDER_CHANNEL").apply {
            setSmallIcon(R.drawable.round_alarm_24)
            setContentTitle(title)
            setContentText(description)
            addAction(
                NotificationCompat.Action(
                    R.drawable.round_alarm_off_24,
                    "Stop",
                    PendingIntent.getBroadcast(
                        context,
                        alarmDetails.getInt("ReminderAlarmID"),
                        stopIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            )
            setContentIntent(
                PendingIntent.getActivity(
                    context,
                    alarmDetails.getInt("ReminderAlarmID"),
                    activityIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            priority = NotificationCompat.PRIORITY_HIGH
            setCategory(Notification.CATEGORY_ALARM)
            // Reposting this notification with the same id does not sound or vibrate it again.
            setOnlyAlertOnce(true)
        }


        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) return null
        return builder.build()
    }

    /**
     * Builds an intent with the same receiver and action as setAlarmAtExactTime and uses alarmId
     * as request code. Intent matching ignores extras and flags, so the empty Bundle still matches
     * the registered alarm and cancel removes it.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    override suspend fun cancelAlarm(alarmId: Int) {

        val alarmIntent = Intent(context, ReminderNotificationBroadcastReceiver::class.java)
        alarmIntent.action = "level.game.ActionStartRinging"

        alarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        alarmIntent.putExtras(Bundle())

        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        alarmManager?.cancel(alarmPendingIntent)
    }

    /**
     * Parses text of the form "h:mm AM/PM" into a Calendar for today, with seconds set to 0.
     * Example: "7:05 PM" splits into "7" and "05 PM", giving hour 7 and minute 5; "PM" is found,
     * so the result is 19:05. Text without ":" throws an index error, and non-numeric parts throw
     * NumberFormatException.
     */
    override fun convertSelectedTimeToCalendar(selectedTime: String): Calendar {
        val (formattedHour, formattedMin) = selectedTime.split(":").let {
            Pair(it[0].trim().toInt(), it[1].substringBefore(" ").trim().toInt())
        }

        // True whenever "PM" appears in any letter case. It is passed as the isPM argument.
        val isAm = selectedTime.contains("PM", true)

        val newHour = getHoursIn24Format(formattedHour, isAm)

        val calendar = Calendar.getInstance(Locale.getDefault()).apply {
            set(Calendar.HOUR_OF_DAY, newHour)
            set(Calendar.MINUTE, formattedMin)
            set(Calendar.SECOND, 0)
        }

        return calendar

    }

    /**
     * Deletes the row first, then cancels the scheduled broadcast, matched the same way as in
     * cancelAlarm. Repeat-day rows are not touched here; deleteRepeatDaysForId removes them.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    override suspend fun deleteAlarm(reminderAlarm: ReminderAlarm) {
        reminderAlarmDao.deleteAlarm(reminderAlarm.alarmId)
        val alarmIntent = Intent(context, ReminderNotificationBroadcastReceiver::class.java)
        alarmIntent.action = "level.game.ActionStartRinging"

        alarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

        alarmIntent.putExtras(Bundle())

        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context,
                reminderAlarm.alarmId,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        alarmManager?.cancel(alarmPendingIntent)
    }


    override suspend fun deleteRepeatDaysForId(alarmId: Int) {
        reminderAlarmDao.deleteRepeatDaysForId(alarmId)
    }

    /**
     * Zero rows, or any non-positive count, means the alarm does not repeat.
     */
    override suspend fun doesAlarmHaveRepeatDays(alarmId: Int): Boolean {

        val numberOfRepeatDays = reminderAlarmDao.getNumberOfRepeatDays(alarmId)

        return when {
            numberOfRepeatDays <= 0 -> {
                false
            }
            else -> {
                true
            }
        }

    }


    override fun getAllAlarms(): Flow<List<ReminderAlarm>> {
        return reminderAlarmDao.getAllAlarms()
    }

    override suspend fun getDefaultSavedReminders(
        defaultMeditationReminderId: Int,
        defaultSleepId: Int
    ): Boolean {
        val defaultReminders =
            reminderAlarmDao.areDefaultRemindersAlreadySaved(
                defaultMeditationReminderId,
                defaultSleepId
            )
        return defaultReminders
    }

    override suspend fun getRepeatDaysForId(alarmId: Int): Flow<List<ReminderAlarmRepeatEntity>> {
        return reminderAlarmDao.getRepeatDaysFromAlarmId(alarmId)
    }

    /**
     * Registers the listener for the default accelerometer at normal rate. The registration result
     * is ignored, and stopSnoozingAlarm or stopTheAlarm must unregister the same listener.
     */
    override fun initializeSensorManager(listener: SensorEventListener) {
        val accelerometer: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager.registerListener(
            listener,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    /**
     * Uses the same keys as getConvertAlarmDataIntoBundle, but here hour and minute come from the
     * stored row. Returns null when no row has this id.
     */
    override suspend fun loadAlarmBundleFromDb(alarmId: Int): Bundle? = withContext(Dispatchers.IO) {
        reminderAlarmDao.getAlarmDetailsFromId(alarmId)?.let { thisAlarm ->
            val alarmIsON = thisAlarm.isAlarmActive
            Bundle().apply {
                putInt("ReminderAlarmID", thisAlarm.alarmId)
                putInt("ReminderAlarmIsOn", alarmIsON)
                putInt("ReminderAlarmHour", thisAlarm.alarmHours)
                putInt("ReminderAlarmMinute", thisAlarm.alarmMinute)
                putString("ReminderAlarmMessage", thisAlarm.alarmMessage)
                putInt("ReminderAlarmDay", thisAlarm.alarmDate)
                putInt("ReminderAlarmMonth", thisAlarm.alarmMonth)
                putInt("ReminderAlarmYear", thisAlarm.alarmYear)
                putString("ReminderAlarmLabel", thisAlarm.alarmLabel)
                putInt("ReminderAlarmRepeatStatus", alarmIsON)
            }
        }
    }

    /**
     * Sets the alarm volume, then requests transient exclusive focus. Playback starts here only on
     * an immediate grant; a DELAYED answer returns, and audioFocusChangeListener calls back once
     * focus arrives. The isPlaying check stops a second call from resetting the source of a tone
     * that is already looping.
     */
    override fun playAudioTone() {
        val audioUri = Settings.System.DEFAULT_ALARM_ALERT_URI

        audioManager.setStreamVolume(
            AudioManager.STREAM_ALARM,
            audioVolume, 0
        )
        val audioFocusResponse = audioManager.requestAudioFocus(audioFocusRequest)
        if (audioFocusResponse != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) return
        if (mediaPlayer.isPlaying) return
        try {
            mediaPlayer.run {
                setDataSource(context, audioUri)
                setAudioAttributes(attributes)
                isLooping = true
                prepare()
                start()
            }

        } catch (e: Exception) {
            mediaPlayer.reset()
        }

    }

    override suspend fun saveAlarmIntoDatabase(reminderAlarm: ReminderAlarm) {
        reminderAlarmDao.addAlarm(reminderAlarm)
    }

    /**
     * Looks the alarm id up by hour and minute only, without AM/PM, then stores one repeat-day row
     * for it.
     */
    override suspend fun saveRepeatDayIntoDatabase(alarmHour: Int, alarmMinute: Int, repeatDay: Int) {
        val position = reminderAlarmDao.getAlarmId(alarmHour, alarmMinute)
        val repeatDayEntity = ReminderAlarmRepeatEntity(
            position,
            repeatDay
        )
        reminderAlarmDao.insertRepeatDay(repeatDayEntity)
    }

    /**
     * Launches work in a new IO scope and returns at once, so callers resume before anything is
     * scheduled. The passed calendar is changed in place. Example: at 20:00 on a Monday, a Monday
     * 07:00 calendar has diff 0 and lies in the past, so it moves to Tuesday 07:00. With repeat
     * days [2, 4] (Calendar MONDAY=2, WEDNESDAY=4), the loop passes Tuesday (3) and stops on
     * Wednesday 07:00.
     */
    @SuppressLint("UnspecifiedImmutableFlag", "InlinedApi")
    override suspend fun setAlarmAtExactTime(calendar: Calendar) {

        CoroutineScope(Dispatchers.IO).launch {
            val alarmId = alarmTimeLock.withLock {
                currentAlarmTime = calendar
                // An empty bundle gives id 0, and the rest of the work then uses 0 as request code
                // and extra.
                getConvertAlarmDataIntoBundle(true).getInt("ReminderAlarmID")
            }
            val alarmIntent = Intent(context, ReminderNotificationBroadcastReceiver::class.java)
            alarmIntent.action = "level.game.ActionStartRinging"
            alarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            alarmIntent.putExtra("ReminderAlarmID", alarmId)
            // Holds Calendar day-of-week numbers from repeatCount, or null when the alarm has no
            // repeat rows. Null skips the day-advance loop below.
            val repeatDays = async {
                val alarmHasRepeatDays = doesAlarmHaveRepeatDays(alarmId)
                if (alarmHasRepeatDays) {
                    reminderAlarmDao.getRepeatDaysFromAlarmId(alarmId).first().map { it.repeatCount }
                } else null
            }.await()



            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with this request code take the
            // new id extra.
            val alarmPendingIntent =
                PendingIntent.getBroadcast(
                    context,
                    alarmId,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            val now = Calendar.getInstance(Locale.getDefault())

            // Counts whole 24-hour spans and truncates toward zero. A calendar 30 hours ahead
            // gives 1, and one 10 hours in the past gives 0.
            val diff: Long =
                ChronoUnit.DAYS.between(now.toInstant(), calendar.toInstant())

            // Any calendar already in the past has diff at most 0, so it moves ahead exactly one
            // day. Later repeat-day checks start from that date.
            when {
                (now.timeInMillis > calendar.timeInMillis && diff.toInt() <= 1) -> {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                else -> {
                }
            }


            // Only times no more than one whole day ahead are registered. A calendar two or more
            // full days away gets no alarm.
            if (diff <= 1) {
                // A repeating alarm goes on to its next chosen day at its time.
                while (repeatDays != null && (calendar.before(now) || calendar.get(Calendar.DAY_OF_WEEK) !in repeatDays)) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                // Used as the AlarmClockInfo show intent, which opens ReminderAlarmActivity for
                // this alarm id when the user opens the upcoming alarm from the system.
                val activityIntent = Intent(context, ReminderAlarmActivity::class.java)
                activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK

                activityIntent.putExtra("ReminderAlarmID", alarmId)

                val activityPendingIntent =
                    PendingIntent.getActivity(
                        context,
                        alarmId,
                        activityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )


                // Set notification trigger  at certain time in the future

                alarmManager?.setAlarmClock(
                    AlarmManager.AlarmClockInfo(
                        calendar.timeInMillis,
                        activityPendingIntent
                    ),
                    alarmPendingIntent
                )

            }
            Unit
        }


        Unit
    }

    /**
     * Picks a repeat day and returns a Calendar set to that weekday with the alarm's hour, minute,
     * month and year. If today is in the list, today is chosen. On Saturday (7) or Sunday (1), the
     * first entry is chosen. On other days it takes the day with the smallest positive gap.
     * Example: Tuesday (3) with [2, 5] gives gaps MAX and 2, so Thursday (5) is chosen. Friday (6)
     * with [2, 4] gives two equal MAX values, so the first entry, 2, is chosen.
     */
    override suspend fun setAlarmAtTheNextRepeatDay(
        alarm: ReminderAlarm,
        repeatDays: List<Int>
    ): Calendar? {
        val today = Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_WEEK)
        return run {
            val nextDayIndex = repeatDays.indexOf(today).takeIf { it > -1 } ?: kotlin.run {
                if (today == 1 || today == 7) {
                    // An empty list throws here, because first() has no element to return.
                    repeatDays.indexOf(repeatDays.first().takeIf { it >= 0 } ?: 0)
                } else {
                    // An empty list makes minByOrNull return null, and the method then returns
                    // null.
                    repeatDays.minByOrNull { x ->
                        (x - today).takeIf { i -> i > 0 } ?: Int.MAX_VALUE
                    }?.let { j ->
                        repeatDays.indexOf(j).takeIf { i -> i >= 0 } ?: 0
                    }
                }
            }
            if (nextDayIndex != null) {
                Calendar.getInstance(Locale.getDefault())
                    .apply {
                        val date = repeatDays[nextDayIndex]
                        set(Calendar.DAY_OF_WEEK, date)
                        set(Calendar.HOUR, alarm.alarmHours)
                        set(Calendar.YEAR, alarm.alarmYear)
                        set(Calendar.MINUTE, alarm.alarmMinute)
                        set(Calendar.MONTH, alarm.alarmMonth)
                    }
            } else null
        }
    }

    /**
     * Schedules a ring 5 × 60 000 = 300 000 ms from now. The broadcast uses the alarm id as
     * request code with FLAG_UPDATE_CURRENT, so it matches and replaces this alarm's pending
     * ringing entry. The snooze count is copied through unchanged, with 0 when the key is absent.
     */
    @SuppressLint("UnspecifiedImmutableFlag", "InlinedApi")
    override fun startSnooze(alarmDetails: Bundle) {
        val triggerAtTime = System.currentTimeMillis() + 5.times(60 * 1000)
        val intent =
            Intent(context, ReminderNotificationBroadcastReceiver::class.java).apply {
                action = "level.game.ActionStartRinging"

                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                putExtra(
                    "ReminderAlarmID",
                    alarmDetails.getInt("ReminderAlarmID")
                )
                putExtra(
                    "ReminderAlarmSnoozes",
                    alarmDetails.getInt("ReminderAlarmSnoozes", 0)
                )
            }
        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context,
                alarmDetails.getInt("ReminderAlarmID"),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val activityIntent: Intent = Intent(context, ReminderAlarmActivity::class.java)
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK

        activityIntent.putExtra(
            "ReminderAlarmID",
            alarmDetails.getInt("ReminderAlarmID")
        )

        val activityPendingIntent =
            PendingIntent.getActivity(
                context,
                alarmDetails.getInt("ReminderAlarmID"),
                activityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        // Set notification trigger  at certain time in the future

        alarmManager?.setAlarmClock(
            AlarmManager.AlarmClockInfo(triggerAtTime, activityPendingIntent),
            alarmPendingIntent
        )
    }

    /**
     * Timings are in milliseconds, alternating between off and on, and the amplitudes pair 0 with
     * gaps and 255 with pulses. Repeat index 1 loops from the first 600 ms pulse. Each loop lasts
     * 3 600 ms, and the leading 0 delay applies only once. It runs until vibrator.cancel().
     */
    override fun startVibrating() {
        // create an array of long values
        // according to the pattern shown below
        val timing = longArrayOf(0, 600, 200, 600, 200, 800, 200, 1000)

        // create an array of integer values
        // according to the pattern shown below
        val vibrationVolume = intArrayOf(0, 255, 0, 255, 0, 255, 0, 255)


        val vibrationEffectVibrator =
            VibrationEffect.createWaveform(timing, vibrationVolume, 1)

        vibrator.vibrate(vibrationEffectVibrator)
    }

    /**
     * Stops sound, vibration, the sensor and audio focus, but leaves the notification and any
     * scheduled alarm in place. stop() returns Unit, so reset runs only when the player was
     * playing.
     */
    override fun stopSnoozingAlarm(sensorEventListener: SensorEventListener) {
        vibrator.cancel()
        mediaPlayer.takeIf { player -> player.isPlaying }?.stop()?.also { mediaPlayer.reset() }
        sensorManager.unregisterListener(sensorEventListener)
        audioManager.abandonAudioFocusRequest(audioFocusRequest)

        return
    }

    /**
     * Releases the same resources as stopSnoozingAlarm, then cancels notification id 0. It then
     * works in the background: a repeating alarm gets its sorted days passed to
     * setAlarmAtTheNextRepeatDay, and the result is scheduled. Otherwise the stored row is
     * rewritten with isAlarmActive 0. Either path ends quietly if the row is missing.
     */
    override fun stopTheAlarm(
        alarmId: Int,
        destroyTheService: () -> Unit,
        sensorEventListener: SensorEventListener
    ) {
        vibrator.cancel()
        mediaPlayer.takeIf { player -> player.isPlaying }?.stop()?.also { mediaPlayer.reset() }
        sensorManager.unregisterListener(sensorEventListener)
        audioManager.abandonAudioFocusRequest(audioFocusRequest)
        val notificationManager =
            context.getSystemService(NotificationManager::class.java) as NotificationManager
        notificationManager.cancel(0)

        CoroutineScope(Dispatchers.IO).launch {
            val alarmHasRepeatDays = doesAlarmHaveRepeatDays(alarmId)
            if (alarmHasRepeatDays) {
                val alarm = reminderAlarmDao.getAlarmDetailsFromId(alarmId) ?: return@launch
                val repeatDays =
                    reminderAlarmDao.getRepeatDaysFromAlarmId(alarmId).first().map { it.repeatCount }.sorted()
                setAlarmAtTheNextRepeatDay(alarm, repeatDays)?.let { calendar ->
                    setAlarmAtExactTime(calendar)
                }
            } else {
                val alarm = reminderAlarmDao.getAlarmDetailsFromId(alarmId) ?: return@launch

                reminderAlarmDao.toggleAlarmStatus(
                    alarm.copy(
                        isAlarmActive = 0
                    )
                )

            }
        }
    }

    /**
     * An active reminder is turned into text such as "7:5 PM" from hours 7, minute 5 and "PM".
     * That text parses to 19:05 today and is then scheduled; any other status cancels by id. The
     * DAO write follows either branch. setAlarmAtExactTime returns before its launched work
     * finishes.
     */
    override suspend fun toggleReminderStatus(reminderAlarm: ReminderAlarm) {
        if (reminderAlarm.isAlarmActive == 1) {
            setAlarmAtExactTime(
                convertSelectedTimeToCalendar(

                    "${reminderAlarm.alarmHours}:${reminderAlarm.alarmMinute} ${reminderAlarm.amOrPm}"

                )
            )
        } else cancelAlarm(reminderAlarm.alarmId)
        reminderAlarmDao.toggleAlarmStatus(reminderAlarm)

    }


    /**
     * Same match and cancel as cancelAlarm, but callable outside a coroutine.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    override fun turnOffAlarm(alarmId: Int) {
        val alarmIntent =
            Intent(context, ReminderNotificationBroadcastReceiver::class.java).apply {
                action = "level.game.ActionStartRinging"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                putExtras(Bundle())
            }

        val alarmPendingIntent =
            PendingIntent.getBroadcast(
                context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )

        alarmManager?.cancel(alarmPendingIntent)


    }

    override suspend fun updateAlarm(reminderAlarm: ReminderAlarm) {
        reminderAlarmDao.updateAlarm(reminderAlarm)
    }

    /**
     * Adds one repeat-day row keyed directly by alarmId. saveRepeatDayIntoDatabase, by contrast,
     * looks the id up by time.
     */
    override suspend fun updateRepeatDaysForId(alarmId: Int, repeatDay: Int) {
        val repeatDayEntity = ReminderAlarmRepeatEntity(alarmId, repeatDay)
        reminderAlarmDao.insertRepeatDay(repeatDayEntity)
    }
}
