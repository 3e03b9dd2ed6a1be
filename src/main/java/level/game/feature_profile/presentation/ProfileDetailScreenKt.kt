/*
 * Draws two parts of a profile screen in Jetpack Compose: a tappable appearance row that shows the
 * current mode, and a wrapping grid of activity cards built from an ActivityHistory.
 * ActivityHistoryFlow reads the history, turns each category into a count and xp, and passes them
 * to ActivityCard with a fixed title and colour. ActivityCard then lays out the title, a picture
 * and the two numbers. Clicks go back up only through the lambdas passed in. No state is held
 * here, so on each recomposition every shown value comes from the arguments and the theme.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_profile.R
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.domain.ActivityHistory
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.MeditationColor
import level.game.level_core.ui.MusicColor
import level.game.level_core.ui.SleepColor
import level.game.level_core.ui.WorkoutColor
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.TitleTextStyle

/**
 * Single settings row on a rounded card: brush icon, "Appearance" title, the current mode label
 * and a chevron. The whole card calls onClick.
 */
@Composable
fun AppearanceSetting(
    mode: String,
    typography: Typography,
    onClick: () -> Unit,
) {
    val colors = LevelTheme.colors
    // Only the exact, case-sensitive string "light" shows "Light"; every other value, such as
    // "Light" or "system", shows "Dark".
    val label = if (mode == "light") "Light" else "Dark"
    // Modifier order matters here. clip comes before background and clickable, so both the card
    // and its press ripple keep the 15dp corners. The inner 14dp padding comes after clickable, so
    // taps on the padding also count.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(colors.cardBackground, RoundedCornerShape(15.dp))
            .clickable(onClick = onClick)
            .padding(14.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_brush),
                contentDescription = "Appearance",
                modifier = Modifier.size(20.dp),
                tint = colors.primaryText,
            )
            VerticalSpacer2()
            // weight(1f, true) gives the title all spare width in the Row, which pushes the mode
            // label and chevron to the right edge.
            Text(
                text = "Appearance",
                modifier = Modifier.weight(1f, true),
                color = colors.primaryText,
                fontSize = 14.sp,
                style = TitleTextStyle,
            )
            Text(
                text = label,
                color = SecondaryTextColor,
                fontSize = 14.sp,
                style = BodyTextStyle,
            )
            VerticalSpacer2()
            // The chevron has a null contentDescription, so accessibility services skip it and
            // read only the title and label.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SecondaryTextColor,
            )
        }
    }
}

/**
 * Lays the four cards out in a FlowRow, which starts a new row when the next card no longer fits,
 * with 20dp gaps both ways. horizontalPadding and verticalPadding become each card's width and
 * height in dp. For example, 150 and 200 give 150×200dp cards. Two cards side by side then need
 * 150 + 20 + 150 = 320dp after the 20dp start padding, otherwise the second card wraps below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ActivityHistoryFlow(
    history: level.game.level_core.domain.ActivityHistory?,
    horizontalPadding: Float,
    verticalPadding: Float,
    onItemClick: (String) -> Unit,
) {
    // The theme typography is read once here and handed to every card.
    val typography = MaterialTheme.typography
    FlowRow(
        modifier = Modifier
            .padding(start = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Four cards in a fixed order: Meditation, Workout, Music, Sleep. With a null history, or a
        // null category, count and xp fall back to 0. A click passes that card's label on.
        ActivityCard(typography, "Meditation", history?.meditation?.count ?: 0, MeditationColor,
            horizontalPadding, verticalPadding, history?.meditation?.xp ?: 0, { onItemClick("Meditation") })
        ActivityCard(typography, "Workout", history?.workout?.count ?: 0, WorkoutColor,
            horizontalPadding, verticalPadding, history?.workout?.xp ?: 0, { onItemClick("Workout") })
        ActivityCard(typography, "Music", history?.music?.count ?: 0, MusicColor,
            horizontalPadding, verticalPadding, history?.music?.xp ?: 0, { onItemClick("Music") })
        ActivityCard(typography, "Sleep", history?.sleep?.count ?: 0, SleepColor,
            horizontalPadding, verticalPadding, history?.sleep?.xp ?: 0, { onItemClick("Sleep") })
    }
}

/**
 * Draws one fixed-size activity tile. width and height are taken as dp values. title selects the
 * picture, and color tints the title and both number rows.
 */
@Composable
fun ActivityCard(
    typography: Typography,
    title: String,
    count: Int,
    color: Color,
    width: Float,
    height: Float,
    xp: Int,
    onClick: () -> Unit,
) {
    val colors = LevelTheme.colors
    val shape = RoundedCornerShape(15.dp)

    // The background comes before the size modifiers, so it fills the full width×height. The 20dp
    // vertical padding comes before clickable, so the tap area leaves out a 20dp strip at the top
    // and bottom of the card.
    Box(
        modifier = Modifier
            .background(
                colors.cardBackground,
                shape,
            )
            .width(width.dp)
            .height(height.dp)
            .padding(vertical = 20.dp)
            .clickable(onClick = onClick),
    ) {
        // SpaceBetween spreads the title, picture, count row and XP row over the height left after
        // padding. With height 200 that leaves 160dp: the title sits at the top, the XP row at the
        // bottom and the rest between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, color = color, style = TitleTextStyle)

            // The picture is chosen by exact match on title. Each title from ActivityHistoryFlow
            // matches exactly one branch. Any other title leaves this Box empty, and the other
            // rows still spread out around it.
            Box {
                if(title == "Meditation") {
                    Image(
                        painter = painterResource(id = R.drawable.meditatefigure),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp)
                            .align(alignment = Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }
                if(title == "Music") {
                    Image(
                        painter = painterResource(id = R.drawable.musicfigure),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp)
                            .align(alignment = Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }
                if(title == "Workout") {
                    Image(
                        painter = painterResource(id = R.drawable.ic_workout),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp)
                            .align(alignment = Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }
                if(title == "Sleep") {
                    Image(
                        painter = painterResource(id = R.drawable.sleepfigure),
                        contentDescription = "",
                        modifier = Modifier
                            .size(80.dp)
                            .align(alignment = Alignment.Center),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // The label and number are two separate Texts in one Row, so a count of 3 reads
            // "Count: 3".
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Count: ",
                    color = color,
                    style = CaptionTextStyle,
                )

                Text(
                    text = count.toString(),
                    color = color,
                    style = CaptionTextStyle,
                )
            }

            // Built like the count row: xp 40 reads "XP: 40", and 0 shows when the history had no
            // data for this card.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "XP: ",
                    color = color,
                    style = CaptionTextStyle,
                )

                Text(
                    text = xp.toString(),
                    color = color,
                    style = CaptionTextStyle,
                )
            }
        }
    }
}
