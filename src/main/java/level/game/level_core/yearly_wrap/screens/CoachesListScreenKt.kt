/*
 * Shows the year-in-review screen that reveals a user's top coaches and then fades in a teaser
 * question. TopCoachesScreen owns the timing: it waits 500 ms, fades in the coach cards, and after
 * another 500 ms fades in the intro text. The coach cards are laid out by CoachesColumn, which
 * hands each TopCoach to CoachCard. CoachRow and CoachGrid offer another layout with rows of
 * three, but this screen does not call them. Every card colour is parsed at draw time from hex
 * strings carried by the TopCoach.
 */
@file:JvmName("CoachesListScreenKt")

package level.game.level_core.yearly_wrap.screens

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

import level.game.level_core.components.CircularListSpacer
import level.game.level_core.components.LargeSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.extensions.loadImageForThisUrl
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.SecondaryAccentColor
import level.game.level_core.ui.wrapGradientStart
import level.game.level_core.yearly_wrap.dto.TopCoach
import level.game.level_resources.theme.bodySmall

import unnamed.LocalLevelContext

@Composable
fun CoachCard(
    width: Dp,
    height: Dp,
    imageUrl:String,
    coach:TopCoach,
    modifier: Modifier,
    coachName: String,
    typography: Typography,
) {
    // The card is clipped to 10 dp rounded corners, so both the image area and the name strip
    // share those corners.
    Box(
        modifier = modifier.clip(RoundedCornerShape(10.dp))
            .width(width)
            .height(height)
            .shadow(
                elevation = 90.dp,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box {
                // The gradient box sits under the image, so it shows wherever the image is
                // transparent or not yet loaded. It needs at least two entries in gradientColors.
                // A colour string that parseColor cannot read throws during composition.
                Box(
                    modifier = Modifier.height(height).width(width*0.8f).background(Brush.verticalGradient(listOf( Color(AndroidColor.parseColor(coach.gradientColors[0])),Color(AndroidColor.parseColor(coach.gradientColors[1]))))),
                )
                // The image gets the same 80% width and full height as the gradient box, so the
                // two line up exactly.
                imageUrl.loadImageForThisUrl(
                    height = height,
                    width = width*0.8f
                )
            }
            // The name strip fills whatever space the card has left after the image area.
            Box(modifier = Modifier.fillMaxWidth(1f).fillMaxSize(1f).background(Color(AndroidColor.parseColor(coach.textBg)), shape = RectangleShape), contentAlignment = Alignment.TopStart) {
                val coachName1 = coachName
                // The align modifier centres the name inside the strip, overriding the strip's
                // TopStart content alignment.
                Text(coachName1,
                    modifier = Modifier.padding(vertical = 5.dp).align(Alignment.Center),
                    color = Color(AndroidColor.parseColor(coach.textColor)),
                    textAlign = TextAlign.Center,
                    style = bodySmall
                )
            }
        }
    }

}

@Composable
fun CoachRow(
    width: Dp,
    height: Dp,
    typography: Typography,
    coaches: List<TopCoach>
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        coaches.forEachIndexed { index,coach ->
            val coachName = coach.coachName
            val imageUrl = coach.imageUrl
            // Only the second card in a row (index 1) is raised by 20 dp, giving three cards a
            // stepped middle.
            CoachCard(height, width, imageUrl,coach, Modifier.then(if (index==1) Modifier.offset(y = (-20).dp) else Modifier),coachName,
                typography
            )
        }
    }
}


@Composable
fun CoachGrid(width: Dp, height: Dp, typography: Typography, coaches: List<TopCoach>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the first six coaches are shown, in rows of up to three. For example, five coaches
        // give a row of three and a row of two. A MediumSpacer follows every row, including the
        // last.
        coaches.take(6).chunked(3).forEach { rowCoaches ->
            CoachRow(width, height, typography, rowCoaches)
            MediumSpacer()
        }

    }
}

