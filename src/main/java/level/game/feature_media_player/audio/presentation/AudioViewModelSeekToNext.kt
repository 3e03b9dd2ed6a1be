package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

/**
 * Seek to the start of the next audio in what ever playback mode user selects
 */
internal suspend fun AudioViewModel.seekToNext() {
	try {
		levelPlayer.onPlayerEvents(
			PlayerEvents.SeekToNext
		)
		// Reset session start when moving to next track
		val newPosition = levelPlayer.player.currentPosition
		// The position is read after the seek event, so the session start follows the new track.
		sessionStartPositionMs = newPosition
	} catch (_: Exception) {
	
	}
}
