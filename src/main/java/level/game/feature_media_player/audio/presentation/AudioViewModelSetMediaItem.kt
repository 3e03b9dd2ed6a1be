package level.game.feature_media_player.audio.presentation

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

internal suspend fun AudioViewModel.setMediaItem(
	unt: Long,
	playWhenReady: Boolean,
	index: Int,
	positionMs: Long
) {
	val mediaMetaDataExtras = Bundle().apply {
		putInt("IsTrackFromDownloads", currentSelectedAudio.isFromDownloads)
		// Stored as 1 or 0 to match the Int form of the other track flags.
		putInt("IsTrackSeries", if (isPlayingViaSeriesScreen) 1 else 0)
		putString("TrackSeriesId", currentPlayingSeriesId)
		putString("ActivityType", currentSelectedAudio.trackType)
		putInt("isTrackPaid", currentSelectedAudio.isPaid)
	}
	// A coachName of "0" means no coach, so the artist is left empty.
	val audioExtra =
		if (currentSelectedAudio.coachName != "0") currentSelectedAudio.coachName else ""
	val audioTitle = currentSelectedAudio.trackName
	val audioId = currentSelectedAudio.trackId
	
	val mediaItem: MediaItem
	// A positive unt clips playback to end at unt milliseconds, e.g. 60000 stops at one minute;
	// zero or less plays the whole track.
	if (unt > 0) {
		val clippingConfiguration = MediaItem.ClippingConfiguration.Builder()
			.setEndPositionMs(unt)
			.build()
		
		mediaItem =
			MediaItem.Builder().setMediaId(currentSelectedAudio.trackId)
				.setUri(currentSelectedAudio.trackUrl)
				.setMediaMetadata(
					MediaMetadata.Builder().setArtist(audioExtra)
						.setExtras(mediaMetaDataExtras).setTitle(audioTitle)
						.setDisplayTitle(audioTitle).setArtworkUri(
							Uri.parse(
								currentSelectedAudio.trackImageUrl
							)
						).build()
				).setClippingConfiguration(clippingConfiguration).build()
		
	} else {
		mediaItem = MediaItem.Builder().setMediaId(currentSelectedAudio.trackId)
			.setUri(currentSelectedAudio.trackUrl).setMediaMetadata(
				MediaMetadata.Builder().setArtist(audioExtra)
					.setExtras(mediaMetaDataExtras).setTitle(audioTitle)
					.setDisplayTitle(audioTitle).setArtworkUri(
						Uri.parse(currentSelectedAudio.trackImageUrl)
					).build()
			).build()
	}
	
	// addMediaItem's second slot loads the item paused (isFirstScroll) and its third sets the
	// repeat mode: an item asked to play starts playing, and the repeat mode chosen on the player
	// (currentRepeatMode) is kept. index is the item's place in the queue; one item has no other.
	levelPlayer.addMediaItem(
		mediaItem, !playWhenReady, currentRepeatMode, positionMs
	)
}
