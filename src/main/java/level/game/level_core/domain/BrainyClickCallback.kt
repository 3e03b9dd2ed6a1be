/*
 * Handles a tap on a Glance app widget by opening the main activity, marking the intent as coming
 * from the widget and tagging it with the tapped widget's id.
 */
package level.game.level_core.domain

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import level.game.MainActivity

class BrainyClickCallback : ActionCallback {

    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("widget", "widget")
            // Starting an activity from a context that is not an activity requires this flag.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The widget id string becomes the action, so intents from different widget instances
            // differ.
            action = glanceId.toString()
        }
        context.startActivity(intent)
    }
}
