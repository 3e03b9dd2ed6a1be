/*
 * Builds the profile screen's stat cards with Compose: a month summary card with an optional
 * streak column, a row of two tappable cards for the day streak and the league, and a share
 * button. StreakAndLeagueCards reads the streak from the profile analytics response and the league
 * from ProfileState. It formats both into short labels and passes them to ProfileAvatarRow,
 * reporting taps through a ClickType callback. StreakHeaderCard lays out its values with
 * TitleWithSubtitle, and ShareProgressButton only forwards its click to the caller. No state is
 * held here, and each composable renders from its parameters and the theme.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.StatsBorderColor
import level.game.level_core.ui.StatsCardColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodyTextStyle

/**
 * Shows the month count on the left and, when streakText is set, the streak on the right, with a
 * divider between them; typography defaults to the current MaterialTheme.
 */
@Composable
fun StreakHeaderCard(
    monthText: String,
    streakText: String,
    typography: Typography = MaterialTheme.typography,
    streakCount: Int
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(
                StatsCardColor.copy(alpha = 0.3f),
                shape = RoundedCornerShape(20.dp)
            )
            .border(1.5.dp, StatsBorderColor.copy(alpha = 0.3f), RoundedCornerShape(20.dp))
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest column, so the VerticalDivider,
        // which fills the height it is given, spans only the text instead of the whole available
        // height.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp)
                .height(IntrinsicSize.Min)
        ) {
            // Both columns take weight 1f, so they split the width equally when the streak is
            // shown. When it is not, the month column takes all the width left after the divider.
            TitleWithSubtitle(
                typography = typography,
                modifier = Modifier.weight(1f, true),
                title = "$monthText\nthis month",
                subtitle = "$streakCount",
            )
            VerticalDivider(thickness = 2.dp, color = StatsBorderColor.copy(alpha = 0.8f))
            // The streak column is shown only when a streak value is present
            if (streakText.isNotEmpty()) {
                // The singular label is used only when the text parses to exactly 1, so "1" and
                // "01" both give "Day".
                TitleWithSubtitle(
                    typography = typography,
                    modifier = Modifier.weight(1f, true),
                    title = if (streakText.toInt() == 1) "Day\nStreak" else "Days\nStreak",
                    subtitle = streakText,
                )
            }
        }
    }
}

/**
 * Lays out two equal cards side by side, streak first and league second, each tappable through
 * navigateToLeaderBoard.
 */
@Composable
fun StreakAndLeagueCards(
    state: ProfileState,
    profileData: ProfileAnalyticsResponse,
    typography: Typography,
    navigateToLeaderBoard: (ClickType) -> Unit
) {
    Box {
        Column(verticalArrangement = Arrangement.spacedBy(20.dp),) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Missing user data, a missing streak or a non-numeric string all fall back to 0.
                val streakNumber = profileData.userData?.user_streak?.toIntOrNull() ?: 0
                // Pads to at least two digits with a fixed US locale so the digits do not change
                // with the device language. For example, 7 gives "07", 0 gives "00" and 123 stays
                // "123".
                val streakValue =
                    if (streakNumber == 1) "01" else String.format(Locale.US, "%02d", streakNumber)
                ProfileAvatarRow(
                    typography = typography,
                    name = "Day Streak",
                    subtitle = streakValue,
                    modifier = Modifier
                        .weight(0.5f, true)
                        .clickable {
                            // Each card passes its own ClickType, so one callback serves both
                            // cards.
                            navigateToLeaderBoard(ClickType.StreakButton)
                        },
                    avatarRes = R.drawable.streak_icon,
                )

                // Only the first league entry is used. An empty or missing list leaves leagueStats
                // null.
                val leagueStats = state.leagueResponse?.data?.firstOrNull()
                // An empty image URL is treated like a missing one and passed on as null.
                val leagueImage = leagueStats?.leagueImage?.takeIf { it.isNotEmpty() }
                // A missing or empty name gives "Join League", and a name such as "Ruby" gives
                // "Ruby League".
                val leagueName = (leagueStats?.leagueName?.takeIf { it.isNotEmpty() } ?: "Join") + " League"
                // A currentRank of 3 gives "#03". Without league stats the rank text is empty.
                val rank = leagueStats?.let { String.format(Locale.US, "#%02d", it.currentRank) }.orEmpty()
                ProfileAvatarRow(
                    typography = typography,
                    imageUrl = leagueImage,
                    name = leagueName,
                    subtitle = rank,
                    modifier = Modifier
                        .weight(0.5f, true)
                        .clickable {
                            navigateToLeaderBoard(ClickType.LeagueButton)
                        },
                    avatarRes = R.drawable.league_icon,
                )
            }
        }
    }
}

/**
 * A full-width bordered row with a label and an icon that calls shareProgress when tapped.
 */
@Composable
fun ShareProgressButton(shareProgress: () -> Unit) {
    val shape = RoundedCornerShape(20.dp)
    // The background and the border use the same shape, so the fill and the outline corners match.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                LevelTheme.colors.cardBackground,
                shape
            )
            .border(
                BorderStroke(1.5.dp, LevelBrand.primary.copy(alpha = 0.7f)), shape
            )
            .padding(vertical = 12.dp)
            .clickable(
                onClick = shareProgress,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = "Share my progress",
            style = bodyTextStyle.copy(fontSize = 14.sp),
            color = LevelTheme.colors.primaryText
        )
        // Separates the label from the icon.
        HorizontalSpacer()
        // The icon is tinted with the primary text colour so that it matches the label next to it.
        Image(
            painter = painterResource(id = R.drawable.share_link_icon),
            contentDescription = "",
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(LevelTheme.colors.primaryText)
        )
    }
}

/** Which card of the streak and league row was tapped. */
enum class ClickType { StreakButton, LeagueButton }

/** A centred title over a larger subtitle (the stat value), for the stat cards. */
@Composable
fun TitleWithSubtitle(
    typography: Typography,
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
) {
    // The caller's modifier carries the weight that StreakHeaderCard uses to size each column.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, style = typography.labelMedium, color = LevelTheme.colors.textSecondary, textAlign = TextAlign.Center)
        Text(text = subtitle, style = typography.headlineSmall, color = LevelTheme.colors.textPrimary, textAlign = TextAlign.Center)
    }
}
