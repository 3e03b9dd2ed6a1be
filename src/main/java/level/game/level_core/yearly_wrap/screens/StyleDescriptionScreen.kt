/*
 * Shows a style reveal page: an image header loaded from imageUrl over a solid colour, then a
 * centred title and a fixed "Any guesses?" prompt. styleID chooses that colour, and the same
 * choice goes to both the outer Box and ImageBackground, so the header blends with the page. The
 * header height comes from the screen height held by LocalLevelContext.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.CircularListSpacer
import level.game.level_core.components.ImageBackground
import level.game.level_core.ui.LevelNavy2
import level.game.level_resources.theme.BodySmall
import unnamed.LocalLevelContext

@Composable
fun StyleDescriptionScreen(imageUrl: String, title: String, typography: Typography, styleID: Int) {

    val config = LocalLevelContext.current
    // Starts at 60% of config.screenHeight, so 800 gives 480. remember has no key, so a later
    // change in screenHeight does not update it.
    var currentHeight by remember { mutableStateOf(config.screenHeight * 0.6f) }

    // Only styleID 2 selects LevelNavy2. Every other value, including 0 and negatives, falls back
    // to the fixed hex colour.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(if (styleID == 2) LevelNavy2 else Color(0xFF01364E))
    )
    {
        // The column stacks the header above a Box that fills the height left below it.
        Column {
            ImageBackground(
                imageUrl = imageUrl,
                height = currentHeight,
                backgroundColor = if (styleID == 2) LevelNavy2 else Color(0xFF01364E)
            )
            Box(modifier = Modifier
                .fillMaxSize()
            ) {
                // This Column holds the title and the prompt below it
                Column(modifier = Modifier
                    .padding(top = 60.dp)
                    .fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Title and prompt share one font resource but differ in size, 24 sp and 16
                    // sp. The 15 dp side padding keeps long centred titles off the screen edges as
                    // they wrap.
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = 15.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 30.sp,
                        style = BodySmall.copy(
                            fontSize = 24.sp,
                            fontFamily = FontFamily(Font(2131296272))
                        )
                    )

                    CircularListSpacer()

                    Text(text = "Any guesses?",
                        color = Color.White,
                        style = BodySmall.copy(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(2131296272))
                        ))

                }
            }
        }
    }
}
