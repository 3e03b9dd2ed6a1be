/*
 * Lays out the sleep screen as a scrolling list with a fixed toolbar row drawn over its top edge.
 * The list content is a SleepListBuilder kept in remember. The toolbar buttons are
 * SleepToolbarAction handlers for downloads, favourites and search, each also kept in remember.
 * Most parameters are not used here but are handed through to the list builder, which reads the
 * state holders itself when the list content runs.
 */
package level.game.feature_sleep.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LevelContext
import level.game.level_core.components.ToolbarActions
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_resources.R
import level.game.level_resources.theme.titleTextStyle

/**
 * Colours come from State objects read during composition, so a change in backgroundColorState or
 * tintColorState recomposes the toolbar row.
 */
@Composable
fun SleepHeaderContent(
    listState: LazyListState,
    categoryIndex: MutableIntState,
    uiState: SleepUiState,
    showFilter: MutableState<Boolean>,
    isExpanded: Boolean,
    onFilterClick: () -> Unit,
    itemSpacing: Float,
    typography: Typography,
    onActivityClick: (ActivityResponse, String, String) -> Unit,
    cardHeight: Float,
    edgePadding: Float,
    cardSpacing: Float,
    onItemClick: Function2<*, *, *>,
    activityCardBuilder: Function5<*, *, *, *, *, *>,
    levelContext: LevelContext,
    onCategorySelected: (String) -> Unit,
    eventHelper: EventHelper,
    onFilterSelected: (String) -> Unit,
    showFilterSheet: MutableState<Boolean>,
    backgroundColorState: State<Color>,
    onBackClick: () -> Unit,
    onNavigate: (String) -> Unit,
    tintColorState: State<Color>
) {
    Box {
        // The builder is recreated only when one of the listed keys stops being equal. A state
        // holder such as categoryIndex or showFilter stays the same key while only its value
        // changes, and the builder reads those values itself when it runs.
        LazyColumn(
            modifier = Modifier,
            state = listState,
            content = remember(
                categoryIndex, uiState, showFilter, listState, isExpanded, onFilterClick, itemSpacing,
                typography, onActivityClick, cardHeight, edgePadding, cardSpacing, onItemClick,
                activityCardBuilder, levelContext, onCategorySelected, eventHelper, onFilterSelected
            ) {
                SleepListBuilder(
                    uiState, listState, isExpanded, onFilterClick, itemSpacing, typography, onActivityClick,
                    cardHeight, edgePadding, cardSpacing, onItemClick, onCategorySelected, onFilterSelected,
                    eventHelper, categoryIndex, showFilter, activityCardBuilder, levelContext, showFilterSheet
                )
            }
        )
        // Declared after the list inside the Box, so it is drawn on top, and the list scrolls
        // under this 100 dp bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(backgroundColorState.value, shape = RectangleShape)
                .padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // statusBarsPadding on the icon and the title pushes them below the status bar inside
            // the fixed-height row.
            Icon(
                painter = painterResource(R.drawable.back_12),
                contentDescription = "navigate_back",
                modifier = Modifier
                    .statusBarsPadding()
                    .size(18.dp)
                    .bounceClick { onBackClick() },
                tint = tintColorState.value
            )
            HorizontalSpacer()
            Text(
                text = "Sleep",
                modifier = Modifier
                    .statusBarsPadding(),
                color = tintColorState.value,
                style = titleTextStyle
            )
            // The weighted spacer takes the leftover width, pushing the toolbar actions to the
            // row's end.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
            )
            // Kinds 0 and 1 log and then call onNavigate with the downloads or favourites route.
            // remember keeps the same handler object until eventHelper or onNavigate changes.
            val onDownloadsClick = remember(eventHelper, onNavigate) {
                SleepToolbarAction(eventHelper, onNavigate, 0)
            }
            val onFavouritesClick = remember(eventHelper, onNavigate) {
                SleepToolbarAction(eventHelper, onNavigate, 1)
            }
            // Search is given onCategorySelected instead of onNavigate, so kind 2 calls it with an
            // empty string after logging.
            val onSearchClick = remember(eventHelper, onCategorySelected) {
                SleepToolbarAction(eventHelper, onCategorySelected, 2)
            }
            // showFilter is passed as true here whatever the showFilter state parameter holds.
            ToolbarActions(
                onDownloads = onDownloadsClick,
                onFavourites = onFavouritesClick,
                showFilter = true,
                onSearch = onSearchClick,
                title = "Sleep"
            )
            HorizontalSpacer()
        }
    }
}
