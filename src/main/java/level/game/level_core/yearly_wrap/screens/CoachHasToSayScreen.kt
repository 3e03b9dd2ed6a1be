/*
 * Renders a full-screen title card: a top-to-bottom gradient background with a centred block
 * holding the given title text and a fixed coach illustration beneath it. The outer Box draws the
 * background, and the inner Column places the text, a spacer and the image in order.
 */
package level.game.level_core.yearly_wrap.screens

import level.game.level_core.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.MediumSpacer
import level.game.level_core.ui.wrapGradientStart
import level.game.level_resources.theme.bodySmall

@Composable
fun CoachHasToSayScreen(typography: Typography, title: String) {
    // The gradient runs vertically from the shared wrapGradientStart colour at the top to a fixed
    // deep purple at the bottom, filling the whole screen behind the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        wrapGradientStart,
                        Color(0xFF38216A),
                    )
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 280dp top padding pushes the block well down the screen; with Arrangement.Top the
        // text and image stack from that point rather than being centred vertically.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 280.dp, start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally


        ) {

            // The 40dp horizontal padding adds to the column's 30dp side padding, so long titles
            // wrap inside a narrower centred band. The copy of bodySmall keeps its other
            // attributes and replaces only the font family and size; the 26sp line height keeps
            // wrapped 24sp lines close together.
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 40.dp),
                color = Color.White,
                style = bodySmall.copy(
                    fontFamily = FontFamily(Font(R.font.josefinsans_regular)),
                    fontSize = 24.sp,
                ),
                lineHeight = 26.sp,
                textAlign = TextAlign.Center
            )

            MediumSpacer()

            // Fixed 130dp square, so the illustration's size does not depend on the title's
            // length.
            Image(
                painter = painterResource(R.drawable.coach_has_to_say),
                contentDescription = "Coach Has To Say",
                modifier = Modifier.size(130.dp)
            )
        }
    }
}
