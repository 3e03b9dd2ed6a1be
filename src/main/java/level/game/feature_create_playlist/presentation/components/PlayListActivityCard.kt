/*
 * Renders one activity as a row for playlist creation, showing a 70 dp thumbnail, the name, the
 * duration with XP, and the category, with a selection control over the row's right end. Two boxes
 * are stacked inside one outer Box, so the control is drawn on top of the details and takes no
 * space in the row. The caller owns the selection state. The card only fades the details when
 * selected and forwards whatever ActivityContent reports to onSelected.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.getTypeColorFromActivityId
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeBodyMedium
import level.game.level_resources.theme.TypeTitle

/**
 * The modifier parameter applies only to the inner details box, not to the outer container or the
 * selection overlay.
 */
@Composable
fun PlaylistActivityCard(
    activity: ActivityResponse,
    typography: Typography,
    selected: Boolean,
    onSelected: (ActivityResponse) -> Unit,
    modifier: Modifier = Modifier
) {
    // Calculate the appropriate type color for the activity.
    val typeColor by remember {
        derivedStateOf {
            // Missing ids fall back to 0 for series and category and to 2 for the activity type,
            // the same type default that is passed to the thumbnail loader below.
            getTypeColorFromActivityId(
                activity.seriesId ?: 0,
                activity.activityType ?: 2,
                activity.categoryId ?: 0
            )
        }
    }

    // Main container box.
    Box(modifier = Modifier.fillMaxWidth()) {
        // Inner box holding the activity details.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Selected activities are drawn at half opacity; graphicsLayer changes only
                    // how the row is drawn, so its layout and size stay the same.
                    alpha = if (selected) 0.5f else 1f
                }
                .fillMaxWidth()
        ) {
            // The row is fixed at 70 dp, the same as the thumbnail and the overlay box below, so
            // the selection control centres vertically against the details.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Activity thumbnail.
                LoadImageForUrlOrDefaultImage(
                    activity.thumbnailSmUrl,
                    70.dp,
                    70.dp,
                    Modifier
                        .clip(
                            RoundedCornerShape(
                                7.dp
                            )
                        ),
                    {},
                    activity.activityType ?: 2
                )

                HorizontalSpacer()

                // The name, the duration line and the category are stacked with 8 dp between them.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Activity name, scrolling when it does not fit.
                    Text(
                        text = "${activity.name ?: ""}",
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .basicMarquee(),
                        color = LevelTheme.colors.textPrimary,
                        maxLines = 1,
                        style = TypeTitle.copy(
                            fontSize = 16.sp,
                            fontFamily = FontFamily(Font(2131296276))
                        )
                    )
                    // Keyed on xp, so the label is rebuilt when a different xp value arrives at
                    // this call site.
                    val xpText by remember(activity.xp) {
                        derivedStateOf { "${activity.xp} XP" }
                    }
                    // Calculate the duration in minutes.
                    val time = (activity.timeInSeconds?.div(60))
                    // Construct the duration text.
                    val segmentText = "$time mins  $xpText"
                    // The text is the minutes, then " mins", two spaces, and the XP label. A null
                    // timeInSeconds leaves time null, and the string template then prints it as
                    // "null mins".
                    Text(
                        text = segmentText,
                        color = LevelTheme.colors.textSecondary,
                        lineHeight = 16.sp,
                        style = TypeBodyMedium.copy(
                            fontSize = 14.sp
                        )
                    )
                    // The elvis default makes a missing category show as an empty line rather than
                    // the word null, the same as for the name above.
                    Text(
                        text = "${activity.category ?: ""}",
                        color = LevelBrand.categoryTag,
                        style = TypeBodyMedium
                    )
                }
            }
        }

        // Selection toggle container.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
        )
        {
            // Animates between the unselected and selected versions of ActivityContent whenever
            // selected flips. It is placed at the right end of a 70 dp box that matches the row
            // height, 10 dp in from the edge.
            AnimatedContent(
                targetState = selected,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 10.dp),
                label = "Animate the selected content"
            ) {
                // it is the state this content slot was composed for, so during the transition the
                // outgoing and incoming slots each see their own value rather than the current
                // selected.
                ActivityContent(activity = activity, selected = it) { selectedActivity ->
                    onSelected(selectedActivity)
                }
            }

        }
    }
}
