/*
 * Shows a confirmation screen after payment: a full-screen background image, a scrollable card of
 * benefits, and a bottom button that continues the flow. PaymentSuccessfulScreen stacks these in a
 * Box, so later children draw over earlier ones, and passes both benefit lists to BenefitsList.
 * BenefitsList shows trial benefits with their images when there are any, and otherwise falls back
 * to plain text benefits. Both the button and the system back press call onGetStarted, so the
 * caller decides where the user goes next.
 */
package level.game.feature_payments.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import level.game.level_core.components.LevelButton
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.ui.ButtonColor
import level.game.level_core.ui.CardAccentColor
import level.game.level_core.ui.ScreenBackground
import level.game.level_resources.R
import level.game.level_resources.theme.ButtonTextStyle

import unnamed.LocalLevelContext
import unnamed.TrialBenefit

@Composable
fun PaymentSuccessfulScreen(
    trialCost: String,
    onGetStarted: () -> Unit,
    trialBenefits: List<TrialBenefit>,
    normalBenefits: List<String>,
    trialLength: Int
) {
    // Intercepts the system back press while this screen is shown, so going back runs the same
    // continuation as the button instead of returning to the previous screen.
    BackHandler {
        onGetStarted()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so it sits behind the list and the bottom bar; Crop scales it to cover the
        // whole Box and cuts off any overflow.
        Image(
            painter = painterResource(id = R.drawable.sierra_container),
            contentDescription = "background",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // The whole card is a single item, so it scrolls as one block, and the bottom Column is
        // drawn over its lower edge.
        LazyColumn {
            item {
                BenefitsList(trialBenefits, normalBenefits)
            }
        }

        // Fades from transparent into the screen background behind the bottom button
        val colourList = listOf(
            Color.Transparent,
            ScreenBackground,
            ScreenBackground,
            ScreenBackground,
            ScreenBackground,
            ScreenBackground
        )

        // Aligned to the bottom of the Box and drawn last, so it lies over the list; the gradient
        // is transparent at its top edge, so list content fades out behind the button.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(brush = Brush.verticalGradient(colourList))
                .navigationBarsPadding()
                .padding(top = 30.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.Gray.copy(alpha = 0.5f)
            )

            Spacer(modifier = Modifier.height(10.dp))

            LevelButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                shape = RoundedCornerShape(20.dp),
                onClick = {
                    onGetStarted()
                },
                color = ButtonColor,
                elevation = 8.dp,
                text = if (trialLength > 3) "Start Now" else "Start My 3-Day Trial",
                textStyle = ButtonTextStyle,
                border = BorderStroke(0.dp, Color.Transparent)
            )

        }

    }
}

@Composable
fun BenefitsList(trialBenefits: List<TrialBenefit>, normalBenefits: List<String>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 20.dp,
                vertical = 20.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before background so the tinted fill takes the 20dp rounded shape; the shadow
        // radius is read from the composition local when this composes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(CardAccentColor.copy(0.2f))
                .coloredShadow(
                    color = CardAccentColor,
                    shadowRadius = LocalLevelContext.current.shadowRadius,
                    spread = 1f,
                    alpha = 0.2f
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Trial benefits take priority whenever the list has at least one entry, and
            // normalBenefits is then ignored; if both lists are empty, the card shows only its
            // padding.
            if (trialBenefits.isNotEmpty()) {
                for (benefit in trialBenefits) {
                    HeaderWithImage(
                        benefit.image,
                        benefit.text
                    )
                }
            } else {
                // Plain benefits have no image, so null is passed in its place.
                for (benefit in normalBenefits) {
                    HeaderWithImage(
                        null,
                        benefit
                    )
                }
            }
        }
    }
}
