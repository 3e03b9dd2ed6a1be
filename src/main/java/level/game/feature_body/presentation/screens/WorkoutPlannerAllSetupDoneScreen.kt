/*
 * Shows a confirmation screen with a tick animation that plays once, a heading, and two
 * equal-width cards that echo the chosen cuisine and diet. On first composition it logs a page
 * visit through EventHelper, calls onApiCompleted and then raises the apiDone flag. A separate
 * flag, completionDone, is raised one second after the animation file loads. An effect keyed on
 * both flags waits 500 ms once both are true. LabeledValueCard draws each of the two cards.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay

import level.game.level_core.components.BlockSpacer
import level.game.level_core.components.LineSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.headingTextStyle
import level.game.level_resources.theme.valueTextStyle

/**
 * Card height is fixed at 70 dp, and its width comes only from the caller's modifier, which here
 * is a Row weight.
 */
@Composable
fun LabeledValueCard(
    label: String,
    value: String,
    typography: Typography,
    modifier: Modifier
) {
    val colors = LevelTheme.colors

    // Clip comes before background, so the RectangleShape fill is cut to the 12 dp rounded
    // outline. Padding comes after background, so it insets the text without shrinking the
    // coloured area.
    Box(
        modifier = modifier
            .height(70.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colors.cardBackground,
                shape = RectangleShape
            )
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is drawn smaller (14 sp) and in the secondary colour, above the 16 sp
            // value. Both are centred, so long values wrap within the card.
            Text(
                text = label,
                style = bodyTextStyle.copy(
                    fontSize = 14.sp
                ),
                color = colors.secondaryText,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(5.dp))

            Text(
                text = value,
                style = valueTextStyle.copy(
                    fontSize = 16.sp
                ),
                color = colors.primaryText,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun WorkoutPlannerAllSetupDoneScreen(
    cuisineName: String,
    dietTypeName: String,
    onApiCompleted: () -> Unit,
    eventHelper: EventHelper,
    modifier: Modifier = Modifier,
    typography: Typography = MaterialTheme.typography,
    imFrom: String = "Workout Planner"
) {
    val colors = LevelTheme.colors
    // Both flags live only as long as this screen stays in composition. remember does not keep
    // them across process death or configuration changes.
    var completionDone by remember { mutableStateOf(false) }
    var apiDone by remember { mutableStateOf(false) }


    // Keyed on Unit, so it runs once each time the screen enters composition. apiDone is set only
    // after onApiCompleted returns, so an exception there leaves it false.
    LaunchedEffect(Unit) {
        eventHelper.pageVisitEvent(
            "Nutrition Plan All Set",
            "Diet Type Selection"
        )
        onApiCompleted()
        apiDone = true
    }



    // Relaunches whenever either flag flips. For example, apiDone becomes true first, then
    // completionDone becomes true about one second after load. At that point the prior run is
    // cancelled, and the new one suspends for 500 ms.
    LaunchedEffect(completionDone, apiDone) {
        if (completionDone && apiDone) {
            delay(500)
        }
    }

    // Background is applied before padding, so the screen colour fills the full size. The 80 dp
    // vertical padding only pushes the content down.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                shape = androidx.compose.ui.graphics.RectangleShape,
                color = colors.screenBackground,
            )
            .padding(horizontal = 20.dp, vertical = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The composition is null until the asset has been read from the app's assets folder.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.Asset("tick_completion.json")
        )

        // With iterations set to 1, the animation plays once and holds its last frame.
        LottieAnimation(
            composition = composition,
            iterations = 1,
            modifier = Modifier.size(222.dp)
        )

        // Mark the animation as done one second after the composition has loaded
        LaunchedEffect(composition) {
            // let skips the null loading state. The effect re-runs when the composition turns
            // non-null, so the one-second count starts from load, whatever the animation's length.
            composition?.let {
                delay(1000L)
                completionDone = true
            }
        }

        SectionSpacer()

        Text(
            text = "You're all set!",
            style = headingTextStyle.copy(fontSize = 24.sp),
            color = colors.primaryText,
            textAlign = TextAlign.Center
        )

        LineSpacer()
        LineSpacer()

        Text(
            text = "Creating your personalized meal plan based on",
            style = bodyTextStyle,
            color = colors.secondaryText,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        BlockSpacer()

        // spacedBy leaves 20 dp between the cards, and each weight(1f) splits the rest equally.
        // For example, a 360 dp row gives each card 170 dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            LabeledValueCard(
                label = "Cuisine",
                value = cuisineName,
                typography = typography,
                modifier = Modifier.weight(1f)
            )

            LabeledValueCard(
                 label = "Diet",
                 value = dietTypeName,
                 typography = typography,
                 modifier = Modifier.weight(1f)
            )
        }



    }
}
