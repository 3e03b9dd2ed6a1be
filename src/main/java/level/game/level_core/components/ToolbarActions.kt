package level.game.level_core.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import level.game.level_core.ui.LevelTheme

/**
 * The action icons at the end of a section's top bar: downloads, favourites and, when showFilter
 * is set, search. title names the section in the icons' descriptions.
 */
@Composable
fun ToolbarActions(
    onDownloads: () -> Any?,
    onFavourites: () -> Any?,
    showFilter: Boolean,
    onSearch: () -> Any?,
    title: String
) {
    val tint = LevelTheme.colors.textPrimary
    IconButton(onClick = { onDownloads() }) {
        Icon(Icons.Filled.Download, contentDescription = "$title downloads", tint = tint)
    }
    IconButton(onClick = { onFavourites() }) {
        Icon(Icons.Filled.Favorite, contentDescription = "$title favourites", tint = tint)
    }
    if (showFilter) {
        IconButton(onClick = { onSearch() }) {
            Icon(Icons.Filled.Search, contentDescription = "Search $title", tint = tint)
        }
    }
}
