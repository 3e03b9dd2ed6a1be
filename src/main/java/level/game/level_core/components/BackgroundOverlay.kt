package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A black layer laid over a screen's background image to dim it; the caller sets its size and alpha. */
@Composable
fun BackgroundOverlay(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Color.Black))
}
