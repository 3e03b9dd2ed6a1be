/*
 * Handles a filter event on the meditation screen. It fetches the matching meditations, splits
 * them into series and individual lists, and narrows the main screen's coaches to match the
 * filter. There are three paths: a single id filter (no option and a non-zero id), a reset or
 * load-all path (id zero), and a chosen filter option that is merged into the existing selection.
 * Each path sets isLoading first and clears it in its last state update. All writes go through
 * updateFilterState.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.data.CoachListItem
import level.game.level_core.extensions.updateSortingOption

suspend fun MeditationViewModel.handleFilterAllMeditation(events: MeditationScreenEvents) {
    // The cast throws for any other event type, so callers must route only FilterAllMeditation
    // here.
    val event = events as MeditationScreenEvents.FilterAllMeditation
    updateFilterState { it.copy(isLoading = true) }

    if(event.filterOption == null){
        // The tag pairs the type with the id as text, for example ("language", "3"), and is sent
        // as a one-entry map.
        val tag = event.filterType to event.filterId.toString()
        // An id of zero means no specific value was picked, so control falls to the load-all or
        // no-op branch.
        if(event.filterId != 0){
            // This marks the option as selected only if the filter options are already loaded and
            // hold this id; otherwise the selection stays as it was, but the fetch still runs.
            val category = filterState.value.filterOptions.firstOrNull { it.key == event.filterType }
            category?.data?.firstOrNull { it.id == event.filterId }?.let{
                val modified = filterState.value.selectedFilterOption.toMutableMap()
                modified[event.filterType] = it
                updateFilterState { it.copy(selectedFilterOption = modified) }
            }
            val api = meditationUseCase.getFilteredMeditation(
                activityThroughClick = mapOf(tag),
                activityType = event.activityType)
            // A positive seriesId counts as series, and a null or zero seriesId as individual, so
            // a negative seriesId lands in neither list.
            val series = api?.data.orEmpty().filter {
                it.seriesId != null  && it.seriesId!! > 0
            }
            val individual = api?.data.orEmpty().filter {
                it.seriesId == null || it.seriesId == 0
            }
            val newList = mutableListOf<CoachListItem>()
            // A coach filter leaves the coach list empty, and so does any type other than language
            // or content_technique.
            mainScreenState.value.coaches.forEach {
                when(event.filterType){
                    "coach" -> {
                        // Don't add any coaches
                    }
                    "language" -> {
                        if(it.language == event.filterId)newList.add(it)
                    }
                    "content_technique" -> {
                        if(it.contentTechnique == event.filterId)newList.add(it)
                    }
                }
            }

            // Sorting options are rebuilt from the new result only when the event asks; otherwise
            // the previous ones are kept.
            val sortingOptions = if (event.shouldUpdateSorting) {
                updateSortingOption(event.isFree, api?.data ?: emptyList(), true)
            } else {
                filterState.value.availableSortingOption
            }

            updateFilterState { it.copy(
                isLoading = false,
                filteredActivities = api,
                seriesData = series,
                individualData = individual,
                filteredCoaches = newList,
                availableSortingOption = sortingOptions,
            ) }

        }else{
            // Without loadAll, only the loading flag is cleared and the earlier results stay on
            // screen.
            if(event.loadAll){
               val res = meditationUseCase.getFilteredMeditation(
                   activityType = event.activityType)
                val series = res?.data.orEmpty().filter {
                    it.seriesId != null  && it.seriesId!! > 0
                }
                val individual = res?.data.orEmpty().filter {
                    it.seriesId == null || it.seriesId == 0
                }
                updateFilterState { it.copy(
                    isLoading = false,
                    filteredActivities = res,
                    filteredCoaches = emptyList(),
                    seriesData = series,
                    individualData = individual,
                ) }
            } else {
                updateFilterState { it.copy(isLoading = false) }
            }

        }


    }else{
        // Merging into the existing map keeps filters from other categories applied, so a prior
        // language plus a new coach sends both.
        val modified = filterState.value.selectedFilterOption.toMutableMap()
        modified[event.filterType] = event.filterOption
        updateFilterState { it.copy(selectedFilterOption = modified) }
        val api =  meditationUseCase.getFilteredMeditation(
            filters = modified, activityType = event.activityType)

        val newList = mutableListOf<CoachListItem>()
        // Zero stands for "no selection" in each category.
        var localCoachId: Int = 0;
        var localLanguageId: Int = 0;
        var localContentTechniqueId: Int = 0;
        modified["coach"]?.let{
            localCoachId = it.id
        }
        modified["language"]?.let{
            localLanguageId = it.id
        }
        modified["content_technique"]?.let{
            localContentTechniqueId = it.id
        }

        mainScreenState.value.coaches.forEach {
            val coachId = localCoachId != 0
            val languageId = localLanguageId != 0
            val techniqueId = localContentTechniqueId != 0

            // Any coach selection empties the list; language alone or technique alone filters by
            // that field; with both language and technique set, no branch matches and the list
            // stays empty.
            when {
                coachId -> {
                    // Don't add any coaches
                }
                languageId && !techniqueId -> {
                    if (it.language == localLanguageId) newList.add(it)
                }
                techniqueId && localLanguageId == 0 -> {
                    if (it.contentTechnique == localContentTechniqueId) newList.add(it)
                }
            }
        }


        val series = api?.data.orEmpty().filter {
            it.seriesId != null  && it.seriesId!! > 0
        }
        val individual = api?.data.orEmpty().filter {
            it.seriesId == null || it.seriesId == 0
        }
        // Sorting options are not touched here, and the selection was already written before the
        // fetch.
        updateFilterState { it.copy(
            isLoading = false,
            filteredActivities = api,
            filteredCoaches = newList,
            seriesData = series,
            individualData = individual,
        ) }
    }
}

/**
 * update applies the transform atomically and may rerun it under contention, so transforms should
 * not have side effects.
 */
fun MeditationViewModel.updateFilterState(transform: (FilterState) -> FilterState) {
    _filterState.update(transform)
}
