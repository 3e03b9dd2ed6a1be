/*
 * Stops the mantra media service if it is running; CompletionNavigationCallback calls this after
 * navigating away.
 */
@file:JvmName("MindPlayerNavigationKt")

package level.game.utils

import android.content.Context
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.data.DataPreferencesManager

internal fun stopMantraPlayer(context: Context) {
    DataPreferencesManager(context)
    MediaPlayerService.stopIfRunning()
}
