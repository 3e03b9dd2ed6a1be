/*
 * Draws the bottom save bar of the playlist edit screen. It decides whether saving is allowed from
 * the screen state and the loaded playlist value. A click sends a SavePlaylist event that carries
 * two callbacks. The error callback shows a message through the snackbar host. The success
 * callback shows a confirmation snackbar and closes the screen.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.components.BorderedButton
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.buttonTextStyle

internal class SavePlaylistButton(
    val state: UserPlaylistScreenState,
    val onSave: (UserPlaylistScreenEvent) -> Unit,
    val scope: CoroutineScope,
    val onDismiss: () -> Unit,
    val playlistsState: State<Any?>,
    val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke(modifier: Modifier) {
        Box(
            modifier =  modifier
                .background(LevelTheme.colors.surface, RectangleShape)
                .fillMaxWidth()) {

            // Saving needs a change, a different item count than the loaded playlist and a non-empty name
            val enabled = state.hasPlaylistChanged && state.removedActivities.size != ((playlistsState.value as? List<*>)?.size ?: 0) && state.editablePlaylistName.length > 0

            // With a loaded list of 5 items, removing all 5 keeps the button disabled. A null or
            // non-list value counts as 0 items, so at least one removal is then needed.
            BorderedButton(
                modifier = Modifier
                    .padding(20.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
                onClick = remember(onSave, scope, onDismiss) {
                    {
                        // onSuccess launches the snackbar in scope instead of awaiting it. As a
                        // result, onDismiss runs straight away rather than after the snackbar is
                        // shown or closed.
                        onSave(UserPlaylistScreenEvent.SavePlaylist(onError = SnackbarMessageHandler(scope, snackbarHostState, 1), onSuccess = {
                            scope.launch { snackbarHostState.showSnackbar(message = "Playlist updated", actionLabel = "View", duration = SnackbarDuration.Short) }
                            onDismiss()
                        }))
                    }
                },
                containerColor = LevelBrand.primary,
                text = "Save",
                enabled = enabled,
                textStyle = buttonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent),
                icon = null,
            )
        }
    }
}
