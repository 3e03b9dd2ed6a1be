/*
 * Draws one row of a post-activity list: a thumbnail with a play badge, a session counter, the
 * activity name and coach, and a favorite heart. ActivityCardContent holds the callbacks and the
 * favorite map, and its invoke is called with the activity to show. Taps on the row and on the
 * heart go back through onActivityClick and onFavoriteToggle with that target activity. Only the
 * session counter reads the constructor's activity instead, so the counter and the rest of the row
 * can come from different activities.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_post_activity.R
import level.game.level_core.components.h1
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.postActivityTextColor
import level.game.level_core.ui.postActivityMutedTextColor
import level.game.level_resources.theme.baseTextStyle

/**
 * Holds everything the row needs besides the shown activity; favoriteStates is keyed by the id
 * chosen in invoke, which is either an activity id or a series id.
 */
class ActivityCardContent(
    val onActivityClick: (ActivityResponse) -> Unit,
    val favoriteStates: Map<Int, Boolean>,
    val onFavoriteToggle: (ActivityResponse) -> Unit,
    val activity: ActivityResponse,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, targetActivity: ActivityResponse) {
        // The whole row is one click target that reports targetActivity; padding comes after
        // clickable, so the padded margin also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onActivityClick(targetActivity) }
                .padding(horizontal = 20.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The play badge is aligned to the center of this box, so it sits over the thumbnail;
            // with no small thumbnail URL the box holds only the 20dp badge.
            Box {
                targetActivity.thumbnailSmUrl?.let { thumbnailUrl ->
                    loadImageForThisUrl(
                        thumbnailUrl,
                        Modifier
                            .size(70.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        70.dp,
                        70.dp
                    )
                }
                Icon(
                    Icons.Filled.PlayArrow,
                    contentDescription = "Play",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(3.dp),
                    tint = Color.White
                )
            }
            Spacer(Modifier.width(16.dp))
            // Weight 1 gives the text column all the width left after the thumbnail and the heart,
            // which keeps the heart at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                // Session progress is taken from the card's own activity, not the animated target.
                val totalSession =
                    "SESSION ${"%02d".format(activity.userDone)} / ${"%02d".format(activity.totalActivities)}"
                // With userDone 3 and totalActivities 12 this shows SESSION 03 / 12; %02d only
                // pads, so a value of 123 stays three digits.
                Text(
                    text = totalSession,
                    color = postActivityMutedTextColor,
                    style = baseTextStyle.copy(fontSize = 12.sp),
                )
                Spacer(Modifier.height(10.dp))
                // A null name shows as empty text; a long name scrolls as a marquee on its single
                // line instead of wrapping.
                Text(
                    text = targetActivity.name ?: "",
                    modifier = Modifier.basicMarquee(),
                    color = postActivityTextColor,
                    style = baseTextStyle.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(10.dp))
                // The coach line is dropped for a null, empty or literal "0" coach name, and the
                // column then ends after the spacer.
                if (!targetActivity.coachName.isNullOrEmpty() && targetActivity.coachName != "0") {
                    Text(
                        text = targetActivity.coachName ?: "",
                        color = postActivityMutedTextColor,
                        style = baseTextStyle.copy(fontSize = 14.sp),
                    )

                }
            }

            h1()
            // Chooses the key for favoriteStates: a positive id wins, else seriesId, else 0; id 0
            // with seriesId 7 gives 7, and id 5 gives 5.
            val id = targetActivity.id.takeIf { it > 0 } ?: targetActivity.seriesId ?: 0
            // A key absent from the map counts as not favorite.
            val isFavLevelUi = favoriteStates[id] == true
            val isFavoric = targetActivity.isFavorite == true
            // The heart is filled when either the activity's own flag or the local map marks it
            // favorite; both branches call onFavoriteToggle with the same target, so the callback
            // decides the new state.
            if (isFavoric || isFavLevelUi) {
                Image(
                    painter = painterResource(id = R.drawable.ic_favorite_red),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable { onFavoriteToggle(targetActivity) }
                        .size(25.dp)
                )
            } else {
                Icon(
                    Icons.Filled.FavoriteBorder,
                    contentDescription = "",
                    tint = Color.White,
                    modifier = Modifier
                        .clickable { onFavoriteToggle(targetActivity) }
                        .size(25.dp)
                )
            }
        }
    }
}
