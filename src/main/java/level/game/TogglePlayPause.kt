/*
 * Sends the PlayPause event to the activity's player listener.
 */
package level.game

import level.game.feature_media_player.common.PlayerEvents

suspend inline fun togglePlayPause(activity: MainActivity) {
    activity.levelPlayerListener.onPlayerEvents(PlayerEvents.PlayPause)
}
