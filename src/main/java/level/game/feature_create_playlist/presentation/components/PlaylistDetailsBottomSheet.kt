/*
 * Shows playlist details as a bottom sheet over a full-screen scrim dimmed to 40 percent black.
 * The sheet starts hidden and is made visible from a one-time effect, so the slide-in plays after
 * the first composition instead of the sheet appearing already open. Tapping the scrim calls
 * onDismiss. The same interaction source and all the callbacks are passed on to the content
 * composable, which presents the delete, edit and add actions.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun PlaylistDetailsBottomSheet(
    playlistThumbnail: String,
    videoCount: Int,
    openCount: Int,
    playlistName: String,
    onDismiss: () -> Unit,
    deletePlaylist: () -> Unit,
    editPlaylist: () -> Unit,
    addPlaylist: () -> Unit
) {
    val showSheet = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once each time the sheet enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        // Show the sheet after the initial composition so it animates in.
        showSheet.value = true
    }
    // Remembered so the scrim keeps one click source across recompositions; the content receives
    // this same instance.
    val invoke = remember { MutableInteractionSource() }
    // Any tap that reaches the scrim calls onDismiss, with indication null so no ripple is drawn.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = invoke,
                indication = null, // Disable the ripple effect
                onClick = { onDismiss.invoke() }
            )
            .background(Color.Black.copy(alpha = 0.4f), RectangleShape) // Semi-transparent black background
    ) {
        val value = showSheet.value
        // Enters by sliding up from one full height below over 500 ms with linear easing.
        // showSheet is only ever set to true in this function.
        AnimatedVisibility(
            visible = value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 500, easing = LinearEasing),
                initialOffsetY = { fullHeight -> fullHeight }
            ),
            exit = slideOutVertically()
        ) {
            // Fills the whole area, so the content positions itself against the full screen rather
            // than a wrapped size.
            Box(modifier = Modifier.fillMaxSize()

            ) {
                PlaylistDetailsBottomSheetContent(
                    addPlaylist = addPlaylist,
                    imageUrl = playlistThumbnail,
                    imageName = playlistName,
                    editPlaylist = editPlaylist,
                    deletePlaylist = deletePlaylist,
                    videoCount = videoCount,
                    openCount = openCount,
                    invoke = invoke,
                    onDismiss = onDismiss
                )
            }

        }


    }


}
