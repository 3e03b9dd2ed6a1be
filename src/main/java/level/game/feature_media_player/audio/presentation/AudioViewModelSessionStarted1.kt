package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.helpers.CastMediaHelper

/**
 * Convert current content playing on levelPlayer to chrome cast media and
 * pass it into the chrome cast player
 * */
internal suspend fun AudioViewModel.onSessionStartedDelayed(session: CastSession) {
	// Gives the cast device a second to settle; a session that disconnected meanwhile is ignored.
	delay(1000)
	if (!session.isConnected) return
	val castTransitioned = isCastingActive
	val levelPlayer = levelPlayer
	try {
		val castPlayer = castPlayer
		// getAndSet lets only one caller perform the handoff; without a castPlayer the flag stays
		// unset.
		if (castPlayer != null && !castTransitioned.getAndSet(true)) {
			
			// Cancel running jobs
			playbackJob?.cancel()
			playbackJob = null
			progressJob?.cancel()
			progressJob = null
			
			val activityUrl = currentPlayingActivityUrl
			CastMediaHelper.buildCustomData(activityUrl, castCapability)
			
			// Position and playing state are read before pausing, since pausing changes isPlaying.
			val currentPos = levelPlayer.player.currentPosition
			val wasPlaying = levelPlayer.player.isPlaying
			
			if (levelPlayer.player.isPlaying) {
				levelPlayer.player.pause()
			}
			
			// Update tracking when switching to cast
			lastCastPosition = currentPos
			
			// Load media to cast player with current position
			castPlayer.setMediaItem(buildCurrentMediaItem(), currentPos)
			
			// Resume playback if it was playing
			if (wasPlaying) {
				castPlayer.playWhenReady = true
			}
			
			// Launch separate coroutine for progress tracking
			viewModelScope.launch {
				StartCastingBlock(this@onSessionStartedDelayed)()
			}
		}
	} catch (e: Exception) {
		// Clearing the flag lets a later session start retry the handoff.
		castTransitioned.set(false) // Important: Reset if error
		// Restore local playback on error
		startObservingStates()
	}
}
