/*
 * Lays out a bottom-sheet prompt inside the caller's Box: one column aligned to the Box's bottom,
 * with rounded top corners, holds the texts and up to two stacked full-width buttons. Both click
 * handlers return Any?, and the wrapping lambdas discard their results, so functions that return
 * values can be passed directly.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleLarge

/**
 * A prompt drawn as a sheet at the bottom of the Box it is placed in (the caller dims the screen
 * behind it): title, description, the call-to-action button (confirmText, onCtaClick) and under it
 * the outlined dismiss button (dismissText, onDismiss). Laid out as LevelSheetContent.
 */
@Composable
fun BoxScope.LevelSheetDialogLayout(
    title: String,
    description: String,
    onDismiss: () -> Any?,
    onCtaClick: () -> Any?,
    confirmText: String,
    dismissText: String
) {
    // Modifier order matters here. clip comes before background, so the surface colour takes the
    // rounded top corners. navigationBarsPadding comes after background, so the colour reaches
    // under the system navigation bar while the contents stay above it.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(LevelTheme.colors.surface3)
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = title, style = titleLarge, color = LevelTheme.colors.onSurface, textAlign = TextAlign.Center)
        // An empty description is skipped entirely, which also drops the extra 12 dp gap that
        // spacedBy would add around it.
        if (description.isNotEmpty()) {
            Text(text = description, style = bodyLarge, color = LevelTheme.colors.onSurfaceMuted, textAlign = TextAlign.Center)
        }
        // The CTA button is shown even when confirmText is empty; the wrapping lambda drops
        // whatever onCtaClick returns.
        LevelButton(modifier = Modifier.fillMaxWidth(), onClick = { onCtaClick() }, text = confirmText)
        // An empty dismissText removes the outlined button, leaving one button, and nothing in
        // this layout then calls onDismiss.
        if (dismissText.isNotEmpty()) {
            BorderedButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { onDismiss() },
                text = dismissText,
                color = Color.Transparent,
                textColor = LevelTheme.colors.onSurface,
                border = BorderStroke(1.dp, LevelTheme.colors.border)
            )
        }
    }
}
