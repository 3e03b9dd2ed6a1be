package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

/**
 * Seek to a position in the player for normal playback otherwise seek
 * on chromecast
 */
internal suspend fun AudioViewModel.seekTo(newTimeInPercent: Float) {
	try {
		if (isCastingActive.get()) {
			castPlayer?.let { ch ->
				val duration = ch.duration
				// newTimeInPercent is on a 0–100 scale: a duration of 200000 at 25 gives 50000.
				val seekPosition = (duration * newTimeInPercent / 100).toLong()
				val previousPosition = ch.currentPosition
				// Seek within the current media item
				ch.seekTo(seekPosition)
				// Add the forward distance jumped to the tracked skipped time
				totalSkippedDuration += (seekPosition - previousPosition).coerceAtLeast(0L)
			}
			// While casting, the local player is never sought and no resume progress is saved.
			return
		}
		val seekPosition = (duration * newTimeInPercent / 100).toLong()
		levelPlayer.onPlayerEvents(
			PlayerEvents.SeekTo, seekPosition = seekPosition
		)
		// Resume progress uses the new seek position, so reopening starts where the user sought
		// to.
		saveResumeProgress(
			position = seekPosition,
			duration = duration
		)
	} catch (_: Exception) {
	
	}
}
