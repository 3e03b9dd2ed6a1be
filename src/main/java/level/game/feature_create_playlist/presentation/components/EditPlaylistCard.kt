/*
 * Lays out one activity as a 70dp-high row: a circular close button, a thumbnail, three lines of
 * text and a menu icon at the far end. The only interaction handled here is the close button,
 * which calls `onRemoveClicked`. Missing activity fields fall back to fixed values: ids fall back
 * to 0, activity type to 2, and text to empty strings.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.Spacer15
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.bounceClick
import level.game.level_core.extensions.getTypeColorFromActivityId
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.labelLarge

@Composable
fun EditPlaylistActivityCard(
    modifier: Modifier,
    activity: ActivityResponse,
    typography: Typography,
    onRemoveClicked: () -> Unit,
) {
    // `remember` has no keys and the block reads plain fields rather than snapshot state. The
    // colour is therefore computed once, when this card enters the composition, and is not
    // recomputed if a different `activity` is later passed to the same card.
    val typeColor by remember {
        derivedStateOf {
            getTypeColorFromActivityId(
                seriesType = activity.seriesId ?: 0,
                activityType = activity.activityType ?: 2,
                categoryId = activity.categoryId ?: 0
            )
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {


            // The circle clip and the matching 1dp circular border frame the close icon. The click
            // lambda is attached to this whole circle, and it only forwards to `onRemoveClicked`;
            // removing the item from the list is up to the caller.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .border(
                        width = 1.dp,
                        color = LevelTheme.colors.uiText,
                        shape = CircleShape
                    )
                    .bounceClick {
                        onRemoveClicked()
                    }
            ) {

                // The 4dp padding inside the 24dp size leaves a 16dp glyph, which gives some space
                // between the icon and the border.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    tint = LevelTheme.colors.uiText
                )

            }

            SmallSpacer4()

            // The thumbnail is 70dp by 70dp, the same as the row height, so it fills the row
            // vertically. The arguments are positional: the empty lambda is passed in the slot
            // after the modifier, and the activity type falls back to 2, as in the colour lookup.
            LoadImageForUrlOrDefaultImage(
                activity.thumbnailSmUrl,
                70.dp,
                70.dp,
                Modifier
                    .clip(RoundedCornerShape(7.dp)),
                {},
                activity.activityType ?: 2
            )

            Spacer15()

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The name is limited to one line and takes 75% of the width offered to it.
                // `basicMarquee` scrolls it sideways when it is longer than that space, instead of
                // cutting it off.
                Text(
                    text = activity.name ?: "",
                    modifier = Modifier
                        .fillMaxWidth(0.75f)
                        .basicMarquee(),
                    color = LevelTheme.colors.uiText,
                    maxLines = 1,
                    style = bodyMedium.copy(
                        fontSize = 16.sp
                    )
                )

                // The duration is `timeInSeconds` divided by 60. For an integer value, 330 seconds
                // shows as "5 mins" because the remainder is dropped. A null time or XP leaves
                // only the label, for example " mins" or " XP".
                Text(
                    text = "${(activity.timeInSeconds?.div(60)) ?: ""} mins  •  ${activity.xp ?: ""} XP",
                    color = LevelTheme.colors.uiBackground2,
                    lineHeight = 16.sp,
                    style = labelLarge.copy(
                        fontSize = 14.sp
                    )
                )
                Text(
                    text = activity.category ?: "",
                    color = LevelBrand.categoryTag,
                    style = labelLarge,
                )
            }

            // This Box fills whatever width is left in the row, so the icon aligned to `CenterEnd`
            // always sits at the row's right edge, however long the text column is.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = "Add",
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd),
                    tint = LevelTheme.colors.uiText
                )
            }
        }
    }

}
