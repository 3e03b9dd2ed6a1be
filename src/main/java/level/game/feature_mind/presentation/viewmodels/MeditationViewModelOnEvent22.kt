/*
 * Prepares the full meditation list. It fetches the filters, picks the tag and reconciles saved
 * filter selections with the defaults, storing all three in state. It then applies the filter
 * responses and loads the tag's first page only in some cases.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

suspend fun MeditationViewModel.loadAllMeditations(events: MeditationScreenEvents.LoadAllMeditations){
val meditationFilterData = meditationUseCase.getFilters()
    val tag = events.initialTag.takeIf { it.isNotEmpty() }
        ?: if (events.isFreeUser) "Free" else "All"

val selectedFilters = _mainScreenState.value.mainScreenSelectedFilters
// true when the saved selection holds more than the default 4 -> 1 filter and language entry
val shouldFilterBaseFilters = selectedFilters.isNotEmpty() && selectedFilters.all { (key, value) ->
    (key == 4 && value == 1) || (key == 1 && value == preferencesManager.userLanguagePreference)
} ==false
    val userLanguagePreference = preferencesManager.userLanguagePreference
    val defaultFilters = mapOf(
        4 to 1,
        1 to userLanguagePreference
    )
    _mainScreenState.update { mainScreenState->
        mainScreenState.copy(
            mainScreenSelectedFilters = when {
                shouldFilterBaseFilters.not() -> defaultFilters
                // A custom selection without key 1 gets the user's language added, and its other
                // entries are kept.
                selectedFilters.containsKey(1).not() -> selectedFilters + mapOf(1 to userLanguagePreference)
                else -> selectedFilters
            },
            selectedTag = tag,
            mainScreenFilters = meditationFilterData
        )
    }

applyFilterResponses(meditationFilterData)


// A custom saved selection skips this load unless an initial tag was given.
if (shouldFilterBaseFilters.not() || events.initialTag.isNotEmpty()){
loadMeditationsByTag(tag,1)
}
}
