/*
 * Singleton holding the player's audio queue: setAudioList replaces the track list from
 * ActivityResponse items, and the two single-item setters store one Track in Compose state, built
 * from raw fields or from a response. getTracks hands back the same list instance that
 * setAudioList refills, so a held reference sees later replacements.
 */
package level.game.feature_media_player.audio.data

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import level.game.level_core.domain.ActivityResponse

@Singleton
class AudioRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val tracks: MutableList<Track> = mutableListOf()
    private val singleAudioItem : MutableState<Track> = mutableStateOf(Track())

    fun getTracks(): List<Track> {
        return tracks
    }

    fun setAudioList(musics: List<ActivityResponse>, isPlaylist: Boolean = false, playlistId: Int = 0): List<Track> {
        // Clearing first makes each call a replacement, not an append; every track gets the same
        // isPlaylist and playlistId.
        tracks.clear()
        tracks.addAll(musics.map { it.toTrack(isPlaylist,playlistId) })

        return tracks
    }

    fun setOfflineAudioItem(activityUrl: String,imageUrl: String,title: String,id: String): Track {
        singleAudioItem.value = Track(
            trackId = id,
            trackName = title,
            trackUrl = activityUrl,
            trackImageUrl = imageUrl
        )
        return singleAudioItem.value
    }


    fun setSingleAudioItem(activityResponse: ActivityResponse, isFromDownloads: Boolean = false): Track {
        // The download origin is stored as 1 or 0 on a copy of the converted Track.
        singleAudioItem.value = activityResponse.toTrack().copy(isFromDownloads = if (isFromDownloads) 1 else 0)

        return  singleAudioItem.value
    }

}
