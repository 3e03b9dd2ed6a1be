/*
 * Builds the downloads screen's lazy list as a function that takes a LazyListScope and
 * PaddingValues. On each call it captures the screen state, the selected activities and the
 * selection count once. It then adds items in order: a status-bar spacer, the multi-select delete
 * header, and then either an empty-state item or the categorized list followed by a navigation-bar
 * spacer. Clicks and screen events pass straight out through onActivityClick and onEvent.
 */
package level.game.feature_downloads.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import unnamed.MultiScreenComposableLambda

class DownloadsScreenContent(
    private val screenState: DownloadsScreenState,
    extraPadding: Float,
    private val typography: Typography,
    private val onBackClick: () -> Unit,
    private val onEvent: (DownloadScreenEvents) -> Unit,
    private val paddingStart: Float,
    private val paddingEnd: Float,
    private val onActivityClick: (ActivityResponse) -> Unit,
    private val paddingTop: Float,
    private val paddingBottom: Float,
    private val items: List<String>,
    private val eventHelper: EventHelper,
    private val selectedItems: MutableState<List<ActivityResponse>>,
    private val selectedCount: MutableIntState
) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(
        lazyListScope: LazyListScope,
        paddingValue: PaddingValues
    ) {
        val screenStateX = screenState
        // toList makes a new list, so the header's items work from the selection as it was when
        // invoke ran. Later edits to selectedItems reach them only when invoke runs again.
        val selectedItemsX = selectedItems.value.toList()
        val selectedCountX = selectedCount.intValue
        lazyListScope.item {
            Spacer(modifier = Modifier.statusBarsPadding())
        }
        lazyListScope.item {
            MultiScreenComposableLambda(
                selectedCountX,
                selectedItemsX,
                onEvent,
                eventHelper
            )  //for Multiselect-Delete
        }
        // An empty category map produces three items: the status spacer, the header and the
        // empty-state content. For example, after every download has been deleted, the map is
        // empty and no navigation-bar spacer is added.
        if (screenStateX.downloadedItemCategorised.isEmpty()) {
            lazyListScope.item {
                DownloadsItemContent(typography, 0)(this, currentComposer, 0)
            }
        } else {
            lazyListScope.item {
                DownloadsListContent(
                    screenStateX,
                    paddingStart,
                    paddingEnd,
                    paddingTop,
                    paddingBottom,
                    typography,
                    onItemClick = { activityResponse ->
                        onActivityClick(activityResponse)
                    },
                    items,
                    onEvent,
                    eventHelper
                )(this)
            }
            // This bottom spacer is added only in the non-empty branch, after the list.
            lazyListScope.item {
                Spacer(modifier = Modifier.navigationBarsPadding())
            }

        }
    }
}
