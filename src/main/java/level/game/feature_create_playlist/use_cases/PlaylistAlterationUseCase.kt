/*
 * Decides whether a playlist edit has unsaved changes. It returns true if the name differs, any
 * activity was removed, or the edited activity list no longer equals the original playlist.
 */
package level.game.feature_create_playlist.use_cases

import androidx.compose.runtime.snapshots.SnapshotStateList
import level.game.feature_create_playlist.dto.UserPlaylistData

class PlaylistAlterationUseCase {
    fun hasPlaylistChanges(
        originalPlaylist: UserPlaylistData,
        newPlaylistName: String,
        removedActivities: List<*>,
        alteredActivities: SnapshotStateList<*>
    ): Boolean {
        return originalPlaylist.playlistName != newPlaylistName ||
                removedActivities.isNotEmpty() ||
                originalPlaylist.playlist != alteredActivities
    }
}
