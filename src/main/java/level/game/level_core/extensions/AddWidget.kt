package level.game.level_core.extensions

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import level.game.level_core.data.StreakWidgetReceiver

/**
 * Asks the launcher to pin the streak widget to the home screen (Android 8+, launchers that
 * support pinning). Once placed, the launcher sends STREAK_WIDGET_ADDED back to the app, which
 * MainActivity's streak receiver turns into DataPreferencesManager.isWidgetAdded.
 */
fun Context.addWidget() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = AppWidgetManager.getInstance(this)
    if (!manager.isRequestPinAppWidgetSupported) return
    val onAdded = PendingIntent.getBroadcast(
        this,
        0,
        Intent("level.game.feature_widget.STREAK_WIDGET_ADDED").setPackage(packageName),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    manager.requestPinAppWidget(ComponentName(this, StreakWidgetReceiver::class.java), null, onAdded)
}

@JvmName("addWidgetFrom")
fun addWidget(context: Context) = context.addWidget()
