/*
 * Shows a ringing reminder over the lock screen. It turns the screen on, asks the keyguard to
 * dismiss and renders ReminderAlarmContent from two StateFlows. The alarm id comes from the intent
 * extras in onCreate or onNewIntent. loadAlarmDetailsFromDb fetches the stored bundle through
 * ReminderAlarmManager and, when one is found, replaces alarmDetails and pushes the label and
 * message into the flows, which recomposes the screen. Stopping, whether from the content's
 * callback or from the screen going off, goes through sendStopAlarmBroadcast.
 */
package level.game.feature_reminder.presentation

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver
import level.game.feature_reminder.domain.ReminderAlarmManager
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReminderAlarmActivity : Hilt_ReminderAlarmActivity() {


    /**
     * Extras of the latest intent, replaced by the database bundle once it loads. Null when the
     * activity was started without extras.
     */
    private var alarmDetails: Bundle? = null
    @Inject
    lateinit var reminderAlarmManager: ReminderAlarmManager
    /**
     * Start empty so the screen can render before the database load finishes. They are set only in
     * loadAlarmDetailsFromDb.
     */
    private val alarmLabelState = MutableStateFlow<String>("")
    private val alarmMessageState = MutableStateFlow<String>("")

    // Stops the alarm once the screen is turned off
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The filter also admits ACTION_SCREEN_ON, which falls through here and does nothing.
            if (action == Intent.ACTION_SCREEN_OFF) {
                sendStopAlarmBroadcast(context)
            }
        }
    }


    /**
     * Sends an explicit broadcast with the stop action to ReminderNotificationBroadcastReceiver.
     * The id is read from alarmDetails, so after a load it comes from the database bundle;
     * Bundle.getInt yields 0 when the key is absent.
     */
    fun sendStopAlarmBroadcast(context: Context) {
        val stopAlarmIntent = Intent(context, ReminderNotificationBroadcastReceiver::class.java)
        stopAlarmIntent.action = "level.game.ActionStopAlarm"
        stopAlarmIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        stopAlarmIntent.putExtra(
            "ReminderAlarmID",
            alarmDetails?.getInt("ReminderAlarmID")
        )

        context.sendBroadcast(stopAlarmIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // From API 27 the activity methods replace the window flags used on older versions; both
        // paths let the activity appear over the lock screen and wake the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }

        // Register the broadcast receiver with the desired intent filters
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_SCREEN_ON)


        // Any registration exception is ignored. onDestroy guards its unregister the same way, so
        // it tolerates a receiver that was never registered.
        try {
            registerReceiver(broadcastReceiver, filter)
        } catch (e: Exception) {
        }

        // Must be set before loadAlarmDetailsFromDb, which reads the id from it.
        alarmDetails = intent?.extras
        // The dismiss callback checks that the activity can still be reached through this
        // reference before it logs success.
        val activityReference = WeakReference(this)
        val keyguardManager =
            activityReference.get()?.getSystemService(KEYGUARD_SERVICE) as? KeyguardManager

        keyguardManager?.requestDismissKeyguard(this, object : KeyguardManager.KeyguardDismissCallback() {
            override fun onDismissError() {
                println("Keyguard dismissal error.")
            }

            override fun onDismissSucceeded() {
                if (activityReference.get() != null) {
                    println("Keyguard dismissed successfully.")
                }
            }
        })
        // The load is asynchronous, so the first frame shows an empty label and message.
        loadAlarmDetailsFromDb()
        WindowCompat.setDecorFitsSystemWindows(window, false)


        // Collecting the flows here makes label and message changes recompose the content.
        // alarmDetails is a plain field and is only read again when recomposition happens.
        setContent {
            val alarmLabel by alarmLabelState.collectAsState()
            val alarmMessage by alarmMessageState.collectAsState()
            ReminderAlarmContent(
                alarmDetails = alarmDetails,
                alarmLabel = alarmLabel,
                alarmMessage = alarmMessage
            ) {
                sendStopAlarmBroadcast(this@ReminderAlarmActivity)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
        }
    }


    /**
     * A new alarm delivered to the running activity replaces the details and reloads, so the label
     * and message follow the newest id.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        alarmDetails = intent.extras
        loadAlarmDetailsFromDb()
    }

    /**
     * Skips the load when there are no extras or the id equals NO_ALARM_ID. Example: extras with
     * ReminderAlarmID 5 start a coroutine in lifecycleScope, which is cancelled with the activity.
     * A null bundle leaves the state as it was, and a missing label or message becomes an empty
     * string.
     */
    private fun loadAlarmDetailsFromDb() {
        alarmDetails?.let { intent ->
            val alarmId = intent.getInt("ReminderAlarmID", NO_ALARM_ID)

            if (alarmId != NO_ALARM_ID) {
                lifecycleScope.launch {
                    val bundle = reminderAlarmManager.loadAlarmBundleFromDb(alarmId)
                    bundle?.let {
                        alarmDetails = it
                        alarmLabelState.value = it.getString("ReminderAlarmLabel") ?: ""
                        alarmMessageState.value = it.getString("ReminderAlarmMessage") ?: ""
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Serves as the getInt default in loadAlarmDetailsFromDb, so an absent id reads as 0 and
         * is treated as no alarm.
         */
        private const val NO_ALARM_ID = 0
    }


}
