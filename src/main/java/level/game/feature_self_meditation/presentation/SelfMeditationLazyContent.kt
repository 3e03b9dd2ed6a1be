/*
 * Adds rows to a lazy list for three sections. Meditation durations and sleep entries each become
 * one DurationSection per item, and clicks go to a shared dialog state or to caller lambdas. Blogs
 * become a header, rows of two, an optional loading row and a trailing button, in that order.
 */
package level.game.feature_self_meditation.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import level.game.feature_sleep.presentation.SleepUiState
import level.game.level_core.components.PaginatedSeeAllState
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelColors

/**
 * Each element of items must be a LifeSpanData, or the cast inside the item block throws; a row is
 * selected when its index equals selectedItem.
 */
fun LazyListScope.selfMeditationLazyContent(
    items: List<Any>,
    itemSpacing: Dp,
    contentPadding: Dp,
    getSleepPodcastData: (LifeSpanData, Int) -> DataInfo,
    selectedItem: MutableIntState,
    dialogStatus: MutableState<DialogStatus>,
    colors: LevelColors
){
    items(items.size) { currentIndex ->
        val isSelected = selectedItem.intValue == currentIndex
        // getSleepPodcastData runs on every composition of the row, gets the element and its
        // index, and its result feeds the section.
        val dataInfo = getSleepPodcastData(items[currentIndex] as LifeSpanData, currentIndex)

        // A see-more tap opens the dialog by writing a new DialogStatus that holds this row's
        // index, so the dialog knows which row was tapped.
        DurationSection(
            index = currentIndex,
            totalLength = items.size,
            dataInfo = dataInfo,
            selectedText = stringResource(id = R.string.download_and_listen),
            unSelectedText = stringResource(id = R.string.download_and_listen),
            isSelected = isSelected,
            surfaceColor = colors.surface,
            itemSpacing = itemSpacing,
            horizontalContentPadding = contentPadding,
            seeMoreDialogClick = {
                dialogStatus.value = DialogStatus(
                    isOpen = true,
                    selectedIndex = currentIndex
                )
            },
            modifier = Modifier.fillMaxWidth()
        )
    }
}
/**
 * Every shown entry gets the same isOpen flag from sleepUiState, and a click passes the tapped
 * DataInfo back to the caller with eventHelper and the current state.
 */
fun LazyListScope.selfMeditationSleepLazyContent(
    sleepData: List<DataInfo>,
    sleepUiState: SleepUiState,
    onItemClick: (DataInfo, EventHelper, SleepUiState) -> Unit,
    itemSpacing: Dp,
    contentPadding: Dp,
    eventHelper: EventHelper,
    onSeeMoreClick: (DataInfo) -> Unit
) {
        // Only the first four entries are shown in the row
        val data = sleepData.take(4)
        items(data) { dataInfo ->
            DurationSection(
                dataInfo = dataInfo,
                selectedText = stringResource(id = R.string.download_and_listen),
                unSelectedText = stringResource(id = R.string.download_and_listen),
                isOpen = sleepUiState.dialogStatus.isOpen,
                itemSpacing = itemSpacing,
                horizontalContentPadding = contentPadding,
                seeMoreDialogClick = { onSeeMoreClick(dataInfo) },
                onItemClick = { onItemClick(dataInfo, eventHelper, sleepUiState) },
                modifier = Modifier.fillMaxWidth()
            )
        }
}
fun LazyListScope.blogsLazyContent(
    blogs: List<Any>,
    paginatedState: PaginatedSeeAllState,
    eventHelper: EventHelper,
    onEvent: (Any) -> Unit,
    itemContent: @Composable (Any) -> Unit,
    itemSpacing: Dp,
    contentPadding: Dp
) {
    item {
        SeeAllHeader(
            state = paginatedState,
            eventHelper = eventHelper,
            onEvent = onEvent
        )
    }

    // Two items per row
    val gridData = blogs.chunked(2)
    // For example, five blogs give three rows: two full pairs and a last row holding one blog.
    items(gridData) { row ->
        HelpingSection(
            modifier = Modifier.fillMaxWidth(),
            list = row,
            itemContent = itemContent,
            itemSpacing = itemSpacing,
            horizontalContentPadding = contentPadding,
            state = paginatedState
        )
    }

    // The loading row is added only while more pages are being fetched, so it sits after the grid
    // and before the button.
    if (paginatedState.isLoadingMore) {
        item {
            LoadingContent(loadingModifier = Modifier.fillMaxWidth())
        }
    }

    item {
        SeeMoreButton(modifier = Modifier.fillMaxWidth())
    }
}
