/*
 * A closed set of player actions sent from the UI. The objects carry no data, while the data
 * classes carry the speed, repeat mode, item index, or seek and progress value that a handler
 * needs.
 */
package level.game.feature_media_player.audio.presentation

sealed class UIEvents {
	data class ChangePlaybackSpeed(
		val speed: String
	) : UIEvents()

	data class ChangeRepeatMode(
		val repeatMode: Int
	) : UIEvents()

	data object PlayPause : UIEvents()

	data class SelectedAudioChange(
		val index: Int
	) : UIEvents()

	data object SeekTOoNext : UIEvents()

	data class SeekTo(
		val position: Float
	) : UIEvents()

	data object SeekToPrevious : UIEvents()

	/**
	 * newProgress defaults to 0f, so UpdateProgress() with no argument reports zero progress.
	 */
	data class UpdateProgress(val newProgress: Float = 0f) : UIEvents()

	data object Forward : UIEvents()

	data object Backward : UIEvents()

	data object SeekForward : UIEvents()

	data object SeekBackward : UIEvents()
}
