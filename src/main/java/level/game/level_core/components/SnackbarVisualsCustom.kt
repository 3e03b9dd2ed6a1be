/*
 * Snackbar data that carries an alignment, a type string and an optional String callback in
 * addition to the standard message, action label, dismiss flag and duration.
 */
package level.game.level_core.components

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.ui.Alignment

data class SnackbarVisualsCustom(
    override val message: String,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    val contentAlignment: Alignment?,
    val type: String?,
    val onClickAction: ((String) -> Unit)? = null,
) : SnackbarVisuals
