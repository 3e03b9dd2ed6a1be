/*
 * Draws a full-screen free-trial welcome page in Compose. The page greets the user by name and
 * lists premium benefits over a cropped background image, and a button stays pinned at the bottom.
 * The same onClick callback fires from both that button and the system back gesture, so the caller
 * decides what leaving the page means. The benefit rows use PremiumBenefitIcon to draw their
 * fixed-size icons.
 */
package level.game.feature_free_trial.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_free_trial.R
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelButton
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.TextSpacer
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.buttonColor
import level.game.level_core.ui.glowColor
import level.game.level_core.ui.pageBackground
import level.game.level_resources.theme.bodyTextStyle
import level.game.level_resources.theme.buttonTextStyle
import level.game.level_resources.theme.headlineTextStyle
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.welcomeTextStyle
import unnamed.LocalLevelContext

/**
 * Takes userName for the greeting and onClick as the single exit action. The modifier parameter is
 * applied only to the scrolling content column, not to the whole page or the bottom button.
 */
@Composable
fun FreeTrialContent(
    userName: String,
    modifier: Modifier = Modifier,
    validTill: String,
    onClick: () -> Unit
) {
    val levelContext = LocalLevelContext.current
    // While this composable is in the composition, the system back gesture is intercepted and
    // routed to onClick instead of the default back navigation, so back and the button behave the
    // same.
    BackHandler {
        onClick()
    }
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = Color.Unspecified,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296257))
            )
        ) {
            append("Membership valid till: ")
        }
        withStyle(
            style = SpanStyle(
                color = Color.Unspecified,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) {
            append(validTill)
        }
    }

    // Both Boxes stack their children in declaration order, so each later child paints over the
    // earlier ones.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = pageBackground)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = pageBackground)
        ) {

            // Declared first so it sits beneath everything else; Crop scales the image to cover
            // the whole screen, clipping its edges rather than leaving bars.
            Image(
                painter = painterResource(id = R.drawable.ic_free_trial_bg),
                contentDescription = "Free Trial Bg",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )


            // The bottom padding is applied before verticalScroll, so it sits outside the scroll
            // viewport and the scrollable area ends 30 dp above the bottom edge.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(bottom = 30.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                SectionSpacer()

                ItemSpacer()
                // The name is inserted as given, so an empty userName renders as "Welcome, " with
                // nothing after it.
                Text(
                    text = "Welcome, $userName", modifier = Modifier.fillMaxWidth(),
                    color = accentColor,
                    textAlign = TextAlign.Center,
                    style = welcomeTextStyle
                )
                TextSpacer()
                // The headline style is copied with its font size overridden to 24 sp, and the 28
                // sp line height leaves a little room if the text wraps.
                Text(
                    text = "Here\u2019s a Gift from Us!",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Unspecified,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                    style = headlineTextStyle.copy(fontSize = 24.sp)
                )

                // Premium benefits img
                ItemSpacer()
                // Center alignment stacks the glow and the benefits image on a shared centre, with
                // the image drawn on top. The Box grows to the larger of the two, which is the
                // full width because the image fills it.
                Box(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.Center
                ) {
                    // radial glow behind the benefits image
                    Box(
                        modifier = Modifier
                            .size(230.dp)
                            .background(
                                Brush.radialGradient(
                                    colors = listOf(
                                        glowColor,
                                        glowColor.copy(alpha = 0.6f),
                                        Color.White
                                    )
                                )
                            )
                            .scale(scaleX = 1.3f, scaleY = 1f)
                    )

                    // FillWidth scales the image to the available width minus 20 dp on each side
                    // and derives its height from the aspect ratio, so taller screens do not
                    // stretch it.
                    Image(
                        painter = painterResource(id = R.drawable.benefit3),
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        contentScale = ContentScale.FillWidth
                    )
                }
                SectionSpacer()

                // Premium benefits --->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same 15 dp line image is drawn on each side of the label, with 10 dp of
                    // label padding between them, so the heading appears centred between two short
                    // rules.
                    Image(
                        painter = painterResource(id = R.drawable.ic_hline),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp)
                    )

                    Text(
                        text = "PREMIUM BENEFITS",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = Color.Unspecified,
                        letterSpacing = 1.5.sp,
                        lineHeight = 14.sp,
                        style = labelTextStyle.copy(fontSize = 14.sp),
                    )

                    Image(
                        painter = painterResource(id = R.drawable.ic_hline),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp)
                    )
                }
                ItemSpacer()
                // spacedBy puts 20 dp between every child, including the trailing spacers, so the
                // gap below the last benefit is 20 dp larger than the spacers alone.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {

                    // Each benefit row pairs a 35 dp icon with a string resource, 15 dp apart, and
                    // centres them vertically so multi-line text stays aligned with its icon.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PremiumBenefitIcon(R.drawable.premium_level)
                        Text(
                            text = stringResource(id = R.string.all_premium_level),
                            color = Color.Unspecified,
                            lineHeight = 24.sp,
                            style = bodyTextStyle
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PremiumBenefitIcon(R.drawable.timed_test)
                        Text(
                            text = stringResource(id = R.string.multiple_time_attemption),
                            color = Color.Unspecified,
                            lineHeight = 24.sp,
                            style = bodyTextStyle,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PremiumBenefitIcon(R.drawable.ad_free)
                        Text(
                            text = stringResource(id = R.string.ads_free_eperience), color = Color.Unspecified,
                            lineHeight = 24.sp,
                            style = bodyTextStyle,
                        )
                    }
                    // These two spacers add scroll room at the end of the list. Without them, the
                    // last benefit row could stay hidden under the pinned button, which is drawn
                    // over the scrolling column.
                    SectionSpacer()
                    SectionSpacer()
                }
            }

            // Declared after the scrolling column inside the same Box, so it is drawn over it at
            // the bottom centre. Its pageBackground fill hides any content scrolled underneath,
            // and safeDrawingPadding keeps it clear of system bars and cutouts.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(pageBackground)
                    .align(Alignment.BottomCenter)
                    .safeDrawingPadding()
            ) {
                // Calls the same onClick that the back handler uses. The 0 dp white border gives
                // the button a border value without drawing a visible outline.
                LevelButton(
                    modifier = Modifier
                        .safeDrawingPadding()
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 10.dp,
                            end = 20.dp,
                            bottom = 10.dp
                        ),
                    onClick = onClick,
                    text = stringResource(R.string.get_started),
                    backgroundColor = buttonColor,
                    border = BorderStroke(0.dp, Color.White),
                    textStyle = buttonTextStyle
                )

            }
        }

    }


}


/**
 * Draws the drawable given by iconRes at a fixed 35 dp square with no content description, so
 * screen readers rely on the text next to it. iconRes must be a valid drawable resource ID, or
 * painterResource fails at runtime.
 */
@Composable
fun PremiumBenefitIcon(iconRes: Int) {
    // Wraps the image in a Box that sizes itself to the 35 dp icon, so each call adds a 35 dp
    // square to its row.
    Box {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(35.dp)
        )
    }
}
