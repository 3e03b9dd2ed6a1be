/*
 * Shows a horizontally scrolling strip of tappable chips that slides in from the left and back out
 * to the left as visible changes. A dismiss chip always comes first and calls onDismiss. Each
 * string in suggestions then gets its own chip, which passes that string to onSuggestionClicked.
 * The strip never hides itself, so it stays on screen until the caller sets visible to false.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodySmall

/**
 * Horizontally scrollable suggestion chips with a dismiss chip,
 * sliding in and out with [visible].
 */
@Composable
fun SuggestionChips(
    visible: Boolean,
    suggestions: List<String>,
    colors: LevelColors,
    onSuggestionClicked: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The offset lambdas receive the content's full width, so the strip enters from fully past the
    // left edge and leaves the same way. Once hidden, its content leaves composition, which drops
    // the remembered scroll position.
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(initialOffsetX = { -it }),
        exit = slideOutHorizontally(targetOffsetX = { -it }),
    ) {
        // Padding comes after horizontalScroll, so it scrolls along with the chips. The chips keep
        // their natural width, and any overflow past the screen can be scrolled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Close / dismiss button
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(colors.textColor.copy(alpha = 0.6f))
                    .clickable { onDismiss() }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
            ) {
                // The dismiss glyph uses loadingBackground on a 60%-alpha pill in the text colour,
                // which reverses the colouring of the suggestion chips.
                Text(
                    text = "✕",
                    color = colors.loadingBackground,
                    fontSize = 13.sp,
                    style = bodySmall,
                )
            }

            // Suggestion chips
            suggestions.forEach { suggestion ->
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .border(
                            width = 1.dp,
                            color = colors.cardBorder,
                            shape = RoundedCornerShape(50),
                        )
                        .background(colors.cardBackground)
                        .clickable { onSuggestionClicked(suggestion) }
                        .padding(horizontal = 14.dp, vertical = 8.dp),
                ) {
                    // The text has no line limit, so a long suggestion widens its chip.
                    // RoundedCornerShape(50) means 50 percent corners, which gives every chip a
                    // pill shape.
                    Text(
                        text = suggestion,
                        color = colors.textColor,
                        fontSize = 13.sp,
                        style = bodySmall,
                    )
                }
            }
        }
    }
}
