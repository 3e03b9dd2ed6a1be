/*
 * Draws a full-screen slide: a cropped background image fills the screen, and on top of it a
 * column shows the caller's title in white and a blue square with the primary logo centered in it.
 * Each recomposition rebuilds the same layout from the given title.
 */
package level.game.level_core.yearly_wrap.screens

import level.game.level_core.R
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.VerticalSpacer
import level.game.level_resources.theme.bodySmall

@Composable
fun FlipScreen(
    typography: Typography,
    title: String,
) {
    rememberInfiniteTransition()

    // Box draws its children in order, so the background image is drawn first and the column lies
    // over it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Crop scales the image to cover the whole screen while keeping its aspect ratio, and cuts
        // off whatever overflows instead of leaving empty bands.
        Image(
            painter = painterResource(id = R.drawable.bg_flip),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // fillMaxWidth gives CenterHorizontally the full screen width to center in. The fixed 200
        // dp top padding puts the title at the same distance from the top on every screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 30 dp side padding keeps long titles away from the screen edges, so they wrap
            // and stay centered. The 35 sp line height against the 28 sp font adds 7 sp between
            // wrapped lines.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 30.dp),
                color = Color.White,
                lineHeight = 35.sp,
                textAlign = TextAlign.Center,
                style = bodySmall.copy(
                    fontFamily = FontFamily(
                        Font(
                            R.font.avenir_next_cyr_demi
                        )
                    ),
                    fontSize = 28.sp
                )
            )

            VerticalSpacer()

            Box {
                // Logo block centered inside a fixed-size square
                Box(
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    // The blue square fixes the logo's area at 400 dp per side.
                    Box(
                        modifier = Modifier
                            .size(400.dp)
                            .background(Color.Blue)
                    ) {
                        Box(
                            modifier = Modifier
                                .size(400.dp)
                                .background(Color.Blue)
                        )

                        // This box is centered in the square with 20 dp padding, so the logo's
                        // fillMaxSize fills at most 360 by 360 dp (400 minus 20 on each side).
                        Box(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(20.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.logo_primary),
                                contentDescription = "Logo",
                                modifier = Modifier
                                    .fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
    }
}
