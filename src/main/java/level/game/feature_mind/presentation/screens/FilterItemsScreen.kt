/*
 * Provides two lazy-list item bodies for the filter bar. The first draws a header row of sorting
 * options, shows a shimmer while there are no options, and runs an effect whenever the options
 * change. The second draws a plain row of filter options and hides the language option unless the
 * results span several languages. It renders nothing at all when no option remains.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import level.game.feature_affirmation.presentation.MultiActionFunction
import level.game.feature_media_player.video.ui.StateInitializer
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.SectionBottomSpacer
import level.game.level_core.components.SectionTopSpacer
import level.game.level_core.components.SortingOptionsShimmer
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterData
import level.game.level_core.ui.HeaderBackground
import level.game.level_core.ui.LevelTheme
import level.game.level_core.use_cases.SortingOption

fun FilterItemsScreen(
    urlVideoBgImage: String,
    onEvent: (MeditationScreenEvents) -> Unit,
    navigator: () -> Unit,
    filterState: FilterState,
    eventHelper: EventHelper
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .zIndex(3f)
            .fillMaxWidth()
            .background(HeaderBackground, RectangleShape)
            .padding(top = 20.dp, bottom = 10.dp),
    ) {
        val listState = rememberLazyListState()
        // rememberSaveable keeps this value across recomposition and configuration changes, so the
        // selection survives rotation.
        val selectedState = rememberSaveable(init = StateInitializer(25))
        // Keyed on sortingOptions: the effect from NewlyAddedFilterEffect is cancelled and started
        // again each time the options list changes, and it receives the same selectedState that
        // the saver restores.
        LaunchedEffect(filterState.sortingOptions, NewlyAddedFilterEffect(filterState, onEvent, selectedState))
        // While the options are empty, a shimmer placeholder replaces the row.
        if (filterState.sortingOptions.isNotEmpty()) {
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                content = CategoryRowRecompose(urlVideoBgImage, onEvent, navigator, filterState, eventHelper)
            )
        } else {
            SortingOptionsShimmer()
        }
    }
}

/**
 * Counts the distinct positive language values across the filtered results; a null response or
 * null data counts as 0. Example: languages [1, 1, 2] give {1, 2}, a count of 2 > 1, so LANGUAGE
 * is offered; [0, 3, 3] give {3}, a count of 1, so it is dropped.
 */
fun FilterItemsScreen(
    filterState: FilterState,
    filterData: FilterData,
    navigator: () -> Unit,
    eventHelper: EventHelper,
    onEvent: (MeditationScreenEvents) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val languageCount = filterState.filteredMeditationResponse?.data?.mapNotNull { it.language }
    val MINIMUM_LANGUAGE_FOR_NEW_FILTER = 1
    fun languageFilterCount() = languageCount?.filter { it > 0 }?.distinct()?.size ?: 0
    val toShowLanguage =
        languageFilterCount() > MINIMUM_LANGUAGE_FOR_NEW_FILTER
    // The language option is only offered when the results span more than one language
    val options = filterState.sortingOptions.filter { !(it == SortingOption.LANGUAGE && !toShowLanguage) }
    if (options.isNotEmpty()) {
        // The spacers sit inside the check, so an empty option list leaves no gap in the list at
        // all.
        SectionTopSpacer()
        Column(
            modifier = Modifier
                .zIndex(3f)
                .fillMaxWidth()
                .background(LevelTheme.colors.background, RectangleShape)
        ) {
            rememberLazyListState()
            LazyRow(
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                content = MultiActionFunction(options, filterData, filterState, navigator, eventHelper, onEvent)
            )
        }
        SectionBottomSpacer()
    }
}
