/*
 * Builds the yearly wrap page for the user's top coach. A title appears at once, and after half a
 * second a block with the coach's round photo, name and session count springs open beneath it.
 * TopCoachScreen holds the reveal flags in remembered state, and a one-shot LaunchedEffect sets
 * them after the delay. AnimatedVisibility watches canTriggerAnimation and expands TopCoachContent
 * from its top edge. All data comes from the TopCoach passed in, and nothing here loads or changes
 * it.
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
import level.game.level_core.ui.wrapGradientStart
import level.game.level_core.yearly_wrap.dto.TopCoach
import level.game.level_resources.R
import level.game.level_resources.theme.baseTextStyle

import unnamed.LocalLevelContext
import level.game.level_core.extensions.loadImageForThisUrl
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip

/**
 * topCoach is read only inside TopCoachContent, for its imageUrl, coachName and frequency. The
 * title is drawn immediately.
 */
@Composable
fun TopCoachScreen(topCoach: TopCoach, typography: Typography, title: String) {
    val context = LocalLevelContext.current
    var canTriggerAnimation1 by remember {
        mutableStateOf(false)
    }
    // Drives the AnimatedVisibility below. It is false until the effect runs and is remembered, so
    // the true value holds across later recompositions.
    var canTriggerAnimation by remember {
        mutableStateOf(false)
    }
    // Reveal the content shortly after the screen is first shown.
    LaunchedEffect(key1 = Unit) {
        // Key Unit runs this once per entry into composition. Leaving the screen before 500 ms
        // cancels it, and then the coach block never shows.
        delay(500)
        canTriggerAnimation = true
        canTriggerAnimation1 = true
    }

    // The gradient runs top to bottom, from the shared wrapGradientStart colour to a fixed colour
    // defined here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        wrapGradientStart,
                        Color(0xFF38216A)
                    )
                )
            )
    ) {

        // 200 dp of top padding places the title and coach block lower than the activity-style
        // page, which uses 150 dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 200.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title uses the Inter medium font at 28 sp and is padded 16 dp on every side.
            Text(
                text = title,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = baseTextStyle.copy(
                    fontFamily = FontFamily(Font(R.font.inter_medium)),
                    fontSize = 28.sp
                )
            )

            VerticalSpacer()

            // A damping ratio of 0.7 (below 1) gives a slight bounce as the height settles.
            // Stiffness 400 is softer than the default spring() stiffness of 1500, so this opens
            // more slowly than the activity-style page.
            androidx.compose.animation.AnimatedVisibility(
                visible = canTriggerAnimation,
                enter = expandVertically(
                    animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
                    expandFrom = Alignment.Top
                )
            ) {
                TopCoachContent(topCoach)
            }
        }
    }
}

/**
 * The top coach's picture, name and how many of their sessions the user played this year.
 */
@Composable
fun TopCoachContent(topCoach: TopCoach) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // A CircleShape clip modifier is handed to the loader together with a 180 dp square size,
        // for a round avatar above the name.
        topCoach.imageUrl.loadImageForThisUrl(modifier = Modifier.clip(CircleShape), width = 180.dp, height = 180.dp)
        Text(
            text = topCoach.coachName,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 28.sp)
        )
        // The count is interpolated as it is; for example, a frequency of 42 shows as "42
        // sessions", 8 dp under the name in smaller 18 sp type.
        Text(
            text = "${topCoach.frequency} sessions",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 18.sp)
        )
    }
}
