/*
 * Draws the user playlist screen: a loading view while isLoading is true, and otherwise a scaffold
 * with title, top-bar actions and playlist content, with a snackbar host, an options sheet and a
 * rating overlay layered over it. Visibility flags live here as remembered MutableState objects
 * and are handed to the children, which flip them, while the AnimatedVisibility blocks read them
 * to show or hide each layer. Screen data comes in only through state, and every user action
 * leaves through the callbacks. When loading has finished but state has no playlistData, only the
 * background is drawn.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.LoadingView
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * Stateless over its data: everything shown comes from state and isLoading, and only the overlay
 * flags and the scroll position are kept locally across recompositions.
 */
@Composable
fun UserPlaylistScreen(
    activityType: String,
    state: UserPlaylistScreenState,
    isLoading: Boolean,
    onEdit: () -> Unit,
    onPlay: (String, List<Int>) -> Unit,
    onDelete: () -> Unit,
    onBack: () -> Unit,
    onAddToPlaylist: () -> Unit,
    navigateToReminder: () -> Unit,
    navigateToRatingPage: () -> Unit,
    onEvent: (UserPlaylistScreenEvent) -> Unit,
    eventHelper: EventHelper,
    bottomPadding: Dp
) {
    // Read from the composition local and handed on only to BottomSheetContent.
    var context = LocalLevelContext.current

    // Read once per composition and passed down so the content does not look up the theme itself.
    val typography = MaterialTheme.typography

    // Remembered so that the scroll position survives recomposition, and shared with
    // LevelScaffold, which owns the scrolling list.
    var listState = rememberLazyListState()
    // This LevelContext holds no member name; the content gets an empty one.
    val memberName = remember { derivedStateOf { "" } }
    // Set from inside MainPlaylistContent and cleared by the overlay's onDismiss, so both sides
    // must get the same MutableState object.
    val showRatingDialog = remember {
        mutableStateOf(false)
    }
    // Passed only to LevelTopAppBar, which alone reads and changes it.
    var showActivityTypePopup = remember {
        mutableStateOf(false)
    }

    // Turned on from the top bar, read by the sheet's AnimatedVisibility, and turned off by the
    // delete path.
    val showModalSheet = remember { mutableStateOf(false) }

    // Remembered so that the same host, and any snackbar it is showing, persists across
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    // showSnackbar suspends until the snackbar goes away, so it needs a coroutine, and this scope
    // is cancelled when the screen leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background, shape = RectangleShape)
    ) {
            // Loading takes precedence: while it is true, state is not read at all.
            if (isLoading){
                LoadingView()
            } else{
                // return@Box leaves the outer Box's content, so a null playlistData after loading
                // shows an empty background.
                val playlistData = state.playlistData ?: return@Box
                // The inner Box is the parent that lets the snackbar and the overlays below stack
                // on top of the scaffold.
                Box(modifier = Modifier.statusBarsPadding().fillMaxSize()) {

                    LevelScaffold(
                        modifier = Modifier,
                        containerColor = LevelTheme.colors.background,
                        title = {
                            PlaylistTitle(playlistData = playlistData)
                        },
                        topBarColor = Color.Transparent,
                        contentColor = LevelTheme.colors.background,
                        onBack = { onBack() },
                        actions = {
                            LevelTopAppBar(
                                activityType = activityType,
                                eventHelper = eventHelper,
                                showPopup = showActivityTypePopup,
                                showModalSheet = showModalSheet
                            )
                        },
                        content = {
                            MainPlaylistContent(
                                state = state,
                                typography = typography,
                                onAddToPlaylist = onAddToPlaylist,
                                onActivityClick = onPlay,
                                activityType = activityType,
                                eventHelper = eventHelper,
                                eventAction = onEvent,
                                networkType = "",
                                memberName = memberName.value,
                                showRatingDialog = showRatingDialog,
                                editablePlaylistName = state.editablePlaylistName,
                                eventHket = {}
                            )
                        },
                        listState = listState,
                        showTopBar = true,
                    )
                    // The kit scaffold has no snackbar slot, so the host sits over its bottom.
                    SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))

                    // options sheet: edit, add to playlist or delete the playlist
                    AnimatedVisibility(
                        visible = showModalSheet.value,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The wrapper hides the sheet first, starts the snackbar without waiting
                        // for it, and then calls onDelete at once while the snackbar is still
                        // visible.
                        BottomSheetContent(
                            state = state,
                            eventHelper = eventHelper,
                            activityType = activityType,
                            context = context,
                            onShowEditDialog = onEdit,
                            onAddToPlaylist = onAddToPlaylist,
                            showModalSheet = showModalSheet,
                            onDelete = {
                                showModalSheet.value = false
                                coroutineScope.launch {
                                    // A Short duration means the message times out on its own if
                                    // the user takes no action.
                                    snackbarHostState.showSnackbar(
                                        message = "Playlist deleted successfully",
                                        actionLabel = "Undo",
                                        duration = SnackbarDuration.Short
                                    )
                                }
                                onDelete()
                            }
                        )
                    }

                    // Both conditions must hold: for example, with the flag true but
                    // selectedActivity null, the overlay stays hidden.
                    AnimatedVisibility(
                        visible = showRatingDialog.value && state.selectedActivity != null,
                        modifier = Modifier.padding(bottom = bottomPadding),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // onPlay serves here as the feedback-submit callback, and dismissing only
                        // clears the flag, leaving selectedActivity as it is.
                        ComposeScreen(
                            state = state,
                            eventHelper = eventHelper,
                            onEvent = onEvent,
                            onSubmitFeedBack = onPlay,
                            navigateToReminder = navigateToReminder,
                            navigateToRatingPage = navigateToRatingPage,
                            onDismiss = {
                                showRatingDialog.value = false
                            }
                        )
                    }
                }
            }

        }
}
