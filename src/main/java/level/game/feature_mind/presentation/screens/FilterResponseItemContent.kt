package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.ChipSpacer
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.FilterResponse
import unnamed.LocalLevelContext

@Composable
internal fun LazyItemScope.FilterResponseItemContent(
    responses: List<FilterResponse>,
    state: FilterState,
    onOptionSelected: () -> Unit,
    onFilterSelected: (String) -> Unit,
    index: Int
) {
    val filterResponse = responses[index]
    val levelContext = LocalLevelContext.current
    val isFreeUser = levelContext.userType.value == LevelUserType.FREE
    // This is the chip's position in state.filterOptions, not in the sorted row. A filter missing from
    // state.filterOptions counts as position 0.
    val indexCounter = when (state.filterOptions.indexOf(filterResponse)) {
        -1 -> 0
        else -> state.filterOptions.indexOf(filterResponse)
    }

    val isSelected = state.selectedFilterOption.containsKey(filterResponse.key)
    val filterData = state.selectedFilterOption[filterResponse.key]
    val header = filterData?.letter.orEmpty()
    val title = filterData?.title.orEmpty()
    // Letter "A" with an empty title gives "A". When both are empty, the selection's name is used
    // instead.
    val letterWithTitle = "$header $title".trim()
    val freeString = letterWithTitle.ifEmpty { state.selectedFilterOption[filterResponse.key]?.name.orEmpty() }

    // With nothing selected the row keeps its original order, so position 0 is the first chip and
    // the Free badge leads the row. It is shown to free users only.
    if ((state.selectedFilterOption.isEmpty() && indexCounter == 0) && isFreeUser) {
        FreeBadge(state.freeSelected, onOptionSelected)
        ChipSpacer()
    }
    FilterChip(
        modifier = Modifier,
        selected = isSelected,
        filterValue = freeString,
        filterOption = filterResponse.title,
        onOptionSelected = {
            filterResponse.key?.let { onFilterSelected(it) }
        },
    )
    // With two selections, the badge follows the chip at position 1 of the sorted row. With none,
    // size - 1 is -1 and never matches.
    if (index == state.selectedFilterOption.size - 1 && isFreeUser) {
        ChipSpacer()
        FreeBadge(state.freeSelected, onOptionSelected)
    }
}
