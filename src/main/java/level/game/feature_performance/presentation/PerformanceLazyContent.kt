/*
 * Builds the performance screen's lazy list content. Each call adds two items: first a section
 * built from the header height, typography and expanded state, then a header item that receives
 * nearly every other constructor value. The class only holds the screen's state, callbacks and
 * data and hands them on. The same expandedState instance goes to both items, so a change made
 * through either one is seen by the other and by whoever created the state.
 */
package level.game.feature_performance.presentation

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

import level.game.feature_performance.events.PerformanceEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.LeagueResponse

class PerformanceLazyContent(
    private val headerHeight: Float,
    private val typography: Typography,
    private val expandedState: MutableState<Boolean>,
    private val viewModel: PerformanceViewModel,
    private val onEvent: (PerformanceEvents) -> Unit,
    private val leagueResponse: LeagueResponse?,
    private val eventHelper: EventHelper,
    private val profileName: String,
    private val streakDays: Int,
    private val onShare: (String) -> Unit,
    private val shareSheetContent: (colors: Any, elevation: Any) -> Unit,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val levelContext: LevelContext,
    private val context: Context,
    private val items: List<String>,
    private val shareOptions: List<String>,
    private val columnCount: Int,
    private val rowCount: Int,
    private val activityItems: List<String>,
    private val title: String,
    private val subtitle: String,
    private val sheetVisible: MutableState<Boolean>,
    private val dialogVisible: MutableState<Boolean>,
    private val loading: MutableState<Boolean>
) : (LazyListScope, PaddingValues) -> Unit {
    override fun invoke(lazyListScope: LazyListScope, value: PaddingValues) {
        // The section item is added before the header, so it sits first in the list.
        val sectionLambda = PerformanceSectionLambda(headerHeight, typography, expandedState, 1)
        // The item content lambda has LazyItemScope as its receiver, and that scope is what gets
        // passed on.
        lazyListScope.item(content = { sectionLambda.invoke(this) })
        // These arguments are positional, so their order must match the header item's constructor.
        // Note that expandedState goes after subtitle here, although it is third in this class.
        val headerItem = PerformanceHeaderItem(viewModel, typography, onEvent, leagueResponse, eventHelper, profileName, streakDays, onShare, shareSheetContent, scope, listState, levelContext, context, items, shareOptions, columnCount, rowCount, activityItems, title, subtitle, expandedState, sheetVisible, dialogVisible, loading)
        lazyListScope.item(content = { headerItem.invoke(this) })
    }
}
