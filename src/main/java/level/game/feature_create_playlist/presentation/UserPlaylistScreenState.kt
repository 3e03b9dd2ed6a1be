/*
 * Holds everything the playlist screen renders: the loaded playlist, its totals, edit and removal
 * tracking, and the selected activity that gates the rating overlay.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.level_core.domain.ActivityResponse

/**
 * alteredPlaylist is a Compose snapshot list, so changing it triggers recomposition even though
 * the property itself is read-only.
 */
data class UserPlaylistScreenState(
    val playlistData: UserPlaylistData?,
    val selectedActivity: ActivityResponse?,
    val totalTime: Int,
    val totalXp: Int,
    val editablePlaylistName: String,
    val removedActivities: List<Int>,
    val hasPlaylistChanged: Boolean,
    val bannerImageUrl: String,
    val alteredPlaylist: SnapshotStateList<ActivityResponse> ,
    val removedActivity: Pair<Int, ActivityResponse>?)
