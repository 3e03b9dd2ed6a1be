/*
 * Lifecycle observer that runs on each ON_RESUME. It checks whether any StreakWidgetReceiver app
 * widget is placed and writes the result to widgetInstalled. When one is found, it also sets
 * showWidgetSheet on the shared LevelContext, and it never sets that flag back to false. Other
 * lifecycle events are ignored.
 */
package level.game.feature_post_activity.presentation

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import level.game.level_core.components.LevelContext
import level.game.level_core.data.StreakWidgetReceiver

class WidgetInstalledObserver(
    private val context: Context,
    private val levelCtx: LevelContext,
    private val widgetInstalled: MutableState<Boolean>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Querying on every resume picks up widgets added or removed since the last
                // resume.
                widgetInstalled.value = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(
                        ComponentName(
                            context,
                            StreakWidgetReceiver::class.java
                        )
                    ).isNotEmpty()
                if (widgetInstalled.value) {
                    levelCtx.showWidgetSheet = true
                }
            }

            else -> Unit
        }
    }
}
