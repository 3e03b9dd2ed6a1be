package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import level.game.feature_mantra_meditation.domain.MantraData
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * Emits exactly two lazy items: the whole selection UI as a single item, then the content inset.
 * Every argument is forwarded to MantraSelectionItem unchanged, including the shared row states
 * (expanded, selected, dragged).
 */
fun LazyListScope.MantraSelectionScaffoldContent(onMantraSelected: (Int) -> Unit, screenType: Int, mantras: List<MantraData>, stats: MantraStats, onMantraEdited: (Int, String) -> Unit, onAddMantra: () -> Unit, onShareClick: () -> Unit, levelContext: LevelContext, onMantraDeleted: (Int) -> Unit, eventHelper: EventHelper, topPadding: Int, onPlayClick: (MantraData) -> Unit, showHints: (Int) -> Unit, onRefreshClick: () -> Unit, isTooltipVisible: Boolean, onDismissTooltip: () -> Unit, scope: CoroutineScope, state: LazyListState, rowHeight: Int, expandedRow: MutableIntState, selectedRow: MutableIntState, draggedRow: MutableIntState) {
    item {
        MantraSelectionItem(onMantraSelected = onMantraSelected,
            screenType = screenType,
            mantras = mantras,
            stats = stats,
            onMantraEdited = onMantraEdited,
            onAddMantra = onAddMantra,
            onShareClick = onShareClick,
            levelContext = levelContext,
            onMantraDeleted = onMantraDeleted,
            eventHelper = eventHelper,
            topPadding = topPadding,
            onPlayClick = onPlayClick,
            showHints = showHints,
            onRefreshClick = onRefreshClick,
            isTooltipVisible = isTooltipVisible,
            onDismissTooltip = onDismissTooltip,
            scope = scope,
            state = state,
            rowHeight = rowHeight,
            expandedRow = expandedRow,
            selectedRow = selectedRow,
            draggedRow = draggedRow)
    }
    // Always the last item, so the inset follows the selection content.
    item { ExtraContentInsetItem() }
}
