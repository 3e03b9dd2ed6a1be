package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import level.game.level_core.ui.BackgroundGradientEnd
import level.game.level_core.ui.BackgroundGradientStart

/** A surface filled top to bottom with the app's background gradient (BackgroundGradientStart to End). */
@Composable
fun BackgroundGradient(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .background(Brush.verticalGradient(listOf(BackgroundGradientStart, BackgroundGradientEnd)))
    )
}
