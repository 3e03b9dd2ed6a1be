/*
 * Builds a full-screen yearly wrap page that shows a title at once and reveals the user's top
 * activity style picture and its activity type half a second later. TopActivityStyle owns one flag
 * in remembered state. A one-shot effect flips that flag after the delay, and AnimatedVisibility
 * then expands TopActivityStyleContent downward from its top edge. The content composable takes
 * only the image URL and the label, with no animation state of its own.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

import level.game.level_core.components.VerticalSpacer
import level.game.level_resources.R
import level.game.level_resources.theme.baseTextStyle
import level.game.level_core.extensions.loadImageForThisUrl

/**
 * The title is drawn immediately. styleUrl and activityType are passed on to
 * TopActivityStyleContent, which is composed only once the reveal flag is true.
 */
@Composable
fun TopActivityStyle(
    typography: Typography,
    styleUrl: String,
    title: String,
    activityType: String
) {
    // Starts false so the content is absent on the first frame. remember keeps the value across
    // recompositions, so the effect's later write is not reset by a redraw.
    var canTriggerAnimation by remember {
        mutableStateOf(false)
    }

    // Reveal the content shortly after the screen is first shown.
    LaunchedEffect(key1 = Unit) {
        // Key Unit launches this once each time the composable enters composition. If the screen
        // leaves before 500 ms, the coroutine is cancelled and the flag stays false.
        delay(500)
        // Writing the state triggers recomposition, which makes the AnimatedVisibility below
        // visible and starts its enter animation.
        canTriggerAnimation = true
    }


    // The Box paints a two-stop vertical gradient over the whole screen, and the Column inside is
    // drawn on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFF07039B),
                        Color(0xFF151516)
                    )
                )
            )
    ) {

        // Content starts 150 dp below the top, stacks downward and is centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 150.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title sets its own font family and a fixed 30 sp line height, so a title that
            // wraps keeps even line spacing.
            Text(
                text = title,
                modifier = Modifier.padding(top = 20.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
                style = baseTextStyle.copy(
                    fontFamily = FontFamily(Font(R.font.quicksand_medium)),
                    fontSize = 24.sp
                )
            )

            VerticalSpacer()

            // expandVertically from Top grows the visible height from zero to the content's full
            // height with a default spring, so the image appears to unroll downward under the
            // title.
            androidx.compose.animation.AnimatedVisibility(
                visible = canTriggerAnimation,
                enter = expandVertically(animationSpec = spring(), expandFrom = Alignment.Top)
            ) {
                TopActivityStyleContent(styleUrl = styleUrl, activityType = activityType)
            }


        }
    }
}

/**
 * The picture of the user's top activity style with the activity type under it.
 */
@Composable
fun TopActivityStyleContent(styleUrl: String, activityType: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The image is requested as a 260 dp square with corners rounded by 20 dp and sits above
        // the label.
        styleUrl.loadImageForThisUrl(width = 260.dp, height = 260.dp, cornersRoundedBy = 20.dp)
        // The activity type label sits 16 dp below the image at the same 24 sp size as the title.
        Text(
            text = activityType,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 24.sp)
        )
    }
}
