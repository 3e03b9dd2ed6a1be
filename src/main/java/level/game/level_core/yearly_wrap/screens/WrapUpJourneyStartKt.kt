@file:JvmName("WrapUpJourneyStartKt")

package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import level.game.level_core.R

/**
 * Draws the path image behind the card. The caller shows and hides the card only by toggling
 * visible.
 */
@Composable
fun JourneyStartContent(
    startDate: String,
    title: String,
    typography: Typography,
    visible: Boolean,
    footer: String,
    onClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the drawable to the screen without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.intro_path), contentDescription = "Wrap Up Journey Start",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // Fades in, but exits by sliding down its own full height, because targetOffsetY receives
        // the card's measured height.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
          wrapUpJourneyCard(title, startDate, footer)
        }
    }
}
