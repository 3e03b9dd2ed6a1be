/*
 * Draws outlined text by stacking two Text layers with the same content and layout settings in a
 * Box. The first layer paints the outline with the given stroke draw style, in either a flat
 * border color or a vertical gradient. The second layer paints the fill in textColor on top.
 * Because both layers get the same size, weight, spacing and line settings, their glyphs line up
 * exactly.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * onTextLayout is passed to both layers, so it is called once per layer on each layout. singleLine
 * only turns off soft wrapping, and maxLines is applied separately.
 */
@Composable
@JvmName("OutlinedText") // Java restart blocks call it by this name
fun OutlinedText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color,
    borderColor: Color,
    fontSize: TextUnit = 14.sp,
    fontWeight: FontWeight? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle.Default,
    stroke: Stroke? = null,
    useBrush: Boolean = false,
    brushColors: List<Color> = emptyList()
) {
    // Box children draw in order, so the outline layer comes first and the fill layer is painted
    // over it.
    Box(modifier = modifier) {
        // Border text
        if (useBrush) {
            // Gradient outline: brushColors form a top-to-bottom gradient set on the style's
            // brush, and borderColor is ignored on this path.
            Text(
                text = text,
                modifier = Modifier.semantics { },
                fontSize = fontSize,
                fontWeight = fontWeight,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = !singleLine,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = style.copy(
                    brush = Brush.verticalGradient(brushColors),
                    drawStyle = stroke
                )
            )
        } else {
            // Flat outline: borderColor paints the stroke, and brushColors are ignored on this
            // path.
            Text(
                text = text,
                modifier = Modifier.semantics { },
                color = borderColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                letterSpacing = letterSpacing,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = !singleLine,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = style.copy(
                    drawStyle = stroke,
                )
            )
        }

        // Center text
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            letterSpacing = letterSpacing,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = !singleLine,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
