/*
 * Removes one filter option and refreshes everything derived from the filters that remain. The
 * coach list is recomputed from mainScreenState and published first, together with the reduced
 * filter map, so that part of the UI updates before the suspending fetch. The use case then
 * returns matching meditations, which are split into series and standalone activities and written
 * in a second update.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.domain.ActivityResponse

internal suspend fun MeditationViewModel.handleRemoveFilter(event: MeditationScreenEvents) {
    val _state = filterState
    // The caller must pass a RemoveFilter event; any other event type makes this cast throw
    // ClassCastException.
    val filterType = (event as MeditationScreenEvents.RemoveFilter).filterType



    // Works on a copy so the map held by the current state is not mutated; removing a key that is
    // absent leaves the map unchanged.
    val newFilters = _state.value.selectedFilterOption.toMutableMap().apply {
        remove(filterType)
    }


    // Keeps coaches matching either the language filter alone or the technique filter alone
    val filteredCoaches = mainScreenState.value.coaches.filter { coach ->


        val selectedCoachId = newFilters["coach"]?.id ?: 0
        val selectedLanguage = newFilters["language"]?.id ?: 0
        val selectedCategory = newFilters["content_technique"]?.id ?: 0


        // A missing filter reads as id 0. Example: with only language 3 set, coaches whose
        // language is 3 are kept. A set coach id, both filters set, or only a technique set follow
        // the branches below.
        if (selectedCoachId != 0) {
            false
        } else if (selectedLanguage != 0 && selectedCategory == 0) {
            coach.language == selectedLanguage
        } else if (selectedCategory != 0 && selectedLanguage != 0) {
            false
        } else {
            selectedCategory != 0 && coach.contentTechnique == selectedCategory
        }
    }

    // Retries against a fresh snapshot until compareAndSet succeeds, so a concurrent change is not
    // overwritten by a stale copy.
    while (true) {
        val currentState = _state.value
        val newState =
            currentState.copy(
                selectedFilterOption = newFilters,
                filteredCoaches = filteredCoaches
            )
        if (_state.compareAndSet(currentState, newState)) {
            break
        }
    }


    // A null result still gets stored as filteredActivities, and both lists stay empty.
    val filteredMeditation =
        meditationUseCase.getFilteredMeditation(newFilters)


    val data = filteredMeditation?.data
    val seriesData = mutableListOf<ActivityResponse>()
    val individualData = mutableListOf<ActivityResponse>()

    if (filteredMeditation != null && data != null) {
        data.forEach { act ->
            val seriesId = act.seriesId ?: 0

            // A null seriesId counts as 0, so that activity goes to individualData.
            if (seriesId > 0) {
                seriesData.add(act)
            }
        }

        data.forEach { act ->
            val seriesId = act.seriesId ?: 0

            if (seriesId == 0) {
                individualData.add(act)
            }
        }

    }

    while (true) {
        _state.value.also { currentState ->
            val newState =
                currentState.copy(
                    filteredActivities = filteredMeditation,
                    seriesData = seriesData,
                    individualData = individualData
                )
            if (_state.compareAndSet(currentState, newState)) {
                return
            }
        }
    }
}
