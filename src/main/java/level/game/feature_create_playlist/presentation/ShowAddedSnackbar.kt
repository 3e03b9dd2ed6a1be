/*
 * Suspends while a snackbar shows "Added to" plus the label, with a View action. The label
 * Favorites gives "Added to Favorites".
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun showAddedSnackbar(
    snackbarHostState: SnackbarHostState,
    label: String
) {
    snackbarHostState.showSnackbar(
        message = "Added to $label",
        actionLabel = "View"
    )
}
