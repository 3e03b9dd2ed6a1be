package level.game.feature_media_player.audio.presentation

import level.game.feature_media_player.common.PlayerEvents

/**
 * When the current playing audio is changed in the player
 * */
internal suspend fun AudioViewModel.selectedIndexChanged(newIndex: Int) {
	try {
		val currentIndex = levelPlayer.player.currentMediaItemIndex
		val isDifferent = newIndex != currentIndex
		
		// Progress is saved only when the track actually changes, so reselecting the current one
		// keeps its resume point.
		if (isDifferent) {
			// Save resume progress before changing track
			saveResumeProgress(
				position = currentProgressInLong,
				duration = duration
			)
		}
		
		// A failed resume lookup starts the track from the beginning
		val seekPosition = try {
			// An index outside audioList, or a non-numeric trackId, starts from 0.
			val selectedAudio = audioList.getOrNull(newIndex)
			selectedAudio?.trackId?.toLongOrNull()?.let { trackId ->
				commonOfflineRepo.getActivityResumeProgress(trackId)?.stoppedAt ?: 0L
			} ?: 0L
		} catch (_: Exception) {
			0L
		}
		
		// Track the starting position
		if (isDifferent) {
			sessionStartPositionMs = seekPosition
			// The resume message shows only for a stored position above zero.
			val isStartingFromResume = seekPosition > 0
			if (isStartingFromResume) {
				journeyAction?.invoke("Resuming where you left off")
			}
		}
		levelPlayer.onPlayerEvents(
			PlayerEvents.SelectedAudioChange, newIndex, seekPosition
		)
	} catch (_: Exception) {
	
	}
}
