/*
 * Draws parts of the Today screen from values that callers have already loaded. Each composable
 * holds no state of its own: it reads its parameters or a TodayScreenState and reports taps
 * through callbacks. It covers a journey progress card, a row of today's specials with an optional
 * campaign banner, an edit-shortcuts sheet built from two four-column grids, and the yearly-wrap
 * card. When the view model changes the state, these composables recompose and redraw from it. The
 * top-level `@JvmField` values are exposed as public static fields of TodayScreenKt, with no
 * getters.
 */
@file:JvmName("TodayScreenKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.items as gridItems
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Typography
import androidx.compose.material3.TextButton
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme

// Top-level state of the Today screen file. The screen's lambdas read these fields first, so the
// file's class is initialized before any of them runs.

@JvmField
val sentinel: Any = Any()

@JvmField
val initMarker: Any = Any()

/**
 * Each of these fields holds its own plain `Any` instance, which carries no data and can only be
 * told apart by identity.
 */
@JvmField
val DEBUG_UTIL: Any = Any()

@JvmField
val sharedState: Any = Any()

@JvmField
val placeholder: Any = Any()

@JvmField
val screenMarker: Any = Any()

@JvmField
val defaultValue: Any = Any()

// Journey progress: the title, "current / total days" and a bar filled to current / total.
// weight is the bar's thickness in dp.
@JvmName("showProgressSection")
@Composable
fun showProgressSection(
    currentDays: Int,
    totalDays: Int,
    title: String,
    color: Color,
    progressColor: Color,
    modifier: Modifier = Modifier,
    weight: Float = 6f,
) {
    // `totalDays` of 0 or less shows an empty bar, and the division is never run for it. Otherwise
    // the ratio is clamped to 0..1: 3 of 10 gives 0.3, 12 of 10 gives 1, and -2 of 10 gives 0.
    val progress = if (totalDays > 0) (currentDays.toFloat() / totalDays).coerceIn(0f, 1f) else 0f
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(color)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        // The title takes `weight(1f)`, so it gets all width left over after the count, and the
        // count sits at the right edge.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = title, style = MaterialTheme.typography.labelLarge, modifier = Modifier.weight(1f))
            Text(text = "$currentDays / $totalDays days", style = MaterialTheme.typography.labelMedium)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The track is `progressColor` at 20% alpha. `RoundedCornerShape(50)` is a 50 percent
        // corner, so both ends are fully round at any `weight`.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(weight.dp)
                .clip(RoundedCornerShape(50))
                .background(progressColor.copy(alpha = 0.2f)),
        ) {
            // The inner box fills `progress` of the track's width, so 0.3 paints the left 30
            // percent. The box is clipped again so its own right end is rounded too.
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(50))
                    .background(progressColor),
            )
        }
    }
}

// Today's specials: the header, the campaign banner when the section is an image, and a row of
// the section's activities; a tap hands the activity to renderContent.
@Composable
fun RecommendedSection(
    header: String,
    listData: List<ActivityResponse>,
    asset: String,
    isBanner: Boolean,
    campaignName: String,
    renderContent: (ActivityResponse) -> Unit,
    edgeSpacing: Float,
    innerSpacing: Float,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A blank header draws neither the text nor the spacer under it, so the banner or row
        // moves up to the top.
        if (header.isNotBlank()) {
            Text(
                text = header,
                style = MaterialTheme.typography.titleMedium,
                color = LevelTheme.colors.primaryText,
                modifier = Modifier.padding(horizontal = edgeSpacing.dp),
            )
            Spacer(modifier = Modifier.height(innerSpacing.dp))
        }
        // The banner needs both `isBanner` and a non-blank `asset`. It is drawn 2:1, width to
        // height. A tap on it opens the first activity in `listData`, and does nothing when the
        // list is empty.
        if (isBanner && asset.isNotBlank()) {
            AsyncImage(
                model = asset,
                contentDescription = campaignName,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(horizontal = edgeSpacing.dp)
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { listData.firstOrNull()?.let(renderContent) },
            )
            Spacer(modifier = Modifier.height(innerSpacing.dp))
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = edgeSpacing.dp),
            horizontalArrangement = Arrangement.spacedBy(innerSpacing.dp),
        ) {
            // Each tile is 140 dp wide with a square thumbnail, and a tap hands that tile's own
            // activity to `renderContent`.
            items(listData) { activity ->
                Column(
                    modifier = Modifier
                        .width(140.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .clickable { renderContent(activity) },
                ) {
                    AsyncImage(
                        model = activity.thumbnailMdUrl,
                        contentDescription = activity.name,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(12.dp)),
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    // A null activity name shows as no text, and the tile keeps its place in the
                    // row.
                    Text(text = activity.name.orEmpty(), style = MaterialTheme.typography.bodyMedium, color = LevelTheme.colors.primaryText, maxLines = 2)
                }
            }
        }
    }
}

