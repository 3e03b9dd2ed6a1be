/*
 * Sets a gradient text view's text, size, line spacing and color. The text is firstText only when
 * variant is 0.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import level.game.level_core.components.GradientTextView

/**
 * Styles a GradientTextView, showing [firstText] for variant 0 and [secondText] otherwise.
 */
class SubtitleTextStyler(
    val variant: Int,
    val firstText: String,
    val textColor: Long,
    val secondText: String,
) : (GradientTextView) -> Unit {

    override fun invoke(receiver: GradientTextView) {
        receiver.text = if (variant == 0) firstText else secondText
        receiver.textSize = 18.0f
        // This adds 5 to the line spacing and keeps the 1.0 multiplier.
        receiver.setLineSpacing(5.0f, 1.0f)
        // textColor holds a packed Compose Color. It is read as a ULong, rebuilt as a Color and
        // turned into an ARGB int for the view.
        receiver.setTextColor(Color(textColor.toULong()).toArgb())
    }
}
