/*
 * Links the streak home-screen widget to its background worker. Adding the widget logs an add
 * event and enqueues StreakWidgetWorker, and removing it logs a removal and cancels that worker.
 * Every other received broadcast without a click extra also enqueues a refresh.
 */
package level.game.level_core.data

import android.content.Context
import android.content.Intent

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import level.game.feature_streak_widget.data.StreakWidgetWorker
import level.game.level_core.domain.StreakWidget

@AndroidEntryPoint
class StreakWidgetReceiver : Hilt_StreakWidgetReceiver() {
    /**
     * A new StreakWidget is built on each read of this property.
     */
    override val glanceAppWidget: GlanceAppWidget
        get() = StreakWidget()

    /**
     * Set by Hilt injection and used here only to log widget add and remove as button-click
     * events.
     */
    @Inject lateinit var eventHelper: EventHelper

    /**
     * Called when the first instance of this widget is placed, so the refresh worker starts once.
     */
    override fun onEnabled(context: Context) {
        try {
            super.onEnabled(context)
            eventHelper.buttonClickedEvent("Add Widget", "Streak Widget")
            StreakWidgetWorker.enqueue(context)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Called when the last instance is removed, so refreshes stop.
     */
    override fun onDisabled(context: Context) {
        try {
            super.onDisabled(context)
            eventHelper.buttonClickedEvent("Remove Widget", "Streak Widget")
            StreakWidgetWorker.cancel(context)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * super.onReceive runs first, so the enable, disable and update callbacks happen before this
     * refresh is queued.
     */
    override fun onReceive(context: Context, intent: Intent) {
        try {
            super.onReceive(context, intent)
            // Schedule a widget refresh unless the broadcast carries a widget click
            if (!intent.hasExtra("count_widget_click")) {
                StreakWidgetWorker.enqueue(context)
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
