/*
 * Renders the downloads list for the currently selected category. On each composition it reads the
 * selected category and the categorised downloads from the screen state and builds the list to
 * show. It then hands that list, the padding values and the callbacks to ActivityCategorySection.
 * The "All" category and a single category use different sort comparators. Both unwrap each entry
 * to its downloaded activity.
 */
package level.game.feature_downloads.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * The class holds the layout values and callbacks, and invoke composes the section from them with
 * the item scope it is given.
 */
class DownloadsListContent(
	val state: DownloadsScreenState,
	val horizontalContentPadding: Float,
	val endPadding: Float,
	val topSpacing: Float,
	val bottomSpacing: Float,
	val typography: Typography,
	val onItemClick: (ActivityResponse) -> Unit,
	val filterOptions: List<String>,
	val onActionClick: (DownloadScreenEvents) -> Unit,
	val eventHelper: EventHelper
	
) {
	@Composable
	operator fun invoke(receiver: LazyItemScope) {
		val currentCategory = state.selectedCategory
		val categorizedDownloads = state.downloadedItemCategorised
		
		// "All" merges every category; otherwise only the selected one, newest first
		val filteredDownloads = when (currentCategory) {
			"All" -> categorizedDownloads.values.flatten().sortedWith(newestFirst()).map { it.downloadedActivity }
			else -> categorizedDownloads[currentCategory]?.sortedWith(newestFirstCategory())?.map { it.downloadedActivity } ?: emptyList()
		}
		// onActionClick reaches the section twice: once through a forwarding lambda as
		// onActionClick, and once directly as onDownloadAction. The same filter options serve as
		// the category chips.
		ActivityCategorySection(
			downloads = filteredDownloads,
			horizontalContentPadding = horizontalContentPadding,
			endPadding = endPadding,
			topSpacing = topSpacing,
			bottomSpacing = bottomSpacing,
			typography = typography,
			onItemClick = onItemClick,
			selectedFilter = currentCategory,
			isInDeleteState = state.isInDeleteState,
			categories = filterOptions,
			onActionClick = {
				onActionClick(it)
			},
			eventHelper = eventHelper,
			onDownloadAction = onActionClick
		)
	}
}
