/*
 * Shows an editable playlist whose rows can be dragged to reorder or removed, with snackbar
 * feedback. The screen keeps its own snapshot list of activities, seeded from the state. A drag
 * anywhere on the scaffold goes to DragAndDropListState. Its onMove rewrites that list and
 * forwards the move as OnOrderChanged. A drag near the list edges starts one scroll job at a time.
 * editPlaylistScreenContent builds the rows: a header item at list index 0, then the activities
 * not yet removed, each shifted while it is hovered.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import level.game.feature_create_playlist.presentation.components.EditPlaylistActivityCard
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelScaffold
import level.game.level_core.components.draggable_cards.DragAndDropListState
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

import unnamed.LocalLevelContext

@Composable
fun EditPlaylistScreen(
    state: UserPlaylistScreenState,
    onBack: () -> Unit,
    onEvent: (UserPlaylistScreenEvent) -> Unit,
    onEditSuccess: () -> Unit,
    onRemove: () -> Unit,
) {
    val levelContext = LocalLevelContext.current
    val typography = MaterialTheme.typography
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Holds the running auto-scroll coroutine, so onDrag can tell whether a scroll is still in
    // progress before starting another.
    val overscrollJob = remember { mutableStateOf<Job?>(null) }
    // The lambda reads the context captured at first composition, and the state is remembered
    // without keys, so it keeps that first value.
    val levelContextState = remember {
        derivedStateOf { levelContext }
    }
    // Seeded once at first composition; remember has no key, so later changes of the state do not
    // reseed it. A null playlistData starts it empty.
    val playlistItems = remember {
        mutableStateOf(SnapshotStateList<ActivityResponse>().also { list ->
            val playlist = state.playlistData?.playlist
            if (playlist != null) {
                list.addAll(playlist)
            }
        })
    }
    // The item is removed before it is inserted, so `to` indexes the shortened list: [A, B, C]
    // moved from 0 to 2 gives [B, C, A]. The local list changes first, then the event reports the
    // same move. The drag reports list indices, one ahead of the playlist's (the name field is
    // row 0, which moves nowhere).
    val movingItem = remember(onEvent) {
        { from: Int, to: Int ->
            if (from > 0 && to > 0) {
                playlistItems.value.apply { add(to - 1, removeAt(from - 1)) }
                onEvent(UserPlaylistScreenEvent.OnOrderChanged(from - 1, to - 1))
            }
        }
    }
    // Built once over listState. Its onMove is movingItem, so a completed hop both reorders
    // playlistItems and notifies the view model.
    val dragState = remember {
        DragAndDropListState(
            lazyListState = listState,
            onMove = movingItem,
        )
    }
    // Shared by the row remove handlers and the save button, and shown by the SnackbarHost over
    // the scaffold.
    val snackbarHostState = remember { SnackbarHostState() }

    // Rebuilt only when one of these keys changes. Every run passes the same SnapshotStateList
    // instance, so reorders reach the rows through the list itself rather than through a key.
    val screenContent: LazyListScope.() -> Unit = remember(
            state,
            typography,
            dragState,
            onEvent,
            onRemove
        ) {
            {
                editPlaylistScreenContent(
                    state = state,
                    typography = typography,
                    dragState = dragState,
                    onEvent = onEvent,
                    snackbarHostState = snackbarHostState,
                    onRemove = onRemove,
                    levelContext = levelContextState.value,
                    items = playlistItems.value,
                )
            }
        }

    // The Box lets the SnackbarHost be aligned over the scaffold.
    Box(modifier = Modifier.fillMaxSize()) {
    LevelScaffold(
        modifier = Modifier.pointerInput(Unit) {
            // Drag detection sits on the whole scaffold rather than on each row, so dragState gets
            // offsets in scaffold coordinates and resolves the row itself.
            detectDragGestures(
                onDragStart = { offset ->
                    dragState.onDragStart(offset)
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    dragState.onDrag(dragAmount)
                    // Only one auto-scroll runs at a time while dragging near the list edges
                    if (overscrollJob.value?.isActive != true) {
                        // A result of 0 means no edge scroll is needed. Any other distance starts
                        // a new scroll job.
                        dragState.checkForOverScroll()
                            .takeIf { it != 0f }
                            ?.let { scrollDistance ->
                                overscrollJob.value = scope.launch {
                                    // scrollBy moves the lazy list by the given pixel amount; a
                                    // positive value moves the content toward later items.
                                    dragState.listState.scrollBy(value = scrollDistance)
                                }
                            }
                            ?: overscrollJob.value?.cancel()
                    }
                },
                onDragEnd = dragState::onDragInterrupted,
                onDragCancel = dragState::onDragInterrupted,
            )
        },
        content = { padding ->
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = dragState.listState,
                contentPadding = padding,
                content = screenContent,
            )
        },
        listState = dragState.listState,
        containerColor = LevelTheme.colors.backgroundColor,
        contentColor = LevelTheme.colors.contentColor,
        onBack = onBack,
        topBarColor = LevelTheme.colors.backgroundColor,
        bottomBar = {
            // Enabled only with a change and a non-empty name; the view model saves its altered list
            // (kept in step by OnOrderChanged and OnActivityRemoved).
            SavePlaylistButton(state, onEvent, scope, onEditSuccess, playlistItems, snackbarHostState)(Modifier)
        }
    )
    // The kit scaffold has no snackbar slot, so the host sits over its bottom.
    SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Emits row 0 for the header, then one card per activity that is still kept. Every lazy index
 * after the header is therefore one more than the row's position in the filtered list.
 */
