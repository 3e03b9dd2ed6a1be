/*
 * Sends the SeekToNext event to the activity's player listener.
 */
package level.game

import level.game.feature_media_player.common.PlayerEvents

suspend inline fun seekToNext(activity: MainActivity) {
    activity.levelPlayerListener.onPlayerEvents(PlayerEvents.SeekToNext)
}
