/*
 * Shows a Material 3 alert dialog whose body lists each changed field as a bullet line under a
 * fixed sentence. It holds no state, so showing and hiding it is up to the caller.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * Asks before the workout plan is rebuilt from the edited profile: lists [changedFields]; confirming
 * runs [onConfirm], anything else [onDismiss].
 */
@Composable
fun WorkoutPlanUpdateDialog(
    changedFields: List<String>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = LevelTheme.colors
    // Tapping outside or pressing back calls onDismissRequest, which is the same onDismiss as
    // Cancel. Only the Update button reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.cardBackground,
        title = { Text(text = "Update your plan?", color = colors.textPrimary) },
        text = {
            Column {
                Text(
                    text = "Your workout plan will be updated with these changes:",
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.textSecondary
                )
                // Fields appear in list order, each after a bullet. An empty list leaves just the
                // lead sentence.
                changedFields.forEach { field ->
                    Text(text = "• $field", style = MaterialTheme.typography.bodyMedium, color = colors.textPrimary)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(text = "Update", color = LevelBrand.primary) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = "Cancel", color = colors.textSecondary) }
        }
    )
}
