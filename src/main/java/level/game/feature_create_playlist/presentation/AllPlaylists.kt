/*
 * Shows the user's sleep and music playlists as a two-column grid of square tiles under a two-tab
 * header. AllPlaylistsScreen owns the selected tab index, maps it through playlistTabTypes to an
 * activity type, picks the matching list from CreatePlaylistState and hands it to
 * PlaylistCardGrid. The grid puts a create tile in front of the playlists so that all rows are
 * built from one list, and it reports taps upward as callbacks. Nothing here loads or changes
 * data. The tab index must stay within playlistTabTypes, because the screen indexes it directly
 * while the grid falls back to sleep.
 */
@file:JvmName("AllPlaylistsKt")

package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import level.game.level_core.components.LevelLazyScaffold
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.titleTextStyle
import unnamed.LocalLevelContext

/** Activity types of the two tabs: Sleep (5) and Music (3). */
private val playlistTabTypes = listOf(5, 3)

/**
 * The user's playlists, one tab for sleep and one for music. A tile opens its playlist; the "New
 * playlist" tile starts the name screen for the tab's activity type (free users go to payment).
 */
@Composable
fun AllPlaylistsScreen(
    eventHelper: EventHelper,
    state: CreatePlaylistState,
    padding: Float,
    navigateToPayment: () -> Unit,
    onPlaylistSelected: (String, String, Int) -> Unit,
    onCreatePlaylist: (Any?) -> Any?,
    onBack: () -> Unit,
) {
    val levelContext = LocalLevelContext.current
    // Tab index kept across recompositions with plain remember, not a saveable one. The starting
    // value 0 is the sleep tab, so the screen opens on sleep playlists.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Indexes the list directly, so an index other than 0 or 1 would throw here. PlaylistCardGrid
    // uses getOrElse for the same lookup.
    val activityType = playlistTabTypes[selectedTab.intValue]
    // Any type other than 5 shows the music list.
    val playlists = if (activityType == 5) state.sleepPlaylists else state.musicPlaylists

    LevelLazyScaffold(
        headerTitle = { Text(text = "Your Playlists", style = titleTextStyle) },
        onBack = onBack,
    ) {
        // PlaylistIntroTabs receives the mutable tab holder itself, not its value. Any change it
        // makes re-runs this function with the other type and list.
        item { PlaylistIntroTabs(selectedTab, eventHelper) }
        item {
            PlaylistCardGrid(
                playlists,
                20f,
                12f,
                eventHelper,
                onPlaylistSelected,
                {
                    // The user type is read when the create tile is tapped, not when the grid is
                    // built.
                    if (levelContext.userType.value == LevelUserType.FREE) {
                        navigateToPayment()
                    } else {
                        // Passes the numeric type, 5 or 3, of the tab that was showing when this
                        // lambda was created.
                        onCreatePlaylist(activityType)
                    }
                },
                selectedTab.intValue,
            )
        }
        // Bottom gap whose height is the caller's padding value taken as dp.
        item { Spacer(modifier = Modifier.height(padding.dp)) }
    }
}

/**
 * Playlist tiles two to a row, led by the "New playlist" tile. [selectedIndex] is the tab: 0 sleep
 * (activity type 5), 1 music (3); a tile click passes (playlist id, name, activity type).
 */
@Composable
fun PlaylistCardGrid(
    playlists: List<PlaylistObject>,
    horizontalPadding: Float,
    verticalPadding: Float,
    eventHelper: EventHelper,
    onPlaylistSelected: (String, String, Int) -> Unit,
    onCreatePlaylist: () -> Unit,
    selectedIndex: Int,
) {
    // An out-of-range index falls back to 5, so the grid treats it as the sleep tab.
    val activityType = playlistTabTypes.getOrElse(selectedIndex) { 5 }
    // A null entry stands for the create tile. Because it is placed first, it takes the top-left
    // cell, even when there are no playlists.
    val tiles: List<PlaylistObject?> = listOf<PlaylistObject?>(null) + playlists
    Column(
        verticalArrangement = Arrangement.spacedBy(verticalPadding.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp)
    ) {
        // For example, 2 playlists give 3 tiles, chunked into [create, A] and [B]. 3 playlists
        // give two full rows.
        tiles.chunked(2).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.fillMaxWidth()) {
                row.forEach { playlist ->
                    Box(modifier = Modifier.weight(1f)) {
                        if (playlist == null) {
                            NewPlaylistTile(onCreatePlaylist)
                        } else {
                            PlaylistTile(playlist) {
                                // The activity type comes from the selected tab, not from the
                                // playlist object.
                                onPlaylistSelected(playlist.playlistId, playlist.playlistName, activityType)
                            }
                        }
                    }
                }
                // A lone last tile gets a weighted spacer beside it. This keeps the tile at half
                // the row's width instead of stretching it across the row.
                if (row.size < 2) Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Create tile: an outlined square with a plus icon. It has the same aspect ratio as a playlist
 * thumbnail, so both tiles in a row line up.
 */
@Composable
private fun NewPlaylistTile(onClick: () -> Unit) {
    Column {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, LevelTheme.colors.onSurface.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .bounceClick { onClick() }
        ) {
            Icon(Icons.Default.Add, contentDescription = "New playlist", tint = LevelTheme.colors.onSurface)
        }
        Text(
            text = "New playlist",
            style = bodySmall,
            color = LevelTheme.colors.onSurface,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}

/**
 * Playlist tile: a cropped square thumbnail above a one-line name. The whole column is the tap
 * target.
 */
@Composable
private fun PlaylistTile(playlist: PlaylistObject, onClick: () -> Unit) {
    Column(modifier = Modifier.bounceClick { onClick() }) {
        // Crop fills the square without distortion by cutting off the image's longer side.
        AsyncImage(
            model = playlist.thumbnail,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(12.dp))
                .background(LevelTheme.colors.surface, RectangleShape)
        )
        // One line with an ellipsis keeps long names from making one tile taller than its
        // neighbour.
        Text(
            text = playlist.playlistName,
            style = bodySmall,
            color = LevelTheme.colors.onSurface,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 6.dp)
        )
    }
}
