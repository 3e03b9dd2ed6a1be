/*
 * Builds the favourites page header and its category tab row. The caller owns both the selected
 * index and the category list as Compose state; CategorySection reads them and writes the index
 * itself on a tap, so every other holder of that state sees the change. After updating the index
 * it calls onCategorySelected with the category's name.
 */
package level.game.feature_favourites.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge

/** The favourites page title. */
@Composable
internal fun FavouritesHeader() {
    // Fills the width with 20dp side padding, keeping the title in line with the tab row's 20dp
    // edge padding.
    Text(
        text = "Favorites",
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        color = LevelTheme.colors.textPrimary,
        style = titleLarge
    )
}

/**
 * One tab per category; a tap moves the selection at once and reports the category name.
 */
@Composable
internal fun CategorySection(
    selectedIndex: MutableIntState,
    categories: MutableState<List<String>>,
    eventHelper: EventHelper,
    onCategorySelected: (String) -> Unit
) {
    // A tab row needs at least one tab for its indicator.
    if (categories.value.isEmpty()) return
    // The index is clamped so a stale value still places the indicator; with 3 tabs an index of 5
    // puts the indicator on tab 2. Each tab's selected flag compares the raw index, so in that
    // case no tab is marked selected. divider = {} removes the line under the row.
    ScrollableTabRow(
        selectedTabIndex = selectedIndex.intValue.coerceIn(0, (categories.value.size - 1).coerceAtLeast(0)),
        containerColor = LevelTheme.colors.background,
        edgePadding = 20.dp,
        divider = {}
    ) {
        // The index is set before the callback, so the callback already sees the new selection.
        categories.value.forEachIndexed { index, category ->
            Tab(
                selected = selectedIndex.intValue == index,
                onClick = {
                    selectedIndex.intValue = index
                    onCategorySelected(category)
                },
                text = { Text(category) }
            )
        }
    }
}
