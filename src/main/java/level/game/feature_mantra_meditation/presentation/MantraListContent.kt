/*
 * Builds the mantra screen's lazy list from a MantraScreenState, implementing the (LazyListScope,
 * PaddingValues) function type so an instance can be passed wherever list content is expected.
 * invoke emits, in order, the category row, a spacer, one row per mantra in the selected category,
 * an empty-state text for "My Mantras" when it has none, and a closing spacer. Row drawing is
 * handed to MantraCategoryItems, which receives the unfiltered list with the same category and
 * repeats this file's filter itself. Because both sides filter alike, the row count sized here and
 * the positions resolved there stay in step.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MantraListContent(
    val screenState: MantraScreenState,
    val levelContext: LevelContext,
    val selectCategory: (String) -> Unit,
    val verticalPadding: Float,
    val horizontalPadding: Float,
    val eventHelper: EventHelper,
    val deleteMantra: (ActivityResponse) -> Unit,
    val onActivityClicked: (ActivityResponse) -> Unit,
    val checkFavorite: (ActivityResponse) -> Unit,
    val toggleFavorite: (ActivityResponse) -> Unit,
    val downloadClicked: (ActivityResponse) -> Unit,
    val deleteDownloadedMantra: (ActivityResponse) -> Unit,
    val shareClicked: (ActivityResponse) -> Unit,
) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(listScope : LazyListScope, paddingValues: PaddingValues) {
        val favoriteMap = screenState.favoriteMap
        val downloadMap = screenState.downloadMap
        val mantraCategory = screenState.mantraCategories
        val selectedCategory = screenState.selectedCategory
        val mantras = screenState.mantraData

        listScope.apply {

            item {
                MantraCategoryRow(
                    categoryList = mantraCategory,
                    selectedCategory = selectedCategory,
                    eventHelper = eventHelper,
                    selectCategory = selectCategory,
                )
            }

            item {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Must match the filter inside MantraCategoryItems.Item: with 5 mantras, 2 of them in
            // "Chants" and "Chants" selected, itemCount is 2 and indices 0 and 1 resolve to those
            // two.
            val filteredMantras = mantras?.filter {
                selectedCategory == "All" || it.data?.category == selectedCategory
            }
            // A null mantra list yields zero rows.
            val itemCount = filteredMantras?.size ?: 0

            val mantraItems = MantraCategoryItems(
                mantras = mantras,
                selectedCategory = selectedCategory,
                favoriteMap = favoriteMap,
                downloadMap = downloadMap,
                onActivityClicked = onActivityClicked,
                horizontalPadding = horizontalPadding,
                verticalPadding = verticalPadding,
                eventHelper = eventHelper,
                downloadClicked = downloadClicked,
                deleteDownloadedMantra = deleteDownloadedMantra,
                toggleFavorite = toggleFavorite,
                shareClicked = shareClicked,
                checkFavorite = checkFavorite,
                levelContext  = levelContext,
                deleteMantra = deleteMantra,
            )

            // with(mantraItems) brings the Item extension into scope, so each index is drawn by
            // that one shared holder.
            items(itemCount) { index -> with(mantraItems) { Item(index) } }
            // Shown only for "My Mantras" with a non-null list holding no mantra of that category;
            // for a null list `?.isEmpty() == true` is false, so no text appears.
            if(selectedCategory=="My Mantras" && mantras?.filter { it.data?.category==selectedCategory }?.isEmpty() == true)
                item {
                    Text(text = "No mantras added yet")
                }
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

    }
}
