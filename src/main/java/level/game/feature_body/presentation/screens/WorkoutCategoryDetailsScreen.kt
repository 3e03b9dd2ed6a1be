/*
 * Lays out one LazyColumn for a category: a title row, a chip strip built from the state's
 * workoutCategories, the selected category's banner, and one row per activity in
 * selectedCategoriesItems. The screen keeps no state of its own, and every action leaves through a
 * callback. The chip whose text matches the category argument is the selected one. A heart's look
 * comes from favouriteStates first and from the state's favouriteMap otherwise, so an entry in the
 * map passed in overrides the state's value.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import level.game.feature_body.presentation.states.BodyMainScreenState
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The workouts of one category: the category chips (tapping another one opens it through
 * [onCategoryChange]), the category banner and its workouts from [state] (tapping one calls
 * [onActivityClick]; the heart calls [onFavouriteClick] with the activity, its new state and its
 * position).
 */
@Composable
fun WorkoutCategoryDetailsScreen(
    category: String,
    onBack: () -> Unit,
    onCategoryChange: (String) -> Unit,
    state: BodyMainScreenState,
    onActivityClick: (ActivityResponse) -> Unit,
    eventHelper: EventHelper,
    onFavouriteClick: (ActivityResponse, Boolean, Int) -> Unit,
    onDownloadClick: (ActivityResponse, Int) -> Unit,
    onShareClick: (ActivityResponse, Int) -> Unit,
    onDeleteClick: (ActivityResponse, Int) -> Unit,
    favouriteStates: Map<Int, Boolean>,
    downloadStates: Map<Int, DownloadProgress>,
    onClose: () -> Unit,
) {
    val typography = MaterialTheme.typography
    val colors = LevelTheme.colors
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = colors.textPrimary)
                }
                Text(text = category, style = typography.titleLarge, color = colors.textPrimary)
            }
        }
        // The chip strip is left out entirely when there are no categories, so no empty row
        // appears.
        if (state.workoutCategories.isNotEmpty()) {
            item {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Spacers at both ends of the strip give the first and last chips a 12 dp
                    // inset.
                    item { Spacer(Modifier.width(12.dp)) }
                    // A chip is selected when its category text equals the category argument
                    // exactly. Tapping a selected chip does nothing, so onCategoryChange fires
                    // only for a different category.
                    items(state.workoutCategories) { item ->
                        val selected = item.category == category
                        Text(
                            text = item.category,
                            style = typography.labelLarge,
                            color = if (selected) colors.background else colors.textPrimary,
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .background(if (selected) LevelBrand.primary else colors.cardBackground)
                                .clickable { if (!selected) onCategoryChange(item.category) }
                                .padding(horizontal = 14.dp, vertical = 8.dp)
                        )
                    }
                    item { Spacer(Modifier.width(12.dp)) }
                }
            }
        }
        // The banner item exists only for a non-empty url, so no blank image space is left.
        if (state.selectedCategoryBanner.isNotEmpty()) {
            item {
                loadImageForThisUrl(
                    state.selectedCategoryBanner,
                    Modifier
                        .padding(20.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .fillMaxWidth(),
                    height = 160.dp
                )
            }
        }
        // Rows are indexed so the favourite callback can pass the activity's position in
        // selectedCategoriesItems. The heart's value tries favouriteStates, then
        // state.favouriteMap, then false. For example, favouriteStates {7: false} with
        // favouriteMap {7: true} shows an empty heart for activity 7.
        itemsIndexed(state.selectedCategoriesItems) { index, activity ->
            val isFavourite = favouriteStates[activity.id] ?: (state.favouriteMap[activity.id] ?: false)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onActivityClick(activity) }
                    .padding(horizontal = 20.dp, vertical = 8.dp)
            ) {
                // The thumbnail has its own click handler that also calls onActivityClick, so
                // tapping the picture opens the activity just as tapping the row does.
                loadImageForThisUrl(
                    activity.thumbnailMdUrl,
                    Modifier.clip(RoundedCornerShape(12.dp)),
                    width = 96.dp,
                    height = 64.dp,
                    onImageClicked = { onActivityClick(activity) }
                )
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(text = activity.name.orEmpty(), style = typography.bodyMedium, color = colors.textPrimary)
                    Text(text = activity.coachName.orEmpty(), style = typography.bodySmall, color = colors.textSecondary)
                }
                // The callback receives the new value, the inverse of what is shown, plus the
                // index. Storing that value is left to the caller, and until it does, the heart
                // keeps its old look.
                IconButton(onClick = { onFavouriteClick(activity, !isFavourite, index) }) {
                    Icon(
                        if (isFavourite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = "Favourite",
                        tint = colors.textPrimary
                    )
                }
            }
        }
        item { Spacer(Modifier.height(40.dp)) }
    }
}
