package level.game.level_core.receivers

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.level_core.data.DataPreferencesManager
import level.game.utils.RebootReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Series and coach notifications: posted when their alarm fires (three a day at most, none while notifications are off); a dismissed coach reminder comes back once. */
@RunWith(RobolectricTestRunner::class)
class SeriesNotificationTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()

    private fun idleUntil(millis: Long = 15_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun theAlarmOfAScheduledNotificationPostsItThreeTimesADayAtMostAndNoneWhileNotificationsAreOff() {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val preferences = DataPreferencesManager(app)
        preferences.loggedInPref = true
        // The receiver reads the app's own instance, whose cache follows the store in the background.
        assertTrue(idleUntil { app.levelContext.preferences().loggedInPref })
        // The scheduler as the app's DI hands it to its receivers.
        val scheduler = RebootReceiver().apply { onReceive(app, Intent("level.game.test")) }.seriesNotificaitonScheduler
        runBlocking { scheduler.createDefaultBrainyNotification("Brainy", "", activityId = 7, seriesId = 3) }
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // Notifications turned off: nothing is posted and none of the day's three is used.
        notifications.setNotificationsEnabled(false)
        alarm.operation!!.send()
        assertTrue(!idleUntil(3_000) { notifications.allNotifications.isNotEmpty() })
        assertEquals(0, DataPreferencesManager(app).todaysNotificationCount)
        notifications.setNotificationsEnabled(true)

        repeat(3) { delivery ->
            alarm.operation!!.send()
            assertTrue("delivery ${delivery + 1}", idleUntil { notifications.allNotifications.isNotEmpty() })
            app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        }
        alarm.operation!!.send()
        assertTrue(!idleUntil(3_000) { notifications.allNotifications.isNotEmpty() })
        assertTrue(idleUntil { DataPreferencesManager(app).todaysNotificationCount == 3 })
    }

    @Test
    fun aDismissedCoachReminderComesBackOnceMore() {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val scheduler = RebootReceiver().apply { onReceive(app, Intent("level.game.test")) }.seriesNotificaitonScheduler
        runBlocking { scheduler.checkAndScheduleNotification("https://img.example/asha.png", 11, "Morning calm", 2, 7, 3, 1, "Asha") }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun seriesAlarms() = alarms.scheduledAlarms.filter {
            shadowOf(it.operation).savedIntent.component?.className == SeriesNotificiationReceiver::class.java.name
        }
        repeat(alarms.scheduledAlarms.size) { alarms.nextScheduledAlarm }
        // What the notification's delete intent sends when the user swipes it away.
        val dismiss = Intent("dismiss").setClass(app, NotificationObserver::class.java)
            .putExtra("isCoachNotification", "true").putExtra("activityId", "11")

        app.sendBroadcast(dismiss)
        // One more alarm; when it fires, the receiver reads the stored row and sends the second copy.
        assertTrue(idleUntil { seriesAlarms().isNotEmpty() })
        assertTrue(runBlocking { scheduler.isSecondNotification(11) })

        repeat(alarms.scheduledAlarms.size) { alarms.nextScheduledAlarm }
        app.sendBroadcast(dismiss)
        assertTrue(idleUntil { runBlocking { !scheduler.isSecondNotification(11) } })
        assertTrue(seriesAlarms().isEmpty())
    }
}
