/*
 * Fills the sleep screen's lazy list in a fixed order. Three header items come first. Then either
 * the tagged activities appear in rows of two, with a loading or load-more item, or an empty-state
 * item or spinner appears when there are none. A spacer for the navigation bar comes last. It is a
 * function object, so SleepHeaderContent can hold one instance in remember and hand it to
 * LazyColumn as content.
 */
package level.game.feature_sleep.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import level.game.feature_body.presentation.screens.ActivitySectionLambda
import level.game.feature_diary.presentation.DiaryComposableLambda
import level.game.feature_my_subscription.presentation.SubscriptionItemLambda
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import unnamed.MutableIntSetterLambda

class SleepListBuilder(
    private val uiState: SleepUiState,
    private val listState: LazyListState,
    private val isExpanded: Boolean,
    private val onFilterClick: () -> Unit,
    private val itemSpacing: Float,
    private val typography: Typography,
    private val onActivityClick: (ActivityResponse, String, String) -> Unit,
    private val cardHeight: Float,
    private val edgePadding: Float,
    private val cardSpacing: Float,
    private val onItemClick: Function2<*, *, *>,
    private val onCategorySelected: (String) -> Unit,
    private val onFilterSelected: (String) -> Unit,
    private val eventHelper: EventHelper,
    private val categoryIndex: MutableIntState,
    private val showFilter: MutableState<Boolean>,
    private val activityCardBuilder: Function5<*, *, *, *, *, *>,
    private val levelContext: LevelContext,
    private val showFilterSheet: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(receiver1: LazyListScope) {
        // Read once per run, so every item added in this pass sees the same category index.
        val selectedIndex = categoryIndex.intValue
        val searchQuery = uiState.selectedTag
        val filterShown = showFilter.value
        val activityItem = SleepActivityItemLambda(activityCardBuilder, levelContext)
        // Kind 2 expects EventHelper first and the MutableState second, matching this order. The
        // first header item and the filter header both receive this same instance.
        val onFilterSheetChange = SleepEventCallback(2, eventHelper, showFilterSheet)
        val onCategoryIndexChange = MutableIntSetterLambda(categoryIndex, 8)

        receiver1.item {
            DiaryComposableLambda(
                listState,
                uiState,
                itemSpacing,
                typography,
                onCategorySelected,
                eventHelper,
                onActivityClick,
                onFilterSheetChange
            )
        }
        receiver1.item {
            ActivitySectionLambda(
                uiState,
                onActivityClick,
                cardHeight,
                edgePadding,
                eventHelper,
                onFilterSelected,
                activityItem,
                3
            )
        }
        receiver1.item {
            SleepFilterHeaderLambda(
                isExpanded,
                onFilterClick,
                uiState,
                selectedIndex,
                eventHelper,
                onFilterSheetChange,
                onCategoryIndexChange,
                onFilterSelected
            )
        }

        val items = uiState.tagSleepData
        val isLoading = uiState.isTagSleepLoading

        // There are three cases: activities present, none and not loading, or none and still
        // loading. The first case adds at most one of the spinner or the load-more item, because
        // the load-more check requires that nothing is loading.
        if (items.isNotEmpty()) {
            // Activities are shown two per row
            items.chunked(2).forEach { rowItems ->
                receiver1.item {
                    // rowItems holds two activities, or one for the last row of an odd count. For
                    // example, five activities give rows of 2, 2 and 1, so three list items.
                    SubscriptionItemLambda(
                        rowItems,
                        uiState,
                        onActivityClick,
                        selectedIndex,
                        cardHeight,
                        cardSpacing
                    )
                }
            }

            if (isLoading) {
                receiver1.item {
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }

            // Offers more only when pages remain and no load is running. For example, page 2 of 5
            // while idle shows it; page 5 of 5, or any page while loading, does not.
            if (uiState.tagSleepCurrentPage < uiState.tagSleepTotalPages && !isLoading) {
                receiver1.item {
                    SleepScreenLambda(
                        onFilterSelected,
                        0,
                        uiState
                    )
                }
            }
        } else if (!isLoading) {
            // Reached only when there are no activities and none are loading.
            receiver1.item {
                SleepScreenLambda(
                    onFilterSelected,
                    1,
                    eventHelper
                )
            }
        } else {
            // There are no activities yet and a load is running, so the spinner takes the place of
            // the empty state.
            receiver1.item {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }

        // Added last, so the list ends with room for the navigation bar inset.
        receiver1.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
