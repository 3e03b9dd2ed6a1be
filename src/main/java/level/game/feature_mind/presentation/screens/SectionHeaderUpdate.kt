/*
 * Lays out the filtered meditation screen as a lazy list: the returned function adds items to the
 * given scope in a fixed order, so the call order is the on-screen order. A highlight and search
 * item always leads and a footer always ends the list. Between them comes either one empty-state
 * item or the filter results, coach row, filter sections, coach list and recommendations.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import level.game.feature_festival.presentation.FestivalItemContent
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import unnamed.ComposeSlotRenderer

fun SectionHeaderUpdate(
    filterState: FilterState,
    headerPadding: Float,
    filterHorizontalPadding: Float,
    filterVerticalPadding: Float,
    coachItemSpacing: Float,
    coachItemSize: Float,
    onCoachClick: (Any?, Any?) -> Unit,
    onActivityClick: (Any?, Any?) -> Unit,
    onFilterClick: (Any?, Any?) -> Unit,
    shouldShowHighlights: Boolean,
    highlightsActionHandler: (Any?) -> Unit,
    stickyIndex: MutableState<Int>,
    pagerState: MutableState<Int>,
    meditationScreenEvents: (MeditationScreenEvents) -> Unit,
) = { scope: LazyListScope, insets: PaddingValues ->
    val coaches = filterState.coaches
    val onFilterDismiss = FilterCallbackHandler(0, stickyIndex, pagerState)
    val onScreenEvent = ScreenEventEmitter(6, meditationScreenEvents)
    scope.item(
        content = HighlightSearchContent(filterState, headerPadding, onActivityClick, 0),
    )
    val response = filterState.filteredMeditationResponse
    val appliedFilters = filterState.appliedFilters
    if ((response?.data.isNullOrEmpty() && response?.recommendation.isNullOrEmpty())) {
        // This branch is also reached when the response is null, since both safe calls yield null
        // and isNullOrEmpty treats null as empty; this single item then replaces every result
        // section.
        scope.item(content = filterContentType.emptyStateItem)
    } else {
        scope.item(
            content = FestivalItemContent(
                shouldShowHighlights,
                highlightsActionHandler,
                filterState,
                onScreenEvent,
                onFilterDismiss
            ),
        )
        scope.item(content = filterContentType.afterFilterBarItem)
        // With a coach filter applied, the coach item shows here instead of the coach list further
        // down, so the two branches never both run.
        if (appliedFilters.containsKey("coach")) {
            scope.item(
                content = MindScreenItemContent(2, filterState, onCoachClick),
            )
            scope.item(content = filterContentType.afterCoachFilterItem)
        }

        // The two FilterSectionItem calls differ only in their last argument, 0 then 1, with a
        // separator item between them.
        scope.item(
            content = FilterSectionItem(filterState, onFilterClick, onActivityClick, filterHorizontalPadding, filterVerticalPadding, 0),
        )
        scope.item(content = filterContentType.betweenFilterSectionsItem)
        scope.item(
            content = FilterSectionItem(filterState, onFilterClick, onActivityClick, filterHorizontalPadding, filterVerticalPadding, 1),
        )

        // The coach list shows only when there are coaches and no "coach" filter is applied.
        if (coaches.isNotEmpty() && !appliedFilters.containsKey("coach")) {
            scope.item(
                content = ComposeSlotRenderer(filterState, 9),
            )
            scope.item(content = filterContentType.afterCoachTitleItem)

            scope.item(
                content = SpacedItemContent(coachItemSize, coaches, coachItemSpacing, onCoachClick, 0),
            )
            scope.item(content = filterContentType.afterCoachListItem)
        }
        // takeIf skips an empty recommendation list, so no items are added. Otherwise one item is
        // added per recommendation, without keys, so items are identified by position.
        response?.recommendation?.takeIf { it.isNotEmpty() }?.let {
            scope.items(
                count = it.size,
                contentType = { null },
                itemContent = FilterRecommendationItem(
                    it,
                    filterState,
                    onFilterClick,
                    onActivityClick,
                    filterHorizontalPadding,
                    filterVerticalPadding
                ),
            )
        }
    }
    scope.item(content = filterContentType.footerItem)
}
