/*
 * Builds the content of an activity's actions sheet: one of four prebuilt action lists is chosen
 * from the series check and the current favourite state, then each enum action is mapped to an
 * icon, a label and one of the caller's callbacks and drawn through ActionRow. All behaviour stays
 * with the caller; this code only wires each row to its callback followed by onDismiss.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleLarge

/**
 * The body of an activity's actions sheet: the activity's name over one row per action. A series
 * (seriesId > 0) gets the series actions, a single activity the individual ones, each list led by
 * add-to or remove-from favourites as isFavorite says. A row runs its action and closes the sheet.
 * Taps on the sheet itself go to interactionSource without a ripple, so they don't reach the
 * dismissing backdrop behind it.
 */
@Composable
fun BottomSheetContent(
    interactionSource: MutableInteractionSource,
    activity: ActivityResponse,
    onDismiss: () -> Unit,
    isFavorite: State<Boolean>,
    onFavoriteToggle: () -> Unit,
    onShare: () -> Unit,
    onViewSeries: () -> Unit,
    navigateToReminder: () -> Unit,
    navigateToRatingPage: () -> Unit,
    navigateToPlaylist: () -> Unit,
) {
    // A null seriesId counts as 0, so only a positive id makes a series; for example null or 0
    // gives the individual lists, 42 a series list.
    val isSeries = (activity.seriesId ?: 0) > 0
    // Series is tested before favourite state; reading isFavorite.value here subscribes this
    // composable to it, so a toggle recomposes with the matching list.
    val actions = when {
        isSeries && isFavorite.value -> seriesActionsWhenFavorite
        isSeries -> seriesActionsWhenNotFavorite
        isFavorite.value -> individualActionsWhenFavorite
        else -> individualActionsWhenNotFavorite
    }
    // The background is applied before the paddings, so the rounded surface also covers the
    // navigation bar inset and the 20/16 dp margins, and the swallowing clickable spans the whole
    // sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LevelTheme.colors.surface, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .clickable(interactionSource = interactionSource, indication = null) {}
            .navigationBarsPadding()
            .padding(horizontal = 20.dp, vertical = 16.dp)
    ) {
        // A null name shows as empty text; long names stop at two lines with an ellipsis.
        Text(
            text = activity.name.orEmpty(),
            color = LevelTheme.colors.onSurface,
            style = titleLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(bottom = 8.dp)
        )
        // The when has no else branch, so a new enum constant will not compile until it gets an
        // icon, label and handler here; paired entries share a callback, for example both
        // favourite entries call onFavoriteToggle.
        actions.forEach { action ->
            val (icon, label, run) = when (action) {
                ActivityBottomSheetActions.AddToFavorites -> Triple(Icons.Filled.FavoriteBorder, "Add to Favourites", onFavoriteToggle)
                ActivityBottomSheetActions.RemoveFromFav -> Triple(Icons.Filled.Favorite, "Remove from Favourites", onFavoriteToggle)
                ActivityBottomSheetActions.ShareSeries -> Triple(Icons.Filled.Share, "Share Series", onShare)
                ActivityBottomSheetActions.ShareIndividual -> Triple(Icons.Filled.Share, "Share", onShare)
                ActivityBottomSheetActions.AddToPlaylist -> Triple(Icons.Filled.PlaylistAdd, "Add to Playlist", navigateToPlaylist)
                ActivityBottomSheetActions.ViewAll -> Triple(Icons.Filled.ViewList, "View All", onViewSeries)
                ActivityBottomSheetActions.RatingSeries -> Triple(Icons.Filled.Star, "Rate Series", navigateToRatingPage)
                ActivityBottomSheetActions.RatingIndividual -> Triple(Icons.Filled.Star, "Rate", navigateToRatingPage)
                ActivityBottomSheetActions.Reminder -> Triple(Icons.Filled.Notifications, "Set Reminder", navigateToReminder)
            }
            // The action runs before onDismiss, so a navigation callback starts while the sheet is
            // still shown.
            ActionRow(icon, label) {
                run()
                onDismiss()
            }
        }
    }
}

/**
 * The whole full-width row, padding included, is the tap target, and the label doubles as the
 * icon's content description.
 */
@Composable
private fun ActionRow(icon: ImageVector, label: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, contentDescription = label, tint = LevelTheme.colors.onSurface, modifier = Modifier.size(22.dp))
        WidthSpacer(16.dp)
        Text(text = label, color = LevelTheme.colors.onSurface, style = bodyLarge)
    }
}