fun LazyListScope.editPlaylistScreenContent(
    state: UserPlaylistScreenState,
    typography: Typography,
    dragState: DragAndDropListState,
    onEvent: (UserPlaylistScreenEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
    onRemove: () -> Unit,
    levelContext: LevelContext,
    items: List<ActivityResponse>,
) {
    // The list as the state holds it. It is used only to count the remaining activities on
    // removal, not for row order.
    val playlist = state.playlistData?.playlist
    // The "Edit Playlist" title and the name field come first.
    item {
        // The composable lambda is called directly with the current composer as the content of
        // list row 0.
        PlaylistScreenLambdas(1, state, onEvent).invoke(this, currentComposer, 0)
    }
    // Rows come from the locally reordered list, so their order follows drags before any save.
    // Removed activities are left out.
    itemsIndexed(items.filter { it.id !in state.removedActivities }) { index, activity ->
        val coroutineScope = rememberCoroutineScope()

        // Padding first, then a composed block that reads the drag state, so only the row under
        // the drag picks up a translation.
        val itemModifier = Modifier

            .padding(horizontal = 20.dp, vertical = 13.dp)

            .composed {

                // hoveredKey minus firstVisibleItemIndex indexes visibleItemsInfo, and it is null
                // when that row is off screen. The shift is the dragged item's start offset plus
                // the accumulated drag, minus the hovered row's offset. Example: start 300, drag
                // 50, hovered row at 300 gives 50.
                val offsetOrNull = dragState.hoveredKey.value?.let {
                    dragState.listState.layoutInfo.visibleItemsInfo
                        .getOrNull(it - dragState.listState.firstVisibleItemIndex)?.let {
                            (dragState.draggedKey.value?.offset ?: 0f).toFloat() + dragState.dragOffset.floatValue - it.offset
                        }
                }

                // The hovered key is a lazy list index, one position ahead of the playlist index
                val offsetOrNull2 =
                    if (dragState.hoveredKey.value == (index + 1)) offsetOrNull else null

                // translationY changes only where the row is drawn, not its layout, so the list
                // does not re-measure on each drag step.
                Modifier.graphicsLayer {
                    // The first item is never moved above its own position
                    val offsetToApply = offsetOrNull2.takeIf {
                        (index != 0 || it == null || !(it < 0f))

                    } ?: 0f
                    translationY = offsetToApply
                }
            }
        // Each card gets its own remove handler, built over the state and playlist captured for
        // this run.
        EditPlaylistActivityCard(
            modifier = itemModifier,
            activity = activity,
            typography = typography,
            onRemoveClicked = {
                onRemove()
                val hasMoreThanOne = (playlist?.count { it.id !in state.removedActivities } ?: 0) > 1

                if (hasMoreThanOne) {
                    // onRemove has already run. A removal is reported only when more than one
                    // activity of the state's playlist remains after the removed ids are excluded.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(
                            message = "Removed from ${state.playlistData?.playlistName}",
                            actionLabel = "View",
                            duration = SnackbarDuration.Short,
                        )
                    }
                    // launch does not suspend this handler, so the event is sent right away while
                    // the snackbar shows.
                    onEvent(UserPlaylistScreenEvent.OnActivityRemoved(activity.id))
                } else {
                    // The last remaining activity is kept. Only the message is shown and no
                    // removal event is sent, although onRemove has already been called.
                    coroutineScope.launch {
                        snackbarHostState.showSnackbar(
                            message = "Playlist cannot be empty.",
                            actionLabel = "View",
                            duration = SnackbarDuration.Short,
                        )
                    }
                }
            }
        )
    }
}
