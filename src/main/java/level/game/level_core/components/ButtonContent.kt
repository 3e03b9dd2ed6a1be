/*
 * Lays out a button's row contents and can be passed wherever a composable taking RowScope is
 * expected. Every value is captured at construction and read again on each recomposition, and the
 * RowScope argument is never used. Children are emitted in a fixed order: leading icon, spacer,
 * centre, spacer, trailing icon.
 */
package level.game.level_core.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import level.game.level_resources.theme.bodyLarge

/** Button row: optional leading icon, then [content] or the marquee [text], then optional trailing icon. */
internal class ButtonContent(
    private val leadingIcon: @Composable (() -> Unit)?,
    private val content: @Composable (() -> Unit)?,
    private val verticalPadding: Dp,
    private val tinted: Boolean,
    private val color: Color,
    private val text: String,
    private val trailingIcon: @Composable (() -> Unit)?
) : @Composable (RowScope) -> Unit {

    /**
     * The opt-in is needed because basicMarquee is an experimental Foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(scope: RowScope) {
        // The spacers are called whether or not an icon is present, so they still render when
        // either icon is null.
        leadingIcon?.invoke()
        VerticalSpacer()
        // A custom content block wins over the label. When content is non-null, text,
        // verticalPadding, tinted and color are all ignored.
        if (content == null) {
            // color is applied only when tinted is true. Otherwise Color.Unspecified lets Text
            // fall back to its default colour. basicMarquee scrolls a label that is too long
            // instead of wrapping it.
            Text(
                text = text,
                modifier = Modifier.padding(vertical = verticalPadding).basicMarquee(),
                color = if (tinted) color else Color.Unspecified,
                style = bodyLarge,
                fontSize = 14.sp
            )
        } else {
            content.invoke()
        }
        VerticalSpacer()
        trailingIcon?.invoke()
    }
}
