/*
 * Provides two building blocks for animated lists: a name-entry field wrapped in the shared
 * tooltip, and a playlist selector. In the selector, the create and confirm actions also close it
 * by clearing the shared showSelector flag.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import level.game.level_core.components.CustomTooltip
import level.game.level_core.components.PlaylistsSelector
import unnamed.LocalLevelContext

@Composable
fun LazyItemScope.MantraNameInputContent(screenType: Int, onPlayClick: () -> Unit, focusRequester: FocusRequester, focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, name: String, onNameChanged: (String) -> Unit, nameFieldState: MutableState<Boolean>) {

    // The tooltip is expanded only when screenType is 1, and clicking its item runs onPlayClick.
    // The name field receives the focus handles, keyboard controller and name state as they are.
    CustomTooltip(isExpanded = screenType == 1,
        expandedWeight = LocalLevelContext.current.maxBannerHeight / 2 - 20,
        placeholder = { MantraNameField(focusRequester, focusManager, keyboardController, name, onNameChanged, nameFieldState) },
        onItemClicked = { onPlayClick() },
        title = "Enter your mantra name",
        position = 5,
        contentAlignment = Alignment.TopCenter)

}


@Composable
fun AnimatedVisibilityScope.PlaylistSelectorContent(playlists: List<*>, selectedPlaylists: List<*>, onPlaylistSelected: (Int) -> Unit, onCreatePlaylist: () -> Unit, onConfirm: () -> Unit, onDismiss: () -> Unit, screenType: Int, showSelector: MutableState<Boolean>) {
    // Create and confirm run the caller's action before hiding the selector, so each action runs
    // while the selector is still shown. Dismiss is passed through untouched and does not reset
    // showSelector here.
    PlaylistsSelector(playlists,
        selectedPlaylists,
        remember(onPlaylistSelected) { { playlist: Int -> onPlaylistSelected(playlist) } },
        remember(onCreatePlaylist) { { onCreatePlaylist(); showSelector.value = false } },
        remember(onConfirm) { { onConfirm(); showSelector.value = false } },
        onDismiss,
        screenType)
}
