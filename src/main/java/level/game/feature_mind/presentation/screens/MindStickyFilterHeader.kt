/*
 * Draws the filter header that sticks to the top of the list: it pads its top by an animated
 * amount driven by a flag derived from the list's scroll state, then lays out a category filter
 * row. The row's options are "All", then category names from filter group 6, then tag names from
 * group 3. Which entries appear depends on whether the user is on the free tier. The button title
 * is either the filter count or the name of a single chosen option, and the row's callbacks are
 * remembered so they stay stable across recompositions.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.feature_create_playlist.presentation.ListStateCalculation
import level.game.feature_create_playlist.presentation.components.DispatchingThunk
import level.game.feature_journey.presentation.JourneyCallback
import level.game.feature_mantra_meditation.presentation.MantraMeditationCallback
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.components.CategoryFilterRow
import level.game.level_core.components.LevelUserType
import level.game.level_core.components.SmallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

class MindStickyFilterHeader(
    val listState: LazyListState,
    val screenStates: MeditationMainScreenStates,
    val mantraActions: MantraMeditationCallback,
    val eventHelper: EventHelper,
    val journeyActions: JourneyCallback,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // derivedStateOf recomposes readers only when the derived value changes, not on every
        // scroll frame. The remember has no keys, so it keeps the listState from first composition
        // even if a different one is passed later.
        val showStickyHeader = remember {
            derivedStateOf(ListStateCalculation(listState, 3))
        }
        // Offset covering the status bar plus 56dp
        val topOffset = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 56.dp
        // When the flag is true, the header's top padding moves to the status-bar inset plus 56dp,
        // and back to 0 otherwise, over 300ms. The cast to Boolean throws if the derived value is
        // anything else.
        val filterPadding by animateDpAsState(
            targetValue = if (showStickyHeader.value as Boolean) topOffset else 0.dp,
            animationSpec = tween(300, easing = FastOutSlowInEasing),
            label = "filterPaddingAnimation"
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LevelTheme.colors.background,
                    RectangleShape
                )
                .padding(top = filterPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SmallSpacer()
            val levelContext = LocalLevelContext.current
            val isFree = levelContext.userType.value == LevelUserType.FREE
            // A missing group yields an empty list. For example, category names ["All", "Free",
            // "Yoga"] become ["Yoga"] for a paid user and ["Free", "Yoga"] for a free one. An
            // empty name falls back to the title, and "All" is always dropped because it is added
            // once at the front.
            val categoryData = screenStates.filters.find { it.id == 6 }
            val tagData = screenStates.filters.find { it.id == 3 }
            // Extract and process the category list
            val categoryList = categoryData?.data
                ?.map { it.name.ifEmpty { it.title } }
                ?.filterNot { it.equals("All", ignoreCase = true) }
                ?.filterNot { !isFree && it.equals("Free", ignoreCase = true) }
                ?: emptyList()
            // Extract the tag list
            val tagList = tagData?.data
                ?.map { it.name.ifEmpty { it.title } }
                ?: emptyList()
            // Merge category and tag lists
            val filterList = listOf("All") + categoryList + tagList
            // Worked cases: {1→7, 4→1} and {1→7, 3→2} both show the title of option 7 in option
            // group 1. {1→7, 4→2} and {1→7} show "Filters (2)" and "Filters (1)". If option 7 is
            // not found, the count text is used instead.
            val selectedFilters = screenStates.selectedFilters
            val filterCount = selectedFilters.size
            // For this selection the title is the chosen option of filter 1, otherwise the filter count
            val title = if ((selectedFilters[4] == 1 || !selectedFilters.containsKey(4)) &&
                filterCount == 2 && selectedFilters.containsKey(1)
            ) {
                val selectedId = selectedFilters[1]
                screenStates.filterOptions.find { it.id == 1 }
                    ?.data
                    ?.find { it.id == selectedId }
                    ?.title
                    ?: "Filters ($filterCount)"
            } else {
                "Filters ($filterCount)"
            }
            // Used when no category is selected, so free users start on "Free" and others on
            // "All".
            val defaultCategory = if (isFree) "Free" else "All"
            // Each handler passed here is wrapped in remember with the values it captures as keys,
            // so it is rebuilt only when those values change.
            CategoryFilterRow(
                0.dp,
                filterList,
                screenStates.selectedCategory.ifEmpty { defaultCategory },
                remember(
                    mantraActions, defaultCategory
                ) {
                    FilterCallbackHandler(2, mantraActions, defaultCategory)
                },
                remember(
                    eventHelper, mantraActions
                ) {
                    FilterCallbackHandler(3, eventHelper, mantraActions)
                },
                2,
                title,
                remember(journeyActions) {
                    DispatchingThunk(journeyActions, 5)
                }
            )
            // Adds a fixed gap below the filter row before the header's background ends.
            VerticalSpacer()
        }
    }
}
