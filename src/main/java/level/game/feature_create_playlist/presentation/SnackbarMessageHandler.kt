package level.game.feature_create_playlist.presentation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shows a message in the snackbar host from the given scope; [kind] tells the calling screen.
class SnackbarMessageHandler(
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState,
    val kind: Int,
) : (String) -> Unit {

    /**
     * All kinds behave the same. showSnackbar suspends until the snackbar is dismissed, so each
     * message runs in its own coroutine and invoke never waits. Nothing shows if scope is already
     * cancelled.
     */
    override fun invoke(message: String) {
        when (kind) {
            0 -> {
                scope.launch { snackbarHostState.showSnackbar(message) }
            }
            1 -> {
                scope.launch { snackbarHostState.showSnackbar(message) }
            }
            else -> {
                scope.launch { snackbarHostState.showSnackbar(message) }
            }
        }
    }
}
