/*
 * Draws a lazily composed, spaced list of coach object cards and reports taps upward as plain
 * text. CoachObjectCards maps each CoachTodayObject to one CoachObjectCard, handing down the same
 * colors and wrapping onObjectClicked so that a tap sends that object's description string, not
 * the object. Each card is a rounded row: an image tile appears only for a non-empty imgUrl,
 * followed by a faded uppercase title and a one-line description.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import level.game.feature_personal_coach.data.models.CoachTodayObject
import level.game.level_core.components.SmallSpacer
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelSmall

/**
 * A vertical list of coach object cards.
 * Clicking a card passes its description to [onObjectClicked].
 */
@Composable
fun CoachObjectCards(
    objects: List<CoachTodayObject>,
    colors: LevelColors,
    onObjectClicked: (String) -> Unit,
) {
    // Only rows near the viewport are composed. The 16dp content padding insets the cards while
    // the scroll area stays full width, and spacedBy puts 10dp only between cards.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // No key is given, so rows are tracked by their index in objects, and an empty list draws
        // nothing.
        items(
            items = objects,
        ) { coachObject ->
            CoachObjectCard(
                coachObject = coachObject,
                colors = colors,
                onClick = { onObjectClicked(coachObject.description) },
            )
        }
    }
}

/**
 * The Row has no width modifier, so each card is only as wide as its icon and text need.
 */
@Composable
fun CoachObjectCard(
    coachObject: CoachTodayObject,
    colors: LevelColors,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill is rounded, and
    // bounceClick comes before padding so the 12dp margin is part of the tap target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(colors.cardBackground)
            .bounceClick { onClick() }
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Leading icon (only when an image URL is present)
        if (coachObject.imgUrl.isNotEmpty()) {
            // A 22dp image centred in this 40dp tile leaves 9dp on each side. With an empty imgUrl
            // the tile is skipped and the text starts at the padding edge.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(colors.imageBackground),
                contentAlignment = Alignment.Center,
            ) {
                loadImageForThisUrl(
                    url = coachObject.imgUrl,
                    modifier = Modifier.size(22.dp),
                    width = 22.dp,
                    height = 22.dp,
                    colorFilter = ColorFilter.tint(colors.textColor),
                )
            }
        }

        // Text content
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The explicit size, weight and spacing override those values in labelSmall.
            Text(
                text = coachObject.title.uppercase(),
                color = colors.textColor.copy(alpha = 0.4f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.5.em,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelSmall,
            )
            SmallSpacer()
            // A tap sends this same string to onObjectClicked, so the callback gets the full text
            // even when this line is cut short.
            Text(
                text = coachObject.description,
                color = colors.textColor,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = bodySmall,
            )
        }
    }
}
