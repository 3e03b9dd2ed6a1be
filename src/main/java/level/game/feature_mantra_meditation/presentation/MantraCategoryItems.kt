/*
 * Renders one row of the mantra list inside a lazy list. The holder captures the mantra list, the
 * active category, favorite and download lookups by mantra id, and the action callbacks, and
 * MantraListContent calls its Item extension once per index. Item re-filters the list by category
 * on every call, so the index it receives counts positions in the filtered list, not the raw one.
 * The chosen mantra's favorite flag and download progress go to ActivityCard with the callbacks,
 * and a spacer follows. The "My Mantras" category hides the favorite toggle and builds a Delete
 * menu entry.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelContext
import level.game.level_core.components.ListItemSpacer
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MantraCategoryItems(
    val mantras: List<MantraData>?,
    val selectedCategory: String,
    val favoriteMap: Map<Int, Boolean>,
    val downloadMap: Map<Int, DownloadProgress>,
    val onActivityClicked: (ActivityResponse) -> Unit,
    val horizontalPadding: Float,
    val verticalPadding: Float,
    val eventHelper: EventHelper,
    val downloadClicked: (ActivityResponse) -> Unit,
    val deleteDownloadedMantra: (ActivityResponse) -> Unit,
    val toggleFavorite: (ActivityResponse) -> Unit,
    val shareClicked: (ActivityResponse) -> Unit,
    val checkFavorite: (ActivityResponse) -> Unit,
    val levelContext: LevelContext,
    val deleteMantra: (ActivityResponse) -> Unit,
)  {
    /**
     * Emits nothing, not even the spacer, when the list is null, the index is past the filtered
     * end or the entry has no data; e.g. categories [A, B, A] with "A" selected map index 1 to the
     * third mantra.
     */
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // "All" keeps every mantra, any other category keeps only its own
        val mantraItems =
            mantras?.filter { selectedCategory == "All" || it.data?.category == selectedCategory }
                ?: return
        // getOrNull turns an out-of-range index into null instead of throwing.
        val mantra = mantraItems.getOrNull(index)

        val data = mantra?.data ?: return
        // An id missing from favoriteMap counts as not favorite, and one missing from downloadMap
        // counts as NotDownloaded.
        val isFavorite = favoriteMap[data.id] ?: false
        val progress = downloadMap[data.id] ?: DownloadProgress.NotDownloaded

        ActivityCard(
            isFavorite = isFavorite,
            onActivityClick = onActivityClicked,
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            activityResponse = data,
            typography = MaterialTheme.typography,
            subHeading = data.categoryId ?: 0,
            showDropDown = selectedCategory != "My Mantras",
            onDropDownClick = {

            },
            eventHelper = eventHelper,
            screenName = "Digi Mala List",
            downloadClicked = { downloadClicked(data) },
            deleteClicked = { deleteDownloadedMantra(it) },
            favClicked = { toggleFavorite(it) },
            shareClicked = { shareClicked(it) },
            downloadProgress = progress,
            isFavoriteVisible = selectedCategory != "My Mantras",
            showDescription = true,
            favoriteClicked = { checkFavorite(data) },
            dropDownContent = {
                if (selectedCategory == "My Mantras") {
                    // Built only in "My Mantras", and it deletes this row's mantra through
                    // deleteMantra.
                    DropdownMenuItem(
                        text = { Text(text = "Delete") },
                        onClick = { deleteMantra(data) },
                    )
                }
            },
        )
        // Reached only when a card was emitted, so skipped rows leave no gap.
        ListItemSpacer()
    }
}
