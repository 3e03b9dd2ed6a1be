package level.game.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import level.game.LevelApplication
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.data.DataPreferencesManager

/**
 * Creates the [MediaPlayerService] intent and starts it as a foreground service while the app is in the foreground.
 */
fun startPlaybackService(context: Context) {
    DataPreferencesManager(context)
    Intent(context, MediaPlayerService::class.java).apply {
        action = "START_PLAYING"
        extras?.let { putExtras(it) }
        putExtra("hide notification", false)
        // From Android 12 on, a runtime exception from a disallowed foreground start is swallowed.
        // Below that, any exception is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                // Outside the foreground nothing is started, and the intent is dropped without
                // notice.
                if (LevelApplication.appInForeground.value)
                    context.startForegroundService(this)
            } catch (_: RuntimeException) {
                // App not in a valid state to start foreground service
                // (e.g. started from bg)
            }
        } else {
            try {
                if (LevelApplication.appInForeground.value)
                    context.startForegroundService(this)
            } catch (_: Exception) {
                // Failures to start the service are ignored
            }
        }
    }
}
