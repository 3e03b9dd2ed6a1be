/*
 * Reacts to Cast session lifecycle callbacks for an AudioViewModel, and only session start and
 * session end do anything. On start it records the receiver's capability and, if casting is not
 * yet active, launches the delayed handover in the view model's scope. On end it resets the
 * capability to STANDARD and stops casting if it was active.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import kotlinx.coroutines.launch
import level.game.level_core.helpers.CastMediaHelper

/**
 * Listen for life cycle of chrome cast session
 * */
internal class AudioViewModelSessionManagerListener(
	private val viewModel: AudioViewModel
) : SessionManagerListener<CastSession> {
	override fun onSessionEnded(session: CastSession, i: Int) {
		viewModel.castCapability = CastMediaHelper.Companion.CastDeviceCapability.STANDARD
		
		if (viewModel.isCastingActive.get()) {
			viewModel.stopCasting()
		}
	}
	
	override fun onSessionEnding(session: CastSession) {
	
	}
	
	override fun onSessionResumeFailed(session: CastSession, i: Int) {
	
	}
	
	override fun onSessionResumed(session: CastSession, b: Boolean) {
	}
	
	override fun onSessionResuming(session: CastSession, sessionId: String) {
	
	}
	
	override fun onSessionStartFailed(session: CastSession, i: Int) {
	}
	
	override fun onSessionStarted(session: CastSession, sessionId: String) {
		val deviceName = session.castDevice
		viewModel.castCapability = CastMediaHelper.getDeviceCapability(deviceName)
		
		// onSessionStartedDelayed flips this same flag with getAndSet, so a repeated start cannot
		// hand playback over twice.
		if (!viewModel.isCastingActive.get()) {
			// Delay initialization to ensure device is ready
			viewModel.viewModelScope.launch {
				viewModel.onSessionStartedDelayed(session)
			}
		}
	}
	
	override fun onSessionStarting(session: CastSession) {
	}
	
	override fun onSessionSuspended(session: CastSession, i: Int) {
	
	}
}
