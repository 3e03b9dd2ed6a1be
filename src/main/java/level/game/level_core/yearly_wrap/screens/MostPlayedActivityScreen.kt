/*
 * Shows the most played activity: a gradient backdrop with the caller's title, and below it a
 * profile block that fades in one second after the screen first composes. A timer flips a
 * remembered flag that AnimatedVisibility watches. The picture's size range is derived from banner
 * heights in LocalLevelContext and handed to ProfileSection, which lays out the picture, name,
 * coach and play count.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import level.game.level_core.components.MediumSpacer
import level.game.level_core.yearly_wrap.dto.MostPlayedActivity
import level.game.level_resources.theme.headlineMedium
import unnamed.LocalLevelContext
import androidx.compose.ui.unit.sp
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_resources.theme.baseTextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.aspectRatio

@Composable
fun MostPlayedActivityScreen(
    title: String,
    mostPlayedActivity: MostPlayedActivity,
    typography: Typography,
) {
    // The flag is remembered so it survives recomposition; it starts false, so the profile is
    // hidden on the first frame.
    val showAnimation = remember { mutableStateOf(false) }
    // Keyed on Unit, this runs once when the screen enters composition; if the screen leaves
    // before the delay ends, the coroutine is cancelled and the flag stays false.
    LaunchedEffect(Unit) {
        delay(1000)
        showAnimation.value = true
    }
    val levelContext = LocalLevelContext.current
    // The banner heights become the picture's width bounds; for example, a minBannerHeight of 200
    // dp gives a 170 dp minimum, and a maxBannerHeight of 600 dp gives a 270 dp maximum.
    val minHeight = levelContext.minBannerHeight * 0.85f
    val maxHeight = levelContext.maxBannerHeight * 0.45f

    Box(
        modifier = Modifier.fillMaxSize().background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color(color = 0xFF07039B),
                    Color(color = 0xFF151516),
                ),
            ),
        ),
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(top = 150.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = headlineMedium,
            )
            MediumSpacer()
            // The spring with damping ratio 0.5 and low stiffness makes the fade ease in slowly
            // rather than linearly; in this file the flag is only ever set to true, so the exit
            // fade does not run here.
            AnimatedVisibility(
                visible = showAnimation.value,
                enter = fadeIn(
                    animationSpec = spring(
                        dampingRatio = 0.5f,
                        stiffness = 100f,
                    ),
                ),
                exit = fadeOut(),
            ) {
                ProfileSection(
                    mostPlayedActivity,
                    minWidth = minHeight,
                    maxWidth = maxHeight,
                )
            }
        }
    }
}

/**
 * The most played activity: its picture (between minWidth and maxWidth wide, square), its name,
 * its coach and how many times it was played.
 */
@Composable
fun ProfileSection(mostPlayedActivity: MostPlayedActivity, minWidth: Dp, maxWidth: Dp) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // widthIn bounds the width and aspectRatio(1f) then sets the height equal to it, so at the
        // 270 dp maximum from the example above the picture is 270 by 270 dp.
        mostPlayedActivity.thumbnailUrl.loadImageForThisUrl(
            modifier = Modifier.widthIn(min = minWidth, max = maxWidth).aspectRatio(1f),
            cornersRoundedBy = 20.dp
        )
        // The side padding keeps a long activity name away from the screen edges when it wraps
        // onto several centred lines.
        Text(
            text = mostPlayedActivity.name,
            modifier = Modifier.padding(top = 16.dp, start = 20.dp, end = 20.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 24.sp)
        )
        Text(
            text = mostPlayedActivity.coachName,
            modifier = Modifier.padding(top = 4.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 16.sp)
        )
        // The frequency is inserted into the sentence as it is, with no formatting.
        Text(
            text = "Played ${mostPlayedActivity.frequency} times",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = baseTextStyle.copy(fontSize = 16.sp)
        )
    }
}
