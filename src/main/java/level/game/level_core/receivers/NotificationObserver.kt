/*
 * Handles notification broadcasts with the action "dismiss". For coach notifications that carry an
 * activity id, it records the dismissal through the injected scheduler on a background coroutine.
 */
package level.game.level_core.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import level.game.level_core.data.SeriesNotificaitonScheduler

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationObserver() : Hilt_NotificationObserver() {

    @Inject
    lateinit var seriesNotificationScheduler: SeriesNotificaitonScheduler

    private val scope = CoroutineScope(Dispatchers.IO)
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt's generated base class performs field injection here, so
        // seriesNotificationScheduler can be used only after this call.
        super.onReceive(context, intent)
        if(intent?.action == "dismiss"){
            val intenr = intent.getStringExtra("isCoachNotification")
            if(!intenr.isNullOrEmpty()){
                val activityID = intent.getStringExtra("activityId")
                if(activityID != null && activityID.isNotEmpty()){
                    scope.launch {
                        // The id extra must be numeric text, or toInt throws inside the coroutine.
                        seriesNotificationScheduler.incrementTheDismissedCount(activityId = activityID.toInt())
                    }
                }
            }
        }
    }
}
