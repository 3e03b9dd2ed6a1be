/*
 * Renders a full-screen picker for adding something to playlists. addToPlaylistSheet wraps
 * AddToPlaylistContent in ScreenScaffold and overlays a title and an "Add Playlist" button.
 * AddToPlaylistContent lists one playlistItem row per playlist above a fixed Done bar. No
 * selection state is kept here: the caller supplies selectedPlaylists and receives taps through
 * onAddToPlaylist, so a row's marker changes only when the caller recomposes with a new list. mode
 * passes unchanged from the sheet down to each row, where it only picks the tint of the overlay
 * icon.
 */
@file:JvmName("PlaylistsSelectorKt")

package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import level.game.level_core.R
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import unnamed.LocalLevelContext

/**
 * Stacks a scrolling list and a Done bar in one Box. Each row's selected flag comes from
 * selectedPlaylists.contains(playlist), so it follows PlaylistObject's equals and costs a linear
 * scan of the selected list for every row composed.
 */
@Composable
fun AddToPlaylistContent(
    playlists: List<PlaylistObject>,
    typography: Typography,
    onAddToPlaylist: (PlaylistObject) -> Unit,
    selectedPlaylists: List<PlaylistObject>,
    onDoneClicked: () -> Unit,
    mode: Int,
) {
    Box {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp, top = 60.dp, bottom = 100.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so rows are tracked by position: reordering playlists recomposes
            // rows by index rather than moving them.
            items(playlists) { playlist ->
                playlistItem(
                    playlist = playlist,
                    typography = typography,
                    selected = selectedPlaylists.contains(playlist),
                    onAddToPlaylist = onAddToPlaylist,
                    mode = mode
                )
            }
        }
        // The opaque background hides rows that scroll beneath the bar, since the bar sits over
        // the list rather than beside it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(LevelTheme.colors.background, RectangleShape)
                .padding(horizontal = 0.dp, vertical = 15.dp)
        ) {
            // A zero-width transparent border renders the button without a visible outline.
            // navigationBarsPadding keeps it above the system navigation bar. The click only
            // forwards to onDoneClicked; closing the sheet is left to the caller.
            BorderedButton(
                text = "Done",
                onClick = {
                    onDoneClicked()
                },
                textStyle = bodyMedium,
                border = BorderStroke(0.dp, Color.Transparent),
                backgroundColor = LevelBrand.primary,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(horizontal = 20.dp)
            )
        }
    }
}

/**
 * Reports a tap to onAddToPlaylist with this row's playlist and does not flip selected itself; the
 * marker follows the selected argument on the next recomposition.
 */
