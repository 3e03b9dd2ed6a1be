package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Popup

/**
 * Always draws content. While visible, it also shows the text in a popup placed by
 * TooltipPositionProvider, plus a full-screen layer that dismisses it.
 */
@Composable
fun CustomTooltip(
    visible: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    width: Float = 10f,
    height: Float = 0f,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    kind: Int = 3,
    contentAlignment: BiasAlignment,
) {
    Box(modifier = modifier) {
        content()

        if (visible) {
            val density = LocalDensity.current
            val positionProvider = TooltipPositionProvider(density)

            // Dismiss requests from this popup, such as a back press, also go to onDismiss.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = onDismiss
            ) {
                // Width, height, vertical alignment, kind and contentAlignment are passed to
                // AlignedTextLambda unchanged.
                AlignedTextLambda(text, width, height, verticalAlignment, kind, contentAlignment)
            }

            // Full-size layer that dismisses the tooltip on tap
            Popup {
                // indication = null means a dismissing tap shows no ripple. Taps are reported
                // through the caller's source.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = source,
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }
        }
    }
}
