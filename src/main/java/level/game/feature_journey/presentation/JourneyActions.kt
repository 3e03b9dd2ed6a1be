/*
 * Factories for journey screen click handlers; each returns a lambda that does nothing until it is
 * invoked.
 */
package level.game.feature_journey.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_journey.events.JourneyEvent
import level.game.level_core.data.EventHelper

/**
 * Dismisses the current snackbar from a coroutine on scope; state is not read.
 */
fun JourneyActions(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    state: JourneyState
): () -> Unit = {
    scope.launch {
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}

/**
 * Does nothing unless descVis is true; then it clears the snackbar and sends
 * DescriptionCard(false, null, false).
 */
fun JourneyActions(
    state: JourneyState,
    snackbarHostState: SnackbarHostState,
    onEvent: (JourneyEvent) -> Unit
): () -> Unit = {
    if (state.descVis) {
        snackbarHostState.currentSnackbarData?.dismiss()
        onEvent(
            JourneyEvent.DescriptionCard(
                false,
                null,
                false
            )
        )
    }
}

/**
 * Logs a close click only for "Journey Completion"; showDialog(true) runs for every msg.
 */
fun JourneyActions(
    msg: String,
    eventHelper: EventHelper,
    showDialog: (Boolean) -> Unit
): () -> Unit = {
    when (msg) {
        "Journey Completion" -> {
            eventHelper.buttonClickedEvent(
                "Close",
                "Journey Rating"
            )
        }
    }

    showDialog(true)
}
