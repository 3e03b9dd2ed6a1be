package level.game.feature_mind.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.LevelLoadingIndicator
import level.game.level_core.components.LevelScreenLayout
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import unnamed.LocalLevelContext

/**
 * The technique filter screen (Screens.TechniqueFilter): the filtered activities' highlight row, the
 * sorting chips (SortTechnique), then the technique's series in a row and its single sessions in
 * pairs. A tap opens the activity with the section it was tapped in.
 */
@Composable
fun TechniqueFilterScreen(
    eventHelper: EventHelper,
    title: String,
    filterState: FilterState,
    onTechniqueItemClicked: (ActivityResponse, String) -> Unit,
    onEvent: (MeditationScreenEvents) -> Unit,
    navigateBack: () -> Unit,
) {
    BackHandler { navigateBack() }
    val levelContext = LocalLevelContext.current
    val cardWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.VERTICAL_CARD)
    val cardHeight = getHeightFor(levelContext.screenHeight, ActivityCardType.VERTICAL_CARD)
    val highlight = filterState.filteredActivities?.highlight
    LevelScreenLayout(
        title = { Text(text = title) },
        onBackButtonClicked = navigateBack,
        isLoading = false,
        content = {
            if (highlight != null && highlight.data.isNotEmpty()) {
                techniqueRow(highlight.title, highlight.data, cardWidth, cardHeight, onTechniqueItemClicked)
            }
            if (filterState.availableSortingOption.isNotEmpty()) {
                item {
                    LazyRow(
                        modifier = Modifier.padding(vertical = 16.dp),
                        contentPadding = PaddingValues(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        items(filterState.availableSortingOption) { option ->
                            SortOptionChip("", option == filterState.selectedSortingOption, option) {
                                eventHelper.buttonClickedEvent("Sorting Option", "Technique Filter Screen", option.label)
                                onEvent(MeditationScreenEvents.SortTechnique(option))
                            }
                        }
                    }
                }
            }
            if (filterState.isLoading) {
                item { Box(Modifier.fillMaxWidth().height(200.dp)) { LevelLoadingIndicator() } }
            } else {
                if (filterState.seriesData.isNotEmpty()) {
                    techniqueRow("Series", filterState.seriesData, cardWidth, cardHeight, onTechniqueItemClicked)
                }
                if (filterState.individualData.isNotEmpty()) {
                    item { TechniqueSectionTitle("Singles") }
                    items(filterState.individualData.chunked(2)) { rowItems ->
                        Row(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            rowItems.forEach { activity ->
                                ActivityCard(
                                    onClick = { onTechniqueItemClicked(it, "Singles") },
                                    cardWidth = cardWidth,
                                    cardHeight = cardHeight,
                                    activity = activity,
                                    title = title,
                                    subtitle = "Singles"
                                )
                            }
                        }
                    }
                }
            }
            item { Spacer(Modifier.height(40.dp)) }
        }
    )
}

private fun LazyListScope.techniqueRow(
    sectionTitle: String,
    activities: List<ActivityResponse>,
    cardWidth: Dp,
    cardHeight: Dp,
    onTechniqueItemClicked: (ActivityResponse, String) -> Unit,
) {
    item {
        TechniqueSectionTitle(sectionTitle)
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            items(activities) { activity ->
                ActivityCard(
                    onClick = { onTechniqueItemClicked(it, sectionTitle) },
                    cardWidth = cardWidth,
                    cardHeight = cardHeight,
                    activity = activity,
                    title = "Technique Filter Screen",
                    subtitle = sectionTitle
                )
            }
        }
    }
}

@Composable
private fun TechniqueSectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
        color = LevelTheme.colors.textColor,
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 10.dp)
    )
}
