/*
 * Shows a full-screen suggestion to start journaling. The fact, action line, image URL and button
 * label come from state.postJournalActivityData?.journal, and each has a fixed fallback when the
 * data or any field is null. The screen keeps no state of its own. The user's choice goes out
 * through the two callbacks, and back presses are consumed, so the screen can only be left through
 * one of them. The layout is a header row at the top, an image area in the middle that takes the
 * leftover height, and a button column at the bottom.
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
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.TallSpacer
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.accentColor
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import unnamed.LocalLevelContext

/**
 * Only the journal fields of state are read. onStartJournalClicked is wired to the button and
 * onNotNowClicked to the "Not Now" text, and neither is called anywhere else.
 */
@Composable
fun PostActivityJournalSuggestionScreen(
    state: PostActivityState,
    onStartJournalClicked: () -> Unit,
    onNotNowClicked: () -> Unit
) {
    // Swallow back presses while this screen is shown
    BackHandler {}

    // The background is applied before the inset and padding modifiers, so it fills the area under
    // the system bars. The 90dp top padding is added on top of the safe-drawing insets, not
    // instead of them.
    Box(
        Modifier
            .fillMaxSize()
            .background(color = backgroundColor, shape = RectangleShape)
            .safeDrawingPadding()
            .padding(start = 20.dp, end = 20.dp, bottom = 10.dp, top = 90.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //upper
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The bulb aligns itself to the top of the row, overriding the row's vertical
                // centring, so it stays level with the heading even when the fact text runs to
                // several lines. The empty contentDescription leaves it without a spoken label.
                Image(
                    painter = painterResource(id = R.drawable.lightbulb),
                    contentDescription = "",
                    modifier = Modifier
                        .size(65.dp)
                        .align(Alignment.Top),
                )
                Column(
                    modifier = Modifier.padding(horizontal = 15.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Did you know?",
                        color = accentColor.copy(alpha = 0.8f),
                        style = titleLarge
                    )
                    SmallSpacer2()
                    // When journal or factText is null this shows an empty string, but the text
                    // and the spacers around it still take their space.
                    Text(
                        text = state.postJournalActivityData?.journal?.factText ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = headlineMedium.copy(fontSize = 22.sp),
                        lineHeight = 30.sp,
                        color = Color.Unspecified,
                        textAlign = TextAlign.Start
                    )
                    TallSpacer()
                    // When actionText is missing, this falls back to the fixed prompt "Try it
                    // now.".
                    Text(
                        text = state.postJournalActivityData?.journal?.actionText ?: "Try it now.",
                        style = headlineMedium.copy(fontSize = 22.sp),
                        color = Color.Unspecified
                    )
                }
            }
            //middle

            Box(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(0.65f).weight(1f, true),
                contentAlignment = Alignment.Center
            ) {
                // The remote image is sized from the shared LocalLevelContext banner heights, each
                // scaled by 0.65. For example, a minBannerHeight of 200 and a maxBannerHeight of
                // 300 give a width of 130 and a height of 195, with ContentScale.Fit keeping the
                // image's aspect ratio.
                state.postJournalActivityData?.journal?.imageUrl?.let {
                    it.loadImageForThisUrl(
                        width = (LocalLevelContext.current.minBannerHeight).times(0.65f), height = (LocalLevelContext.current.maxBannerHeight).times(0.65f), contentScale = ContentScale.Fit
                    )
                } ?: run {
                    // The local open-book image appears when the data, the journal or imageUrl is
                    // null. It fills 65% of the box width.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth(0.65f),
                        painter = painterResource(id = R.drawable.book_open),
                        contentDescription = "Open Book",
                        contentScale = ContentScale.Fit
                    )
                }
            }


            //lower

            Column(
                verticalArrangement = Arrangement.Bottom
            ) {
                // The zero-width border in the button's own colour draws no visible outline. The
                // label falls back to a fixed phrase when btnText is null.
                BorderedButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.postJournalActivityData?.journal?.btnText
                        ?: "Start Journaling My Thoughts",
                    textStyle = bodyMedium,
                    backgroundColor = buttonColor,
                    border = BorderStroke(0.dp, buttonColor),
                    onClick = onStartJournalClicked
                )

                SmallSpacer2()

                // The click target spans the full width, not just the glyphs, and the text is
                // centred within it.
                Text(
                    text = "Not Now",
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onNotNowClicked() },
                    style = bodySmall,
                    color = Color.Unspecified,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
