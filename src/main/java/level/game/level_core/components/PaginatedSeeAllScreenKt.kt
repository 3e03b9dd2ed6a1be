/*
 * Shows a paged "see all" list of activity cards. PaginatedSeeAllScreen sizes the cards from the
 * level context, draws nothing while the first page is loading with no data, and otherwise wraps
 * PaginatedSeeAllUI in a ScreenScaffold. PaginatedSeeAllUI draws a row of sorting chips above
 * two-column rows of cards. It watches the scroll position and calls onLoadMore near the end of
 * the list. Both composables only read PaginatedSeeAllState, so the caller must update it after a
 * sort or a load for the screen to change.
 */
@file:JvmName("PaginatedSeeAllScreenKt")

package level.game.level_core.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.use_cases.SortingOption
import unnamed.LocalLevelContext

/**
 * Entry composable for the screen; sorting, clicks and paging are all passed up to the caller
 * through the lambdas.
 */
@Composable
fun PaginatedSeeAllScreen(
    eventHelper: EventHelper,
    title: String,
    state: PaginatedSeeAllState,
    sortActivities: (SortingOption) -> Unit,
    onActivityClicked: (ActivityResponse, isOffering: Boolean, wasItemLocked: Boolean) -> Unit,
    onBack: () -> Unit,
    onLoadMore: () -> Unit,
) {
    // System back and the scaffold's back tap both call the same onBack.
    BackHandler(onBack = onBack)
    val context = LocalLevelContext.current
    // The height is getWidthFor applied to the minimum banner height, then scaled by 1.05; the
    // result goes on as cardHeight.
    val height =
        getWidthFor(
            context.minBannerHeight,
            ActivityCardType.VERTICAL_CARD,
        ) * 1.05f
    // The width is getHeightFor applied to the maximum banner height; it goes on as cardWidth.
    val width =
        getHeightFor(
            context.maxBannerHeight,
            ActivityCardType.VERTICAL_CARD,
        )

    Box(
        modifier = Modifier,
    ) {
        // Both conditions must hold for the blank state, so a load that runs while activities are
        // already present keeps the current list on screen.
        if (state.isLoading && state.sortedActivities.isEmpty()) {
            // Nothing is drawn while the first page is loading
        } else {
            Box(modifier = Modifier) {
                level.game.level_core.components.ScreenScaffold(
                    backTint = LevelTheme.colors.backgroundColor,
                    title = {
                        Text(
                            text = title,
                            textAlign = TextAlign.Center,
                        )
                    },
                    topBackgroundColor = LevelTheme.colors.headerBackground,
                    contentBackgroundColor = LevelTheme.colors.backgroundColor,
                    onBackTap = onBack,
                    extraHorizontalScreenPadding = 0.dp,
                    content = {
                        PaginatedSeeAllUI(
                            eventHelper,
                            state.sortedActivities,
                            state,
                            width,
                            height,
                            sortActivities,
                            onActivityClicked,
                            onLoadMore,
                        )
                    },
                )
            }
        }
    }
}

/**
 * Renders the sort chips and the card grid, and asks for the next page when the user scrolls near
 * the end of the list.
 */
@Composable
fun PaginatedSeeAllUI(
    eventHelper: EventHelper,
    activities: List<ActivityResponse>,
    state: PaginatedSeeAllState,
    cardWidth: Dp,
    cardHeight: Dp,
    onSortSelected: (SortingOption) -> Unit,
    onActivityClicked: (ActivityResponse, isOffering: Boolean, wasItemLocked: Boolean) -> Unit,
    onLoadMore: () -> Unit,
) {
    // listState is the LaunchedEffect key, so the scroll watcher starts once and is not restarted
    // on recomposition.
    val listState = rememberLazyListState()
    // The collector below outlives recompositions, so it reads the latest state through this.
    val currentState by rememberUpdatedState(state)

    // Check if the user is close to the end of the list
    LaunchedEffect(listState) {
        // snapshotFlow re-reads the layout info whenever it changes and emits only when the pair
        // differs from the previous one.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            // totalItems includes the sort-chip row, so it is the number of card rows plus one.
            val totalItems = layoutInfo.totalItemsCount
            // With no visible items, the index falls back to 0.
            val lastVisibleItemIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleItemIndex to totalItems
        }
            .collect { (lastVisibleItemIndex, totalItems) ->
                if (currentState.canLoadMore && !currentState.isLoadingMore && lastVisibleItemIndex >= (totalItems - 4) && totalItems > 0) {
                    // For example, with 20 activities there are 10 card rows plus the chip row, so
                    // totalItems is 11. Loading triggers once the last visible index reaches 7.
                    // The isLoadingMore check keeps further scroll emissions from asking again
                    // while a page is in flight.
                    onLoadMore()
                }
            }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Lazy list for scrolling activities
        LazyColumn(
            modifier = Modifier,
            state = listState, // Attach the listState to LazyColumn
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = {
                val chunkedActivities = activities.chunked(2)

                item {
                    LazyRow {
                        // Each chip is keyed by the enum name, so a chip keeps its identity when
                        // the selection changes.
                        items(SortingOption.entries, key = { it.name }) { option ->
                            val isSelected = option == state.selectedSortingOption
                            // The click logs an analytics event first and then forwards the chosen
                            // option for sorting.
                            SortingOptionChip(
                                isSelected = isSelected,
                                option = option,
                                onClick = {
                                    eventHelper.buttonClickedEvent("Sorting Option", "See All", option.label)
                                    onSortSelected(option)
                                },
                            )
                        }
                    }
                }

                items(chunkedActivities) { item ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Cards of this row
                        for (activity in item) {
                            // A click from this list always reports isOffering and wasItemLocked
                            // as false.
                            ActivityCard(
                                { onActivityClicked(it, false, false) },
                                cardWidth,
                                cardHeight,
                                activity,
                                title = "See All",
                                subtitle = state.title
                            )
                        }

                        // Fills the empty slot of an incomplete row
                        if (item.size < 2) {
                            // In the last row of an odd-length list, this spacer takes up the free
                            // width, so the single card stays at the start of the row.
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        )
        // Adds space below the list.
        MediumSpacer()
    }
}
