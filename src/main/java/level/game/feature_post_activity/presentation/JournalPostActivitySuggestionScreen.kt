/*
 * Renders the full-screen journal suggestion shown after an activity: a blurred backdrop, the
 * journal recommendation's title and description, a card for the suggested activity, and Continue
 * and Not Now actions. The composable keeps no state of its own. Text comes from
 * PostActivityState, the card from the nullable ActivityResponse, and every user action goes
 * straight to the two caller-supplied callbacks. The system back gesture is sent to the same
 * callback as Not Now, so both ways of leaving behave the same.
 */
package level.game.feature_post_activity.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_personal_coach.ui.components.ActivityCard
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.ButtonBorderColor
import level.game.level_core.ui.ScreenBackgroundColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleMedium
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.BorderedButton

import unnamed.LocalLevelContext

@Composable
fun JournalPostActivitySuggestionScreen(
    state: PostActivityState,
    response: ActivityResponse?,
    onNotNowClick: () -> Unit,
    onContinueClicked: (ActivityResponse) -> Unit,
) {
    // The card size is read from the composition-local context, so it follows whatever banner
    // limits that context reports for the current screen.
    val currentConfig = LocalLevelContext.current
    val cardMaxHeight = currentConfig.getMaxBannerHeight()
    val cardMinHeight = currentConfig.getMinBannerHeight()
    val cardType = ActivityCardType.JOURNAL_ACTIVITY_CARD
    // Width is derived from the minimum banner height and height from the maximum, both scaled for
    // the journal card type, so the two sides do not come from the same base value.
    val computedCardWidth = cardMinHeight.getWidthFor(cardType)
    val computedCardHeight = cardMaxHeight.getHeightFor(cardType)
    // While this screen is in composition, back is intercepted and treated as Not Now instead of
    // default back navigation.
    BackHandler {
        onNotNowClick()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ScreenBackgroundColor, shape = RectangleShape)
    ) {
        // Declared first in the Box, so it is drawn beneath the Column; Crop fills the whole
        // screen at the cost of trimming edges.
        Image(
            painter = painterResource(
                id = R.drawable.levelbrand_blurred
            ),
            contentDescription = "Blurred Background",
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()

        )
        // The side and top padding is applied before systemBarsPadding, so the two insets add
        // together. There is no bottom padding; the final Spacer supplies that gap.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(60.dp))
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The logo is pinned to the top of the Row even though the Row centres
                    // vertically, so a multi-line title grows downward beside it.
                    Image(painter = painterResource(id = R.drawable.logo_bg_fix),
                        contentDescription = "",
                        modifier = Modifier
                            .size(65.dp)
                            .align(Alignment.Top))
                    SmallSpacer4()
                    Column {
                        // With no journal recommendation, both texts fall back to empty strings
                        // and the layout still keeps their spacing.
                        Text(
                            text = state.journalRecommendation?.title ?: "",
                            color = Color.White,
                            lineHeight = 30.sp,
                            style = headlineMedium.copy(fontSize = 22.sp),
                            modifier = Modifier
                        )
                        TallSpacer()
                        Text(
                            text = state.journalRecommendation?.description ?: "",
                            color = Color.White,
                            style = bodySmall.copy(fontSize = 16.sp),
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                        SmallSpacer2()
                    }
                }
            }
            // weight(1f) gives this Box all the height left after the fixed children. That keeps
            // the buttons near the bottom, and it leaves the outer SpaceBetween no spare space to
            // distribute.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopCenter
            ) {
                // When response is null, the Box stays empty but still takes its weighted space,
                // so the buttons do not move up.
                response?.let {
                    // The card gets the same continue callback as the button below, so tapping
                    // either one starts the same flow.
                    ActivityCard(
                        it,
                        computedCardHeight,
                        computedCardWidth,
                        onContinueClicked
                    )
                }
            }
            SmallSpacer2()
            Column(verticalArrangement = Arrangement.Bottom) {
                BorderedButton(
                    text = "Continue",
                    textStyle = bodySmall,
                    borderColor = ButtonBorderColor,
                    borderStroke = BorderStroke(0.dp, ButtonBorderColor),
                    onClick = { response?.let { onContinueClicked(it) } },
                    modifier = Modifier.fillMaxWidth()
                )
                SmallSpacer2()
                Text(
                    text = "Not Now",
                    color = Color.White,
                    style = titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onNotNowClick() }
                )
            }
            Spacer(Modifier.size(20.dp))
        }
    }
}
