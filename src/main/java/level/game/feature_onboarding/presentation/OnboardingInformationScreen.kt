/*
 * Shows the first onboarding page. It logs one page visit, fills the screen with a vertical
 * gradient, places a caption and headline near the top, and pins a Get Started button to the
 * bottom that calls navigateToUserName(0).
 */
package level.game.feature_onboarding.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.SecondaryColor
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadingTextStyle

/**
 * First onboarding page (start of the onboarding graph). "Get Started" hands the intro page (0)
 * to navigateToUserName, which opens the name step.
 */
@Composable
fun OnboardingInformationScreen(
    eventHelper: EventHelper,
    navigateToUserName: (Int) -> Unit,
) {
    // Keyed on Unit, the visit is logged once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        eventHelper.pageVisitEvent("Onb Information", "")
    }
    // verticalGradient spaces the four stops evenly at 0, 1/3, 2/3 and 1. The first colour
    // therefore blends into the repeated second colour over the top third, and the rest of the
    // screen stays that single colour.
    val gradient = listOf(
        Color(0xFF4A2B7C),
        Color(0xFF0D0824),
        Color(0xFF0D0824),
        Color(0xFF0D0824)
    )
    // background comes before statusBarsPadding, so the gradient fills behind the status bar while
    // the content starts below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(gradient))
            .statusBarsPadding()
    ) {
        // The two paddings add up to 30 dp on each side and 100 dp above, measured from below the
        // status bar inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp)
                .padding(top = 100.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // At 0.4 alpha the caption is shown at 40% opacity against the gradient.
            Text(
                text = "WELCOME TO LEVEL",
                modifier = Modifier.fillMaxWidth(),
                color = SecondaryColor.copy(alpha = 0.4f),
                style = CaptionTextStyle.copy(fontSize = 13.sp, letterSpacing = 1.5.sp),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = "Meditate, sleep and grow, a little every day",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                style = HeadingTextStyle.copy(fontSize = 30.sp, lineHeight = 38.sp),
                textAlign = TextAlign.Center
            )
        }
        // Inside the Box, align places the button at the bottom centre. navigationBarsPadding is
        // applied before the 20 dp padding, so the button sits 20 dp clear of the navigation bar
        // and the screen edges.
        LevelButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(20.dp),
            onClick = { navigateToUserName(0) },
            backgroundColor = ButtonColor,
            text = "Get Started",
            textStyle = HeadingTextStyle.copy(fontSize = 14.sp)
        )
    }
}