// Content of the edit-shortcuts sheet: the selected explore shortcuts (a tap removes one), the others
// (a tap adds one; the view model caps the selection at minimumUserPref), and Save, which hands the
// selected names on comma-separated, as saveShortcutsAction does. onClose closes the sheet.
@Composable
fun ShortcutPickerSheet(
    onClose: () -> Unit,
    onSelect: (ExploreDynamicItemData) -> Unit,
    state: TodayScreenState,
    onDeselect: (ExploreDynamicItemData) -> Unit,
    onEditShortcuts: (String) -> Unit,
) {
    // The sheet draws only what `state` holds. Adding or removing a shortcut goes through
    // `onSelect` or `onDeselect`, and the grids change only when the view model updates `state`.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Edit shortcuts", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text(text = "Close") }
        }
        // The prompt shows `minimumUserPref` as the number of shortcuts to pick.
        Text(text = "Pick ${state.minimumUserPref} shortcuts", style = MaterialTheme.typography.bodySmall)
        Spacer(modifier = Modifier.height(12.dp))
        // The upper grid is the selection being edited, so a tap here removes the item. The lower
        // grid holds the unselected items, and a tap there adds one.
        ShortcutGrid(state.todayDynamicUserPrefExploreItemsEdit, onDeselect)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "More", style = MaterialTheme.typography.labelLarge)
        Spacer(modifier = Modifier.height(8.dp))
        ShortcutGrid(state.todayExploreItemsEditUnselected, onSelect)
        Spacer(modifier = Modifier.height(16.dp))
        // Save joins the names of the edited selection in their list order with commas, so items
        // named A and B give "A,B".
        Button(
            onClick = { onEditShortcuts(state.todayDynamicUserPrefExploreItemsEdit.joinToString(",") { it.name }) },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(text = "Save") }
    }
}

@Composable
private fun ShortcutGrid(items: List<ExploreDynamicItemData>, onClick: (ExploreDynamicItemData) -> Unit) {
    // Four fixed columns. `heightIn(max = 280.dp)` gives each grid a bounded height, so a longer
    // list scrolls inside the grid and does not push the rest of the sheet down.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // `gridItems` is the grid's `items`, imported under another name because the lazy-list
        // `items` is also imported in this file.
        gridItems(items) { item ->
            Column(
                modifier = Modifier.clip(RoundedCornerShape(12.dp)).clickable { onClick(item) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = item.name,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                )
                Text(text = item.name, style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
        }
    }
}

// The yearly wrap's card on Today: the wrap's title on a card [height] dp tall; a tap calls onClick.
@Composable
fun WrappedCard(height: Float, typography: Typography, onClick: () -> Unit) {
    // This Card overload takes `onClick`, so the whole card is the tap target. `height` arrives in
    // dp as a Float.
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(height.dp)) {
        Text(text = "Yearly Wrap", style = typography.titleMedium, modifier = Modifier.padding(20.dp))
    }
}
