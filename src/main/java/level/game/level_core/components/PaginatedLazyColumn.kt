/*
 * Renders a pull-to-refresh list that asks for the next page when the user scrolls near its end,
 * and shows an error or empty view instead when there are no items. The refresh box wraps a single
 * Box that picks one of three branches from error, items and isRefreshing. In the list branch, a
 * LaunchedEffect watches the list layout through snapshotFlow and calls onLoadMore. The caller
 * owns all paging state (items, isLoadingMore, sortedIndex) and must update it for the trigger to
 * re-arm.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filter

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Identifiable> PaginatedLazyColumn(
    items: List<T>,
    error: String?,
    isRefreshing: Boolean,
    isLoadingMore: Boolean = false,
    sortedIndex: Int = 0,
    listState: LazyListState = rememberLazyListState(),
    emptyState: @Composable () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    modifier: Modifier = Modifier,
    itemContent: @Composable (T) -> Unit,
) {
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxWidth()
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            when {
                // The error view replaces content only when there is nothing to show, so a failed
                // next-page load keeps the loaded items on screen.
                error != null && items.isEmpty() -> {
                    ErrorComposable(
                        error = error,
                        onRetry = onRetry,
                    )
                }

                // While a refresh runs on an empty list, this branch is skipped and the empty
                // LazyColumn shows instead, so the empty state does not flash during loading.
                items.isEmpty() && !isRefreshing -> {
                    emptyState()
                }

                else -> {
                    LazyColumn(
                        state = listState,
                        verticalArrangement = verticalArrangement,
                        horizontalAlignment = horizontalAlignment,
                        contentPadding = contentPadding,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        itemsIndexed(
                            items = items,
                            key = { _, item -> item.id }
                        ) { _, item ->
                            itemContent(item)
                        }

                        // The spinner is an extra trailing item, so its layout index equals
                        // items.size and it can be the last visible item.
                        if (isLoadingMore) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp)
                                        .testTag("pagination_loading_indicator"),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(24.dp),
                                        strokeWidth = 2.dp
                                    )
                                }
                            }
                        }
                    }

                    // The effect always reads the latest list state when it is keyed on this
                    // value.
                    val currentListState = rememberUpdatedState(listState)
                    // The effect restarts when the list state instance, isLoadingMore, the item
                    // count or the sort index changes. The flow then captures fresh values and can fire again if the
                    // list still ends near the viewport after a page arrives.
                    LaunchedEffect(currentListState.value, isLoadingMore, items.size, sortedIndex) {
                        snapshotFlow {
                            val visibleItems = currentListState.value.layoutInfo.visibleItemsInfo

                            // Auto-loading runs only when sortedIndex is 0, so other sort choices
                            // never trigger onLoadMore from scrolling.
                            if (visibleItems.isNotEmpty() &&
                                !isLoadingMore &&
                                items.isNotEmpty() &&
                                sortedIndex == 0) {

                                val lastVisibleIndex = visibleItems.last().index
                                val totalItems = items.size

                                // Load more once the last visible item is close to the end of the list
                                val threshold = 5
                                // With 20 items, a page is requested once the last visible index
                                // reaches 15.
                                lastVisibleIndex >= (totalItems - threshold) ||
                                        (totalItems <= threshold * 2 && lastVisibleIndex >= totalItems - 2)
                            } else {
                                false
                            }
                        }
                            .filter { it }
                            .collect { onLoadMore() }
                    }
                }
            }
        }
    }
}
