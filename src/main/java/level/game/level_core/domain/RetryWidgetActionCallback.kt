/*
 * Glance action that sends an explicit ACTION_APPWIDGET_UPDATE broadcast to StreakWidgetReceiver,
 * asking the streak widget for a refresh.
 */
package level.game.level_core.domain

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import level.game.level_core.data.StreakWidgetReceiver

class RetryWidgetActionCallback : ActionCallback {
    /**
     * The glanceId and parameters are not used; the broadcast goes to the receiver class as a
     * whole.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {

        val intent = Intent(context, StreakWidgetReceiver::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(intent)
    }
}
