/*
 * Wraps an AudioViewModel as a plain function value, so invoking it with a UIEvents forwards that
 * event to onAudioUiEvents.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

internal class AudioUiEventReference(
	private val audioViewModel: AudioViewModel,
) : (UIEvents) -> Unit {
	override fun invoke(p1: UIEvents) {
		audioViewModel.onAudioUiEvents(p1)
	}
}
