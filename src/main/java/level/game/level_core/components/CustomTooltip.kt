/*
 * Shows a tooltip bubble beside some content while a flag is set. The main CustomTooltip always
 * draws its content, and while visible it opens two popups: one placed by TooltipPositionProvider
 * that holds the bubble from ToolTipContent, and one full-size layer that calls onDismiss when
 * tapped. ToolTipContent draws the text on the brand colour with a small triangular pointer above
 * or below it. The other three overloads map their callers' parameter names onto the main one:
 * each turns a Dp offset into a margin and replaces any alignment that is not a BiasAlignment with
 * the centred BiasAlignment(0f, 0f).
 */
package level.game.level_core.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.bodyMedium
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
 * width and height become the bubble's horizontal and vertical margins in dp. kind caps the number
 * of text lines. source is used only by the dismiss layer.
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
    // The caller's modifier applies to this wrapper, so both popups are anchored to the box that
    // holds content.
    Box(modifier = modifier) {
        content()

        // While visible is false only content is composed. Setting it to true adds both popups,
        // and clearing it removes them together.
        if (visible) {
            val density = LocalDensity.current
            // The current density is handed to the position provider, which decides where the
            // bubble popup sits relative to this box.
            val positionProvider = TooltipPositionProvider(density)

            // The bubble stays until the caller sets visible to false, so onDismiss has to clear
            // that flag for the tooltip to actually close.
            Popup(
                popupPositionProvider = positionProvider,
                onDismissRequest = onDismiss
            ) {
                // Width, height, vertical alignment, kind and contentAlignment are passed to
                // ToolTipContent unchanged.
                ToolTipContent(text, width, height, verticalAlignment, kind, contentAlignment)
            }

            // Full-size layer that dismisses the tooltip on tap
            Popup {
                // This layer fills the space of its popup and runs onDismiss on any tap there.
                // indication = null means no ripple is drawn.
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

/**
 * The tooltip's bubble: [text] (at most [kind] lines) on the brand colour, with a small pointer on
 * the side [verticalAlignment] names (Top: above the bubble, otherwise below), placed across by
 * [alignment]; [width] and [height] are the bubble's outer margins in dp.
 */
@Composable
fun ToolTipContent(
    text: String,
    width: Float,
    height: Float,
    verticalAlignment: Alignment.Vertical,
    kind: Int,
    alignment: BiasAlignment,
) {
    // The brand colour fills both the bubble and the pointer, so the two read as a single shape.
    val pointerColor = LevelBrand.primary
    // The pointer is a composable lambda so that the same drawing can be placed either before or
    // after the text.
    val pointer = @Composable {
        // The 16dp of side padding keeps the pointer clear of the 12dp rounded corners. The
        // horizontal bias of alignment slides it across the bubble, for example BiasAlignment(-1f,
        // 0f) puts it at the left end.
        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), contentAlignment = alignment) {
            Canvas(modifier = Modifier.size(width = 14.dp, height = 8.dp)) {
                val up = verticalAlignment == Alignment.Top
                // With up true the triangle runs (0, 8) to (7, 0) to (14, 8) in dp terms, so its
                // tip sits at the top middle. Otherwise it runs (0, 0) to (7, 8) to (14, 0), with
                // the tip at the bottom.
                val path = Path().apply {
                    moveTo(0f, if (up) size.height else 0f)
                    lineTo(size.width / 2, if (up) 0f else size.height)
                    lineTo(size.width, if (up) size.height else 0f)
                    close()
                }
                drawPath(path, pointerColor)
            }
        }
    }
    // IntrinsicSize.Max sizes the column to its widest child, the text, so the pointer row's
    // fillMaxWidth spans only the bubble. For example, width 10 adds 10dp on the left and on the
    // right.
    Column(modifier = Modifier.padding(horizontal = width.dp, vertical = height.dp).width(IntrinsicSize.Max)) {
        // Only Top puts the pointer above the text. Any other vertical alignment, such as Bottom
        // or CenterVertically, falls through to the check below the text.
        if (verticalAlignment == Alignment.Top) pointer()
        // maxLines comes from kind and is coerced to at least 1, so 0 or a negative value still
        // shows one line, while the default of 3 allows three lines.
        Text(
            text = text,
            modifier = Modifier
                .background(pointerColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = Color.White,
            maxLines = kind.coerceAtLeast(1),
            style = bodyMedium
        )
        if (verticalAlignment != Alignment.Top) pointer()
    }
}

/** The tooltip of a screen's walkthrough under its callers' other parameter names: text over content, shown while [show]. */
@Composable
fun CustomTooltip(
    show: Boolean,
    text: String,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    tooltipOffset: Dp = 0.dp,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    alignment: Alignment,
) = CustomTooltip(
    visible = show,
    text = text,
    content = content,
    onDismiss = onDismiss,
    height = tooltipOffset.value,
    verticalAlignment = verticalAlignment,
    contentAlignment = alignment as? BiasAlignment ?: BiasAlignment(0f, 0f)
)

/** The same tooltip placed by [tooltipAlignment], its pointer on the [arrowAlignment] side. */
@Composable
fun CustomTooltip(
    visible: Boolean,
    text: String,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    tooltipAlignment: Alignment,
    offset: Dp = 0.dp,
    arrowAlignment: Alignment.Vertical = Alignment.Top,
) = CustomTooltip(
    visible = visible,
    text = text,
    content = content,
    onDismiss = onDismiss,
    width = offset.value,
    verticalAlignment = arrowAlignment,
    contentAlignment = tooltipAlignment as? BiasAlignment ?: BiasAlignment(0f, 0f)
)

/** The same tooltip with [message] over [bottom], closed through [back]. */
@Composable
fun CustomTooltip(
    showTooltip: Boolean,
    message: String,
    bottom: @Composable () -> Unit,
    back: () -> Unit,
    offset: Dp = 0.dp,
    alignment: Alignment,
) = CustomTooltip(
    visible = showTooltip,
    text = message,
    content = bottom,
    onDismiss = back,
    height = offset.value,
    contentAlignment = alignment as? BiasAlignment ?: BiasAlignment(0f, 0f)
)
