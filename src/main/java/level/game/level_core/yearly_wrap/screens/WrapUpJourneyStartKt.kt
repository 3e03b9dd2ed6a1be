/*
 * Draws the start-of-journey screen: a path image stretched over the whole screen, with a card
 * over it that holds the title, start date and footer. The caller decides when the card appears
 * through visible. The card fades in when visible turns true and slides down off the screen when
 * it turns false.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_resources.theme.baseTextStyle

/**
 * The image and the card share one full-size Box, and only the card is animated, so the path stays
 * on screen whatever visible is.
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
    // Box children are drawn in order, so the image comes first and the card is drawn over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // FillBounds stretches the drawable to the Box's width and height without keeping its
        // aspect ratio, so no edge is left uncovered.
        Image(
            painter = painterResource(id = R.drawable.intro_path), contentDescription = "Wrap Up Journey Start",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // targetOffsetY = { it } moves the card down by its own full height while it hides, so a
        // card 300 px tall ends 300 px lower than where it started.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it })
        ) {
          wrapUpJourneyCard(title, startDate, footer)
        }
    }
}

/**
 * The card over the journey path: the title, the date the user started, and the footer, centred
 * on a translucent dark card.
 */
@Composable
fun wrapUpJourneyCard(title: String, startDate: String, footer: String) {
    // Modifier order matters here: the outer 20/150 dp padding is applied first and keeps the card
    // away from the screen edges. The background then fills only what is left inside those
    // margins, and the last 20 dp padding keeps the text inside the rounded card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 150.dp)
            .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(20.dp))
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, color = Color.White, textAlign = TextAlign.Center, style = baseTextStyle.copy(fontSize = 24.sp))
        // The start date uses the largest size, 36 sp, and has 12 dp above and below it, which
        // sets it apart from the title and the footer.
        Text(text = startDate, modifier = Modifier.padding(vertical = 12.dp), color = Color.White, textAlign = TextAlign.Center, style = baseTextStyle.copy(fontSize = 36.sp))
        Text(text = footer, color = Color.White, textAlign = TextAlign.Center, style = baseTextStyle.copy(fontSize = 16.sp))
    }
}
