package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import level.game.level_core.ui.BannerGradient
import level.game.level_core.ui.GradientStart

/**
 * The banner's backdrop, drawn first inside the banner's Box so its content paints over it: a
 * faint brand gradient across the whole Box.
 */
@Composable
fun BoxScope.LevelBannerBackground() {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Brush.horizontalGradient(listOf(GradientStart.copy(alpha = 0.2f), BannerGradient.copy(alpha = 0.2f))))
    )
}
