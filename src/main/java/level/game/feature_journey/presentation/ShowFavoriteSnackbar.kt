/*
 * Shows a short snackbar saying a meditation was added to favorites, with an Undo action, after
 * first dismissing any snackbar already on screen.
 */
package level.game.feature_journey.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun showFavoriteSnackbar(
    snackbarHostState: SnackbarHostState,
    state: JourneyState,
){
    snackbarHostState.currentSnackbarData?.dismiss()
    val message = "Meditation" + " added to favorites"
    val action = "Undo"

    snackbarHostState.showSnackbar(
        message = message,
        actionLabel = action,
        duration = SnackbarDuration.Short,
    )
}
