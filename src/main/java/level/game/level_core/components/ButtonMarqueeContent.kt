/*
 * Holds the settings for a button label and exposes them as a RowScope composable that draws one
 * Text, padded vertically and scrolling as a marquee when the text is wider than the space it
 * gets.
 */
package level.game.level_core.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Button content: a single marquee-scrolling text with vertical padding
class ButtonMarqueeContent(
    val padding: Dp,
    val text: String,
    val color: Color,
    val textStyle: TextStyle,
) {

    /**
     * Built once per instance from the immutable constructor values, so showing a different label,
     * color or style requires a new instance.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier
                .padding(vertical = padding)
                .basicMarquee(),
            text = text,
            color = color,
            style = textStyle,
        )
    }
}
