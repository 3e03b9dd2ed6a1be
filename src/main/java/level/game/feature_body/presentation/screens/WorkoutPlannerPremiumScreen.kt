/*
 * Builds a full-screen premium upsell overlay for a multi-week workout plan out of three stateless
 * composables. PremiumUpsellContent stacks a dimming layer under a column that holds a glowing
 * premium icon, a headline, a subtitle and the benefits panel from PlanIncludesSection, which
 * draws one FeatureCheckItem row per benefit. The plan length in count feeds both the headline and
 * the first benefit line. Every user action leaves through the two callbacks, so the caller
 * decides whether the trial link shows and what each tap does.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke

import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.BorderedButton
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.textSecondary
import level.game.level_resources.R
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleSmall

/**
 * One benefit row: a teal check icon followed by white body text, vertically centred against each
 * other.
 */
@Composable
fun FeatureCheckItem(text: String, typography: Typography, modifier: Modifier = Modifier) {

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The 4dp top padding sits inside the 27dp size, so it shrinks the drawn glyph and shifts
        // it slightly down within the centred row.
        Icon(
            painter = painterResource(R.drawable.check),
            contentDescription = "Check",
            tint = Color(0xFF51B7B3),
            modifier = Modifier.size(27.dp).padding(top = 4.dp)
        )
        // weight(1f) gives the text all width left after the icon, so long benefit lines wrap
        // instead of pushing the icon off screen.
        Text(
            text = text,
            style = bodyLarge.copy(fontSize = 16.sp),
            color = Color.White,
            lineHeight = 22.sp,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Benefits card listing three fixed selling points; only the first line varies. For example, weeks
 * = 12 gives "12-week workout plan tailored to your goals."
 */
@Composable
fun PlanIncludesSection(weeks: Int, typography: Typography, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the tinted rounded panel also covers the
    // 20dp inset around the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = textSecondary.copy(alpha = 0.2f),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The column aligns children to the start, so this heading fills the width and centres
            // its own text to sit in the middle of the card.
            Text(
                text = "You Get",
                style = titleSmall.copy(fontSize = 16.sp),
                color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )

            FeatureCheckItem(
                text = "${weeks}-week workout plan tailored to your goals.",
                typography = typography
            )
            FeatureCheckItem(
                text = "Track your daily progress, including calories and workouts.",
                typography = typography
            )
            FeatureCheckItem(
                text = "Customizable plan that evolves with your progress.",
                typography = typography
            )
        }
    }
}

/**
 * Stateless upsell overlay. count sets the plan length shown in the headline and the benefits
 * card, and showFreeTrial with trialDays controls the optional trial link. Taps are only reported
 * through onUpgradeClick and onFreeTrialClick.
 */
@Composable
fun PremiumUpsellContent(
    count: Int,
    onUpgradeClick: () -> Unit,
    onFreeTrialClick: () -> Unit,
    showFreeTrial: Boolean,
    trialDays: Int,
    typography: Typography,
    modifier: Modifier = Modifier
) {

    // The outer box is transparent, so whatever lies behind this composable shows through the
    // dimming layer drawn next.
    Box(
        modifier = modifier.fillMaxSize().background(color = Color.Transparent)
    ) {
        // Full-size layer drawn first, so it sits beneath the content column and darkens the
        // background with 70%-opaque black.
        Box(
            modifier = Modifier.fillMaxSize().blur(20.dp).background(color = Color.Black.copy(alpha = 0.7f))
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween spreads three children: the leading spacer at the top, the headline
            // group, and the button group pinned to the bottom. Any leftover height is split
            // evenly between the two gaps. statusBarsPadding keeps the top clear of the system
            // status bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(20.dp))
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Fixed 126dp slot that centres the icon over its glow, so the glow layer does
                    // not change the headline's position.
                    Box(
                        modifier = Modifier.size(126.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Soft halo behind the icon: a radial gradient fading from 50% accent to
                        // transparent over a 170-pixel radius, then blurred by 50dp.
                        Box(
                            modifier = Modifier
                                .size(140.dp)
                                .background(
                                    brush = Brush.radialGradient(
                                        colors = listOf(
                                            LevelBrand.accent.copy(alpha = 0.5f),
                                            LevelBrand.accent.copy(alpha = 0.3f),
                                            LevelBrand.accent.copy(alpha = 0.1f),
                                            Color.Transparent
                                        ),
                                        radius = 170f
                                    )
                                )
                                .blur(50.dp)
                        )
                        Icon(
                            painter = painterResource(R.drawable.premiumic),
                            contentDescription = "Premium",
                            modifier = Modifier.size(100.dp),
                            tint = LevelBrand.accent
                        )
                    }
                    // Adds to the column's own 20dp spacing, so the gap under the icon is wider
                    // than the gaps between the texts.
                    SmallSpacer()
                    // With count = 8 this reads "Unlock Your 8-Week Workout Plan". The same count
                    // reaches PlanIncludesSection below, so both numbers always match.
                    Text(
                        text = "Unlock Your ${count}-Week Workout Plan",
                        style = headlineMedium.copy(fontSize = 24.sp),
                        color = Color.White,
                        lineHeight = 22.sp,
                        textAlign = TextAlign.Center,
                    )
                    Text(
                        text = "Adaptive training that grows with you, powered by AI fitness coaching",
                        style = bodyLarge.copy(fontSize = 16.sp),
                        color = textSecondary.copy(alpha = 0.8f),
                        lineHeight = 22.sp,
                        textAlign = TextAlign.Center,
                    )
                    MediumSpacer()
                    PlanIncludesSection(count, typography)
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 24dp corner radius is half the 48dp height, giving fully rounded ends. A
                    // zero-width transparent border leaves a plain filled pill in the primary
                    // brand colour.
                    BorderedButton(
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(24.dp),
                        onClick = onUpgradeClick,
                        color = LevelBrand.primary,
                        border = BorderStroke(0.dp, Color.Transparent),
                        text = "Upgrade to premium",
                        textColor = Color.White,
                        textStyle = titleLarge.copy(fontWeight = FontWeight.Bold),
                    )
                    // When showFreeTrial is false the link is not composed at all, and only the
                    // upgrade button shows.
                    if (showFreeTrial) {
                        // The span style sets colour, 16sp size, bold and underline for the whole
                        // string, overriding those values from the Text style below. For example,
                        // trialDays = 7 yields "Try 7 days for free".
                        val text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = textSecondary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    textDecoration = TextDecoration.Underline
                                )
                            ) {
                                append("Try $trialDays days for free")
                            }
                        }
                        // clickable comes before the padding, so the 12dp above and below the text
                        // also counts as part of the tap target.
                        Text(
                            text = text,
                            style = titleLarge.copy(fontWeight = FontWeight.Bold),
                            modifier = Modifier
                                .clickable { onFreeTrialClick() }
                                .padding(vertical = 12.dp)
                        )
                    }
                }
            }
        }
    }
}