@Composable
fun CoachesColumn(width: Dp, height: Dp, typography: Typography, coaches: List<TopCoach>) {
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first two coaches sit side by side, 20 dp apart. The outer Column's 20 dp spacing
        // then separates this row from each later card.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                20.dp
            ),
            verticalAlignment = Alignment.Top
        ) {
            coaches.take(2).forEach {
                val coachName1 = it.coachName
                val imageUrl1 = it.imageUrl
                // CoachesColumn's height argument lands in CoachCard's width slot and its width
                // lands in the height slot. The card's size is therefore 0.7 × 0.9 = 0.63 of
                // contentHeight wide and 0.9 of it tall.
                CoachCard(height, width, imageUrl1,it,Modifier,coachName1,
                    typography
                )
            }
        }
        // Each coach after the first two gets its own card below the row.
        coaches.drop(2).forEach { coach4 ->
            val coachName4 = coach4.coachName
            val imageUrl4 = coach4.imageUrl
            CoachCard(height, width, imageUrl4,coach4,Modifier,coachName4,
                typography
            )
        }
    }
}

@Composable
fun TopCoachesScreen(coaches: List<TopCoach>,typography: Typography) {
    // These flags drive the two staged fades. They start false so nothing is visible on the first
    // frame.
    var firstShown by remember { mutableStateOf(false) }
    var secondShown by remember { mutableStateOf(false) }
    val context = LocalLevelContext.current
    // The remembered value is computed once, so later changes to minBannerHeight do not resize the
    // cards. For example, a minBannerHeight of 1000 dp gives 305 dp.
    val contentHeight by remember { mutableStateOf(context.minBannerHeight*0.305f) }
    // Keying on Unit runs this once each time the screen enters composition. The coach cards
    // appear at 500 ms and the text at 1000 ms. Leaving composition cancels the pending delays.
    LaunchedEffect(Unit) {
        delay(500)
        firstShown = true
        delay(500)
        secondShown = true
    }
    Box(modifier = Modifier.fillMaxSize(1f).background(Brush.verticalGradient(listOf(wrapGradientStart,Color(4281868650)))),
        contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize(1f)) {

            LargeSpacer()
            LargeSpacer()

            CircularListSpacer()

            // The spring with damping 0.5 and stiffness 100 makes the fade slower and softer than
            // the default fadeIn used for the text below.
            AnimatedVisibility(firstShown, enter = fadeIn(animationSpec = spring(0.5f, 100f))) {
                // Continuing the 1000 dp example, contentHeight1 is 274.5 dp, so each card is
                // about 192 dp wide and 274.5 dp tall.
                val contentHeight1 =contentHeight*0.9f
                CoachesColumn(contentHeight1,contentHeight1*0.7f,typography,coaches)
            }

            SmallSpacer2()

            AnimatedVisibility(secondShown, enter = fadeIn()) {
                TopCoachIntroText()
            }

        }
    }
}

/** The lines over the top coach's reveal: the question before the coach is shown. */
@Composable
private fun TopCoachIntroText() {
    // The plain Modifier is reused as the column's base and as the modifier for both Texts. Each
    // use builds its own chain.
    val textModifier: Modifier.Companion = Modifier
    Column(
        modifier = textModifier.navigationBarsPadding().fillMaxWidth(1.0f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val baseStyle = bodySmall
        val textColor = Color.White
        Text(
            "While you explored many\ncoaches on Serenova,\none voice stood out as your\ntop choice.",
            textModifier,
            textColor,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp,
            style = baseStyle.copy(color = textColor, fontSize = 22.sp)
        )
        SmallSpacer2()
        // The explicit SecondaryAccentColor argument takes priority over the white colour in the
        // copied style. The question therefore shows in the accent colour, while the first line
        // stays white.
        Text(
            "Any guesses?",
            textModifier,
            SecondaryAccentColor,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = baseStyle.copy(color = textColor, fontSize = 18.sp)
        )
    }
}