@Composable
fun playlistItem(
    playlist: PlaylistObject,
    typography: Typography,
    selected: Boolean,
    onAddToPlaylist: (PlaylistObject) -> Unit,
    mode: Int
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onAddToPlaylist(playlist)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // The thumbnail gets its own click handler with the same call as the row, so a tap on
            // the image reports the same playlist as a tap elsewhere in the row.
            LoadImageForUrlOrDefaultImage(
                playlist.thumbnail,
                80.dp,
                80.dp,
                Modifier.clip(RoundedCornerShape(10.dp)),
                { onAddToPlaylist(playlist) },
                5,
            )
            // Drawn after the thumbnail in the same centred 80dp Box, so it paints on top of it.
            // The tint is LevelBrand.accent only when mode equals 5; every other value gets the
            // fixed hex colour.
            Icon(
                painter = painterResource(R.drawable.category),
                contentDescription = "",
                modifier = Modifier
                    .height(80.dp)
                    .width(80.dp)
                    .clip(RoundedCornerShape(12.dp)),
                tint = if (mode == 5) LevelBrand.accent else Color(0xFF75A6AB)
            )
        }
        SmallSpacer4()
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Limited to one line and 75% of the width left in the row; basicMarquee scrolls names
            // that don't fit instead of cutting them off.
            Text(
                text = playlist.playlistName,
                style = bodyMedium.copy(fontSize = 16.sp),
                color = LevelTheme.colors.textPrimary,
                maxLines = 1,
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .basicMarquee()
            )
            // With time 12 and xp 40 this reads "12 mins  •  40 XP"; both values are inserted as
            // they are, with no conversion.
            Text(
                text = "${playlist.time} mins  •  ${playlist.xp} XP",
                modifier = Modifier,
                style = labelLarge.copy(fontSize = 14.sp),
                color = LevelTheme.colors.textSecondary,
                lineHeight = 16.sp,
            )
        }
        // fillMaxWidth takes the rest of the row, and CenterEnd then pins the marker to the row's
        // right edge, whatever the length of the text to its left.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            val selectionIconWidth = 25.dp
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(selectionIconWidth)
                    .border(1.dp, LevelTheme.colors.textPrimary, CircleShape)
            ) {
                // Both branches draw the same inner circle inset by 5dp, and only its fill
                // differs, so the layout doesn't shift when selection changes. The 25dp ring minus
                // 2×5dp leaves a 15dp dot.
                if (selected) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(5.dp)
                            .background(LevelTheme.colors.textPrimary, CircleShape)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(5.dp)
                            .background(Color.Transparent, CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * Full-screen sheet: onBack goes to the scaffold's back navigation, and the title and "Add
 * Playlist" button are overlaid on top of the scaffold content rather than placed inside it.
 */
@Composable
fun addToPlaylistSheet(
    playlists: List<PlaylistObject>,
    selectedPlaylists: List<PlaylistObject>,
    onAddToPlaylist: (PlaylistObject) -> Unit,
    onDoneClicked: () -> Unit,
    onBack: () -> Unit,
    createNewPlaylist: () -> Unit,
    mode: Int
) {
    val context = LocalLevelContext.current
    // Read once here from MaterialTheme and passed down unchanged through AddToPlaylistContent to
    // every row.
    val typography = MaterialTheme.typography
    Box {
        ScreenScaffold(
            statusBarColor = LevelTheme.colors.background,
            onClickNavigationBack = onBack,
            headerContentColor = LevelTheme.colors.textPrimary,
            headerActionIconContentColor = LevelTheme.colors.background,
            content = {
                AddToPlaylistContent(
                    playlists = playlists,
                    typography = typography,
                    onAddToPlaylist = onAddToPlaylist,
                    selectedPlaylists = selectedPlaylists,
                    onDoneClicked = onDoneClicked,
                    mode = mode
                )
            },
            headerElevation = 0.dp,
        )
        // statusBarsPadding plus 25dp puts the header below the status bar, and zIndex 10 keeps it
        // drawn above the scaffold content that shares this Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(top = 25.dp)
                .zIndex(10f),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Add to Playlist",
                style = bodyMedium.copy(fontSize = 20.sp),
                color = LevelTheme.colors.textPrimary,
            )
            // Only calls createNewPlaylist. A newly created playlist appears in the list only once
            // the caller passes an updated playlists list back in.
            Box(
                modifier = Modifier
                    .bounceClick {
                        createNewPlaylist()
                    }
                    .background(LevelTheme.colors.background, RoundedCornerShape(20.dp))
                    .border(1.dp, LevelBrand.primary, RoundedCornerShape(20.dp))
            ) {
                Row(
                    modifier = Modifier.padding(horizontal = 15.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.add),
                        contentDescription = "Menu",
                        modifier = Modifier
                            .size(15.dp)
                            .align(Alignment.CenterVertically),
                        tint = LevelTheme.colors.textPrimary,
                    )
                    Text(
                        "Add Playlist",
                        style = bodySmall.copy(fontSize = 16.sp),
                        color = LevelTheme.colors.textPrimary,
                        modifier = Modifier
                    )
                }
            }
        }
    }
}
