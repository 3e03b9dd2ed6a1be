/*
 * Lays out a lazily composed chip row for picking a category, with a fixed filter chip first and
 * one chip per category string after it. Selection is plain string equality against selected, so
 * every chip whose text equals selected is drawn selected, and the row keeps no selection state of
 * its own.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelTheme

/**
 * A scrolling row of category chips led by a filter chip labelled [filterTitle]. Tapping the
 * selected chip calls [onSelectedClick], any other chip [onCategoryClick]; the filter chip calls
 * [onFilterClick]. Chip labels take at most [maxLines] lines.
 */
@Composable
@JvmName("CategoryFilterRow") // Java restart blocks call it by this name
fun CategoryFilterRow(
    startPadding: Dp,
    categories: List<String>,
    selected: String,
    onSelectedClick: (String) -> Unit,
    onCategoryClick: (String) -> Unit,
    maxLines: Int,
    filterTitle: String,
    onFilterClick: () -> Unit,
) {
    // startPadding is added to the 20 dp base on the leading side only; for example startPadding
    // 16 dp gives 36 dp before the filter chip and 20 dp after the last chip.
    LazyRow(
        contentPadding = PaddingValues(start = startPadding + 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The filter chip is a plain item ahead of the categories and is never drawn selected.
        item { FilterRowChip(filterTitle, false, maxLines) { onFilterClick() } }
        items(categories) { category ->
            val isSelected = category == selected
            // The selected flag decides which of the two callbacks fires, so the caller can treat
            // a tap on the active category apart from a new choice.
            FilterRowChip(category, isSelected, maxLines) {
                if (isSelected) onSelectedClick(category) else onCategoryClick(category)
            }
        }
    }
}

@Composable
private fun FilterRowChip(label: String, isSelected: Boolean, maxLines: Int, onClick: () -> Unit) {
    // A selected chip swaps surface and onSurface for fill and content, drawing it inverted; the
    // border stays onSurfaceVariant in both states.
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(20.dp),
        color = if (isSelected) LevelTheme.colors.onSurface else LevelTheme.colors.surface,
        contentColor = if (isSelected) LevelTheme.colors.surface else LevelTheme.colors.onSurface,
        border = BorderStroke(1.dp, LevelTheme.colors.onSurfaceVariant),
    ) {
        // maxLines is clamped to at least 1 because Text rejects lower values; for example 0
        // renders one ellipsized line.
        Text(
            label,
            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
            style = MaterialTheme.typography.labelLarge,
            maxLines = maxLines.coerceAtLeast(1),
            overflow = TextOverflow.Ellipsis,
        )
    }
}
