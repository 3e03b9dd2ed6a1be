/*
 * Holds the player queue's item type and maps an ActivityResponse into it. Every field has a
 * default, so a Track can be built from partial data. Absent values become "" or 0, never null.
 */
package level.game.feature_media_player.audio.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import level.game.level_core.domain.ActivityResponse

/** One playable audio item of the player's queue (saved in the view model's SavedStateHandle). */
@Parcelize
data class Track(
    val trackId: String = "",
    val trackName: String = "",
    val trackUrl: String = "",
    val trackImageUrl: String = "",
    val coachName: String = "",
    val trackType: String = "",
    val duration: Long = 0L,
    val seriesId: String = "",
    val isSeries: Int = 0,
    val description: String = "",
    val isPaid: Int = 0,
    val isFromDownloads: Int = 0,
    val isPlaylist: Int = 0,
    val playlistId: Int = 0
) : Parcelable

/**
 * Nulls become "" or 0. duration is in milliseconds, so timeInSeconds 90 gives 90000. isSeries is
 * 1 only for a non-null, non-zero seriesId. The flag isFromDownloads is not set here and stays 0.
 */
fun ActivityResponse.toTrack(isPlaylist: Boolean = false, playlistId: Int = 0): Track = Track(
    trackId = id.toString(),
    trackName = name ?: "",
    trackUrl = activityUrl ?: "",
    trackImageUrl = thumbnailMdUrl ?: "",
    coachName = coachName ?: "",
    trackType = activityType?.toString() ?: "",
    duration = (timeInSeconds ?: 0) * 1000L,
    seriesId = seriesId?.toString() ?: "",
    isSeries = if ((seriesId ?: 0) != 0) 1 else 0,
    description = description ?: "",
    isPaid = isPaid ?: 0,
    isPlaylist = if (isPlaylist) 1 else 0,
    playlistId = playlistId
)
