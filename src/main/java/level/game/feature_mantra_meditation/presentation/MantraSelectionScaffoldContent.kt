/*
 * Adds the mantra selection screen to a lazy list as two items: the selection content built by
 * MantraSelectionItem, followed by an extra inset item that always comes last. The function only
 * maps its own parameters onto MantraSelectionItem's parameter names, sharing the three
 * MutableIntState row holders with it.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

fun LazyListScope.MantraSelectionScaffoldContent(onMantraSelected: (Int) -> Unit, screenType: Int, mantras: List<MantraData>, stats: MantraStats, onMantraEdited: (Int, Int) -> Unit, onAddMantra: () -> Unit, onShareClick: () -> Unit, levelContext: LevelContext, onMantraDeleted: (Int) -> Unit, eventHelper: EventHelper, topPadding: Int, onPlayClick: (Int) -> Unit, showHints: (Int) -> Unit, onRefreshClick: () -> Unit, isTooltipVisible: Boolean, onDismissTooltip: () -> Unit, scope: CoroutineScope, state: LazyListState, rowHeight: Int, expandedRow: MutableIntState, selectedRow: MutableIntState, draggedRow: MutableIntState) {
    item {
        // Several values go to differently named parameters: screenType becomes selectedPosition,
        // topPadding becomes visibleCount, rowHeight becomes stepIndex and onMantraDeleted becomes
        // onProgress. MantraSelectionItem returns a function, which is then applied to this item
        // scope.
        MantraSelectionItem(onItemSelected = onMantraSelected,
            selectedPosition = screenType,
            mantras = mantras,
            stats = stats,
            onRecordChange = onMantraEdited,
            onStart = onAddMantra,
            onFinish = onShareClick,
            levelContext = levelContext,
            onProgress = onMantraDeleted,
            eventHelper = eventHelper,
            visibleCount = topPadding,
            onPlay = onPlayClick,
            onPause = showHints,
            onReset = onRefreshClick,
            isActive = isTooltipVisible,
            onComplete = onDismissTooltip,
            scope = scope,
            listState = state,
            stepIndex = rowHeight,
            expandedIndex = expandedRow,
            currentIndex = selectedRow,
            listIndex = draggedRow)(this)
    }
    item { ExtraContentInsetItem() }
}
