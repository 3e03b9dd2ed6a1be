/*
 * Wraps content in a full-size box with an optional top inset and a fixed bottom gap, and fills
 * the area inside the padding with a background color.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun PaddedBackgroundBoxLambda(
    padding: PaddingValues,
    addTopPadding: Boolean,
    bottomContainer: Float,
    containerColor: Color,
    content: @Composable () -> Unit
) {
    // Only the top value is taken from padding, and only when addTopPadding is true.
    // bottomContainer is read directly as dp, so 56f leaves 56.dp. Background comes after padding
    // in the chain, so the padded strips stay uncolored.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = if (addTopPadding) padding.calculateTopPadding() else 0.dp,
                bottom = bottomContainer.dp
            )
            .background(containerColor)
    ) {
        content()
    }
}
