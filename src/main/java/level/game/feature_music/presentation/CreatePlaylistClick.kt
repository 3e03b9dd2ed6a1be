/*
 * Click handler that logs a "Create Playlist" button event from the playlist intro sheet, then, in
 * a coroutine on the given scope, hides the sheet, calls onDismiss and reports true through
 * onEvent, in that order.
 */
package level.game.feature_music.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper

class CreatePlaylistClick(
    private val eventHelper: EventHelper,
    private val scope: CoroutineScope,
    private val onEvent: (Boolean) -> Unit,
    private val onDismiss: () -> Unit,
    private val sheetState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        eventHelper.buttonClickedEvent(
            "Create Playlist","Playlist Intro Sheet","Music"
        )
        scope.launch {
            sheetState.value = false
            onDismiss()
            onEvent(true)
        }
    }
}
