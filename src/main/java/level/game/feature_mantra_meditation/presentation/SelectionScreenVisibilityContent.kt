/*
 * Draws a small spacer followed by the mantra selection screen, passing all four arguments through
 * unchanged. The AnimatedVisibilityScope receiver itself is not used in this function.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import level.game.level_core.components.SmallSpacer

@Composable
fun AnimatedVisibilityScope.SelectionScreenVisibilityContent(
    isEnabled: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    itemIndex: Int
){
    SmallSpacer()

    MantraMeditationSelectionScreen(
        isEnabled = isEnabled,
        onClick = onClick,
        onDismiss = onDismiss,
        itemIndex = itemIndex
    )
}
