/*
 * Renders one hall of fame user as a tappable gradient row. The current user is found by comparing
 * the row's uuid with currentUserId. Both the row and its avatar call the same profile callback
 * with that uuid.
 */
package level.game.feature_hall_of_fame.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.level_core.dto.HallOfFameUserDetails
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.movingBorder
import level.game.level_resources.theme.extraSmallRegularWhiteBoldUserName

/**
 * One row of the hall of fame list below the podium: avatar, name ("You" for the current user) and
 * streak. Tapping the row opens that user's profile.
 */
@Composable
fun LeaderboardItem(
    primaryColor: Color,
    secondaryColor: Color,
    currentUserId: String,
    user: HallOfFameUserDetails,
    navigateToProfileScreen: (String) -> Unit,
) {
    // This match decides both the moving border on the avatar and the "You" label shown in place
    // of the name.
    val isCurrentUser = user.uuid == currentUserId
    // The outer padding sits before the clip, so it spaces rows apart outside the rounded card.
    // The click follows background and clip, so its ripple stays inside the corners, and the inner
    // padding keeps the content off the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(Brush.horizontalGradient(listOf(secondaryColor, primaryColor)))
            .clickable { navigateToProfileScreen(user.uuid) }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The avatar has its own onClick with the same uuid, so a tap on the picture also opens
        // the profile.
        loadImageForThisUrl(
            url = user.imageUrl,
            modifier = (if (isCurrentUser) Modifier.movingBorder() else Modifier).clip(CircleShape),
            width = 40.dp,
            height = 40.dp,
            onClick = { navigateToProfileScreen(user.uuid) },
        )
        // The weighted name takes the space left after the avatar and the streak, and it stays on
        // one line ending in an ellipsis, so a long name never pushes the streak off the row.
        Text(
            text = if (isCurrentUser) "You" else user.name,
            color = Color.White,
            style = extraSmallRegularWhiteBoldUserName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = "${user.userStreak} days",
            color = Color.White,
            style = extraSmallRegularWhiteBoldUserName,
        )
    }
}
