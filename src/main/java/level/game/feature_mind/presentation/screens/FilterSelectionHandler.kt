/*
 * Handles a pick in the language filter bottom sheet: it stores the picked name, logs a click,
 * sends a sorting event, then hides the sheet. Mode 0 drives coach sorting and any other mode
 * drives the newly added list, and an empty name means reset.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterResponse
import level.game.level_core.use_cases.SortingOption

class FilterSelectionHandler(
	val eventHelper: EventHelper,
	val response: FilterResponse,
	val onEvent: (MeditationScreenEvents) -> Unit,
	val filterState: FilterState,
	val selectedFilterName: MutableState<String>,
	val isSheetVisible: MutableState<Boolean>,
	val mode: Int
) : Function1<String, Unit> {
	override fun invoke(filterName: String) {
		when (mode) {
			0 -> {
				selectedFilterName.value = filterName // Update selected filter
				if (filterName.isNotEmpty()) {
					
					eventHelper.buttonClickedEvent(
						"Apply Filter",
						"Technique Filter Screen",
						"${response.title} : $filterName"
					)
					// Turns the picked name into its option id through filterOptions, falling back
					// to 0 when there is no "language" entry or no option with that name, so an
					// unknown name sends id 0.
					val selectedLanguage = filterState.filterOptions
						.find { it.key == "language" }
						?.data?.find { it.name == filterName }?.id ?: 0
					onEvent(MeditationScreenEvents.SortCoach(selectedLanguage, SortingOption.LANGUAGE))
				} else {
					// Reset sorts coaches by NEWEST with id 0 and only afterwards removes the
					// language filter.
					eventHelper.buttonClickedEvent("Reset Filter", "All Meditation Screen", response.title)
					onEvent(MeditationScreenEvents.SortCoach(0, SortingOption.NEWEST))
					onEvent(MeditationScreenEvents.RemoveFilter("language"))
				}
			}
			else -> {
				selectedFilterName.value = filterName // Update selected filter
				if (filterName.isNotEmpty()) {
					eventHelper.buttonClickedEvent(
						"Filter Bottom Sheet",
						"Newly Added",
						"${response.title} : $filterName"
					)
					val selectedLanguage = filterState.filterOptions
						.find { it.key == "language" }
						?.data?.find { it.name == filterName }?.id ?: 0
					onEvent(MeditationScreenEvents.SortNewlyAdded(selectedLanguage, null))
				} else {
					eventHelper.buttonClickedEvent("Reset Filter", "Newly Added", response.title)
					// Here a reset differs from a pick only in the logged event, because an
					// unmatched name also sends id 0.
					onEvent(MeditationScreenEvents.SortNewlyAdded(0, null))
				}
			}
		}
		// Runs after either branch, so a reset closes the sheet as well.
		isSheetVisible.value = false // Close the bottom sheet
	}
}
