/*
 * Suspends while a snackbar shows the given message with a View action. The snackbar's result is
 * not returned to the caller.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun showMessageSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String
) {
    snackbarHostState.showSnackbar(
        message = message,
        actionLabel = "View"
    )
}
