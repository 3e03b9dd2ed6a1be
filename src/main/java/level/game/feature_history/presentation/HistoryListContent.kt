/*
 * Fills a lazy list with the history screen: a lazy item per history entry, each drawn by a
 * HistoryItemContent, or a single empty-history item, and then a trailing spacer.
 */
package level.game.feature_history.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import level.game.level_core.components.LevelContext
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.constants.DownloadProgress

class HistoryListContent(
    val screenState: HistoryScreenState,
    val expandedMap: Map<Int, Boolean>,
    val progressMap: Map<Int, DownloadProgress>,
    val onItemClick: (ActivityResponse) -> Unit,
    val cardWidth: Float,
    val spacing: Float,
    val typography: Typography,
    val eventHelper: EventHelper,
    val onAction: (Any?, Any?, Any?) -> Unit,
    val context: Context,
    val levelContext: LevelContext,
    val onRetry: () -> Unit,
    val onDelete: (ActivityResponse) -> Unit,
    val onShare: (ActivityResponse) -> Unit,
    val onOpen: (Context, ActivityResponse) -> Unit,
    val onSelect: (ActivityResponse) -> Unit
) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {

        // With no history items, a single empty-history item is shown instead.
        if (screenState.historyItems.isEmpty()) {
            scope.item {
                EmptyHistoryContent(typography)
            }
        } else {
            // Each HistoryItemContent is built while the list is declared and captured by its item
            // lambda, which runs only when the item is composed.
            screenState.historyItems.forEach { item ->
                val itemContent = HistoryItemContent(
                    item,
                    screenState,
                    expandedMap,
                    progressMap,
                    onItemClick,
                    cardWidth,
                    spacing,
                    typography,
                    eventHelper,
                    onAction,
                    context,
                    levelContext,
                    onRetry,
                    onDelete,
                    onShare,
                    onOpen,
                    onSelect
                )
                // Keyed by completedAt, so every history item needs a distinct completedAt; two
                // items with the same key are rejected by the lazy list.
                scope.item(key = item.completedAt) {
                    itemContent(this)
                }
            }
        }


        // Added in both branches, so the list ends with a spacer even after the empty-history
        // item.
        scope.item {
            SmallSpacer2()
        }
    }

}
