/*
 * Runs one of three playlist actions chosen by kind, and every branch first records a button event
 * through helper. Kind 1 opens the confirmation dialog in LevelContext and stores a kind 0 copy of
 * itself as the primary callback. Kind 0, run when that callback fires, calls onDone, closes the
 * dialog, clears both callbacks and hands a UserPlaylistResume to BuildersKt.c. Any other kind
 * sends a SavePlaylist event instead. The untyped fields change meaning with kind, so each branch
 * casts them back to what it needs.
 */
package level.game.feature_create_playlist.presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.presentation.LevelContextAction
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import unnamed.EventForwardingCallback

class PlaylistActionLambda2 : () -> Any? {
    /**
     * Selects the branch in invoke: 0 confirms the delete, 1 asks for confirmation, and any other
     * value saves. The second constructor always sets 1.
     */
    @JvmField val kind: Int
    @JvmField val helper: EventHelper
    @JvmField val playlistType: String
    /**
     * Holds a LevelContext for kinds 0 and 1 but the playlist name String otherwise. In the save
     * branch scope holds a Function1 and snackbarState a Context. A value of the wrong type fails
     * at its cast in invoke.
     */
    @JvmField val levelContext: Any?
    @JvmField val onDone: Function<*>
    @JvmField val scope: Any?
    @JvmField val snackbarState: Any?

    constructor(
        helper: EventHelper,
        playlistType: String,
        onDone: Function<*>,
        levelContext: Any?,
        scope: Any?,
        snackbarState: Any?,
        kind: Int,
    ) : super() {
        this.kind = kind
        this.helper = helper
        this.playlistType = playlistType
        this.onDone = onDone
        this.levelContext = levelContext
        this.scope = scope
        this.snackbarState = snackbarState
    }

    /**
     * This typed constructor takes levelContext before onDone, the reverse of the general
     * constructor's order.
     */
    constructor(
        helper: EventHelper,
        playlistType: String,
        levelContext: LevelContext,
        onDone: Function0<*>,
        scope: CoroutineScope,
        snackbarState: SnackbarHostState,
    ) : super() {
        this.kind = 1
        this.helper = helper
        this.playlistType = playlistType
        this.levelContext = levelContext
        this.onDone = onDone
        this.scope = scope
        this.snackbarState = snackbarState
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val onDelete = onDone as Function0<*>
                val levelCtx = levelContext as LevelContext
                val coroutineScope = scope as CoroutineScope
                val snackbarHost = snackbarState as SnackbarHostState
                // Only the exact string "3" maps to "Music". Any other value, including an empty
                // one, is logged as "Sleep".
                val category = if (playlistType == "3") "Music" else "Sleep"
                helper.buttonClickedEvent("Confirm Delete Playlist", "Playlist Edit Sheet", category)
                // onDelete runs before the dialog is closed and the callbacks are cleared, so an
                // exception from it leaves the dialog showing with both callbacks still set.
                onDelete()
                levelCtx.showRestoreDialog.value = false
                // Clearing both callbacks drops the dialog's references to this action and its
                // dismiss action.
                levelCtx.primaryCallback = null
                levelCtx.secondaryCallback = null
                // The UserPlaylistResume, holding the snackbar host, is passed with coroutineScope
                // to BuildersKt.c only after the dialog state has been reset.
                BuildersKt.c(coroutineScope, null, null, UserPlaylistResume(snackbarHost, null), 3)
                return Unit
            }

            1 -> {
                val levelCtx = levelContext as LevelContext
                val onDelete = onDone as Function0<*>
                val coroutineScope = scope as CoroutineScope
                val snackbarHost = snackbarState as SnackbarHostState
                val type = playlistType
                val category = if (type == "3") "Music" else "Sleep"
                val eventHelper = helper
                val helperLocal = eventHelper
                eventHelper.buttonClickedEvent("Delete Playlist", "Playlist Edit Sheet", category)
                // Confirming runs this same action with kind 0
                val confirmAction = PlaylistActionLambda2(helperLocal, type, onDelete, levelCtx, coroutineScope, snackbarHost, 0)
                val dismissAction = LevelContextAction(levelCtx, 4)
                // The dialog flag is set before the callbacks are stored. Nothing here deletes
                // anything; the delete waits until the primary callback runs.
                levelCtx.showRestoreDialog.value = true
                levelCtx.primaryCallback = confirmAction
                levelCtx.secondaryCallback = dismissAction
                return Unit
            }

            else -> {
                // In this branch onDone is the event sink and levelContext is the playlist name.
                // scope is the callback wrapped in EventForwardingCallback with 16, and
                // snackbarState is the Context given to PlaylistToastHandler.
                val onEvent = onDone as Function1<Any?, Unit>
                val playlistName = levelContext as String
                val onSaved = scope as Function1<Any?, Unit>
                val context = snackbarState as Context
                val type = playlistType
                val category = if (type == "3") "Music" else "Sleep"
                helper.buttonClickedEvent("Create Playlist", "Playlist Name Screen", category)
                // The event is sent after the analytics call. It carries the name, the raw
                // playlistType and a PlaylistToastHandler built with 0 on the context.
                onEvent.invoke(
                    PlaylistNameEvent.SavePlaylist(
                        EventForwardingCallback(16, onSaved),
                        playlistName,
                        type,
                        PlaylistToastHandler(context, 0),
                    )
                )
                return Unit
            }
        }
    }
}
