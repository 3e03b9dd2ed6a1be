/*
 * Backs the meditation screens: it keeps main-screen, details, filter and user state in
 * MutableStateFlows, and keeps favourites, download progress and section visibility in Compose
 * state maps. onEvent is the single entry point for UI events. Most branches launch a coroutine in
 * viewModelScope and hand work to a suspend helper, often passing the view model itself. Tag lists
 * are paged by loadMeditationsByTag into an unfiltered original list, which applyLocalFilters
 * narrows; it may request the next page, which filters again. Filter events share one filterJob,
 * so a newer request cancels the older one. updateSeriesData fills the details state when a series
 * opens.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlin.jvm.internal.Ref
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mind.data.FilteredMeditationResponse
import level.game.feature_mind.presentation.states.FilterState
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.use_cases.GetMeditationData
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.RevenueMapper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.domain.PageSections
import level.game.level_core.domain.User
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.percentageCalculator
import level.game.level_core.extensions.updateSortingOption
import level.game.level_core.use_cases.ActivityFavoriteUseCase
import level.game.level_core.use_cases.SortingOption

/**
 * Dependencies are internal rather than private so helpers in the same module that receive this
 * view model can reach the use cases, preferences, download helper and DND checker directly.
 */
class MeditationViewModel(
    internal val getMeditationData: GetMeditationData,
    internal val activityFavoriteUseCase: ActivityFavoriteUseCase,
    internal val downloadHelper: DownloadHelper,
    internal val dndModeChecker: DndModeChecker,
    internal val userDataRepository: UserDataRepository,
    internal val preferencesManager: DataPreferencesManager,
    internal val urlShareHelper: UrlShareHelper,
    internal val eventHelper: EventHelper,
    internal val revenueMapper: RevenueMapper
) : ViewModel() {

    /**
     * Mutable backing flows are internal so those same helpers can update state; the UI reads the
     * read-only asStateFlow views declared below.
     */
    internal val _userState = MutableStateFlow<User>(User())
    internal val pendingList = ArrayList<Int>()
    /**
     * Keyed by page section; updateContinuePlayingSection sets PreviousSessions to true before
     * fetching and back to false once data arrives, so a failed fetch leaves it true.
     */
    val sectionVisibility = SnapshotStateMap<PageSections, Boolean>()
    /**
     * Keyed by the activity id as a string; refreshPreviousSessionsFavoritesMap overwrites an
     * entry for each activity it checks.
     */
    val favouriteStates = mutableStateMapOf<String, Boolean>()
    internal val _selectedActivity = MutableStateFlow<ActivityResponse?>(null)
    /**
     * Keyed by activity id; updateSeriesData only ever writes NotDownloaded or DownloadFinished
     * here.
     */
    internal val downloadProgressMap = mutableStateMapOf<Int, DownloadProgress>()
    internal val itemStates = mutableStateMapOf<Int, Boolean>()
    internal val _detailsState = MutableStateFlow(MeditationDetailsUiState())


    /**
     * Shared by the filter, reset, remove-filter and sorting-option events: each cancels the
     * previous job before launching, so a slow older result cannot overwrite a newer one.
     */
    private var filterJob: Job? = null
    val detailsFlow = _detailsState.asStateFlow()
    internal val _mainScreenState = MutableStateFlow(MeditationMainScreenStates())
    internal val _filterState = MutableStateFlow(FilterState())
    val filterFlow = _filterState.asStateFlow()
    val mainScreenFlow = _mainScreenState.asStateFlow()
    /**
     * These getters return the mutable flows themselves, not read-only views, so callers holding
     * them can write state.
     */
    internal val mainScreenState get() = _mainScreenState
    internal val filterState get() = _filterState
    internal val detailsState get() = _detailsState
    internal val userState get() = _userState
    internal val selectedActivity get() = _selectedActivity
    internal val meditationUseCase get() = getMeditationData
    internal val favoriteUseCase get() = activityFavoriteUseCase

    /**
     * Builds the temporary main-screen selection from whichever of filters 4, 5 and 1 are present;
     * for example, if only ids 4 and 1 are returned, each having first option 7 and 2, the result
     * is {4=7, 1=2}.
     */
    internal fun applyFilterResponses(responses: List<FilterResponse>) {
        // Preselect the filters with ids 4, 5 and 1
        val seenIn = responses.find { it.id == 4 }
        // find returns null when an id is absent, and listOfNotNull below drops it, so a missing
        // filter gets no key rather than a default.
        val freeFilter = responses.find { it.id == 5 }
        val allActivityFilter = responses.find { it.id == 1 }

        // A present filter with no options maps to 0 through the elvis operator in the associate
        // call.
        val initialFilters = listOfNotNull(seenIn, freeFilter, allActivityFilter)

        // Create a copy of current state and update: each filter id maps to its first option
        _mainScreenState.update { currentState ->
            currentState.copy(
                tempMainScreenSelectedFilters = initialFilters.associate { it.id to (it.data.firstOrNull()?.id ?: 0) }
            )
        }
    }

    /**
     * The count goes up by one per view model created and stops at 3: a stored 2 becomes 3, and a
     * stored 3 stays 3.
     */
    init {

        if (preferencesManager.mindV2SeenCount < 3) {
            preferencesManager.mindV2SeenCount = preferencesManager.mindV2SeenCount + 1
        }

        viewModelScope.launch {
        }
    }

    /**
     * Stores the highlight in the main-screen state as returned by the use case, without checking
     * it.
     */
    internal suspend fun getFeaturedMeditationHighlight() {
        val data = getMeditationData.getMeditationHighlight()
        _mainScreenState.update { it.copy(featuredHighlightData = data) }
    }

    /**
     * Page 1 replaces the list and any later page is appended to tagMeditationsOriginal, so the
     * unfiltered list keeps growing while tagMeditations is only the filtered view of it.
     */
    internal suspend fun loadMeditationsByTag(tag: String, page: Int) {
        _mainScreenState.update { it.copy(isTagMeditationsLoading = true) }
        // The request uses the stored language preference, so a language change affects only later
        // pages.
        val lang = preferencesManager.userLanguagePreference
        val response = getMeditationData.getMeditationsByTag(page, tag, lang)

        // On a null response only the loading flag is cleared; the lists and page counters stay as
        // they were.
        if (response != null) {
            _mainScreenState.update {
                // The new page is appended to the original list, not to the filtered one, so
                // earlier filtering never loses items.
                val newList =
                    if (page == 1) response.data else it.tagMeditationsOriginal + response.data
                it.copy(
                    tagMeditations = newList,
                    tagMeditationsOriginal = newList,
                    isTagMeditationsLoading = false,
                    tagMeditationsCurrentPage = response.pageNo,
                    tagMeditationsTotalPages = response.totalPages,
                    tagMeditationsTotal = response.total
                )
            }
            // The loading flag is already false at this point, which lets applyLocalFilters start
            // another page fetch when too few items pass the filters.
            applyLocalFilters()
        } else {
            _mainScreenState.update { it.copy(isTagMeditationsLoading = false) }
        }
    }

    fun onEvent(event: MeditationScreenEvents) {
        when (event) {
            is MeditationScreenEvents.LoadMeditationsByTag -> {
                // Clears both lists and sets page 1 before fetching, so results from a previous
                // tag never mix with the new one.
                viewModelScope.launch {
                    _mainScreenState.update {
                        it.copy(
                            selectedTag = event.tag,
                            isTagMeditationsLoading = true,
                            tagMeditations = emptyList(),
                            tagMeditationsOriginal = emptyList(),
                            tagMeditationsCurrentPage = 1
                        )
                    }
                    loadMeditationsByTag(event.tag, 1)
                }
            }

            is MeditationScreenEvents.LoadMoreMeditationsByTag -> {
                viewModelScope.launch {
                    val state = _mainScreenState.value
                    // Example: on page 2 of 3 with no load running, page 3 is requested; on page 3
                    // of 3, or while loading, nothing happens.
                    if (!state.isTagMeditationsLoading && state.tagMeditationsCurrentPage < state.tagMeditationsTotalPages) {
                        loadMeditationsByTag(
                            state.selectedTag,
                            state.tagMeditationsCurrentPage + 1
                        )
                    }
                }
            }


            is MeditationScreenEvents.UpdateSleepStyleFilter -> {
                viewModelScope.launch {
                    // The sleep-style filter events pass the view model itself so the helper can
                    // update its flows directly.
                    applySleepStyleFilterUpdate(this@MeditationViewModel, event)
                }
            }


            is MeditationScreenEvents.ApplySleepStyleFilters -> {
                viewModelScope.launch {
                    applyLanguageFilterChange(this@MeditationViewModel)
                }
            }


            is MeditationScreenEvents.ResetSleepStyleFilters -> {
                viewModelScope.launch {
                    applyDefaultLanguageFilter(this@MeditationViewModel)
                }
            }

            is MeditationScreenEvents.ShareBlog -> {
                viewModelScope.launch {
                    shareBlog(event)
                }
            }

            is MeditationScreenEvents.LoadAllMeditations -> {
                viewModelScope.launch {
                    loadAllMeditations(event)
                }
            }

            is MeditationScreenEvents.LoadSeriesMeditation -> {
                viewModelScope.launch {
                    // OnEventSeriesLoad is constructed and then invoked immediately, inside a
                    // coroutine already running in viewModelScope.
                    OnEventSeriesLoad(viewModelScope, event, this@MeditationViewModel)()
                }
            }

            is MeditationScreenEvents.LoadSingleMeditation -> {
                // The intro flag is copied from preferences before the coroutine starts, so the
                // details screen sees it at once.
                _detailsState.update { it.copy(isMantraIntroDone = preferencesManager.isMantraIntroDone) }
                viewModelScope.launch {
                    onEventSingleMeditationLoad(this, event)
                }
            }

            is MeditationScreenEvents.LoadCustomMantra -> {
                _detailsState.update { it.copy(isMantraIntroDone = preferencesManager.isMantraIntroDone) }
                viewModelScope.launch {
                }
            }

            is MeditationScreenEvents.PlayDownloadedData -> {
                viewModelScope.launch {
                    playDownloadedData(event)
                }
            }

            is MeditationScreenEvents.OnFavouriteToggled -> {
                // A details screen with neither a single item nor a series item is treated as a
                // mantra.
                val isMantra =
                    _detailsState.value.singleMeditationItem == null && _detailsState.value.seriesItem == null
                // With updateLocally the flag is flipped at once for instant feedback; in every
                // case toggleFavouriteFromDetails is still launched afterwards.
                if (event.updateLocally) {
                    _detailsState.update {
                        it.copy(isMeditationFavorite = !it.isMeditationFavorite)
                    }
                } else if (isMantra) {
                    viewModelScope.launch {
                    }

                }
                viewModelScope.launch {
                    toggleFavouriteFromDetails(event, Ref.BooleanRef())
                }
            }

            is MeditationScreenEvents.OnFavouriteToggledForPreviousSessions -> {
                viewModelScope.launch {
                    togglePreviousSessionFavourite(event)
                }
            }

            is MeditationScreenEvents.RefreshPreviousSessionsFavorites -> {
                viewModelScope.launch {
                    refreshFavouritesForPreviousActivities()
                }
            }

            is MeditationScreenEvents.TechniqueInfoPageToggled -> {
                viewModelScope.launch {
                    clearTechniqueInfoPage(event)
                }
            }

            is MeditationScreenEvents.StartSingleMeditationDownload -> {
                viewModelScope.launch {
                    startSingleMeditationDownload(event)
                }
            }

            is MeditationScreenEvents.StartDownloadFromSeries -> {
                viewModelScope.launch {
                    handleStartDownloadFromSeries(event)
                }
            }

            is MeditationScreenEvents.StartDownloadImmediately -> {
                // The event's activity takes priority; when it is null the current single
                // meditation is used, and if both are null no download starts.
                val activity = event.activity ?: _detailsState.value.singleMeditationItem
                activity?.let { startDownload(event.context, it) }
            }


            is MeditationScreenEvents.DeleteSingleMeditation -> {

                viewModelScope.launch {
                    deleteSingleMeditation(this@MeditationViewModel, event)
                }
            }

            is MeditationScreenEvents.DismissAutoDndDialog -> {

                viewModelScope.launch {
                    handleDismissAutoDndDialog(event)
                }


            }

            is MeditationScreenEvents.OnDndModeToggled -> {
                // Turning DND off without permission leaves isDndModeOn unchanged and does not
                // prompt.
                if (event.enabled) {
                    // Only check the permission when the silent mode is tried to be turned on
                    if (dndModeChecker.isDndPermissionGiven()) {
                        // Silent mode is switched on first and the state updated only after, so
                        // isDndModeOn reflects a call that was actually made.
                        dndModeChecker.turnOnSilentMode()
                        _detailsState.update {
                            it.copy(isDndModeOn = true)
                        }
                    } else {
                        // Without permission the state stays unchanged and the caller's callback
                        // decides how to ask for access.
                        event.onPermissionRequired.invoke()
                    }
                } else {
                    if (dndModeChecker.isDndPermissionGiven()) {
                        dndModeChecker.turnOffSilentMode()
                        _detailsState.update {
                            it.copy(isDndModeOn = false)
                        }
                    }
                }
            }

            is MeditationScreenEvents.OnSeriesItemPlayed -> {
                viewModelScope.launch {
                    handleSeriesItemPlayed(event)
                }
            }

            is MeditationScreenEvents.LoadNewlyAdded -> {
                viewModelScope.launch {
                    handleLoadNewlyAdded(event)
                }
            }

            is MeditationScreenEvents.ShareMeditation -> {
                viewModelScope.launch {
                    handleShareMeditation(event)
                }
            }


            is MeditationScreenEvents.NextBead -> {
                // Advances by one each time; no upper limit against totalBead is applied here.
                _detailsState.update {
                    it.copy(
                        currentBead = it.currentBead + 1
                    )
                }
            }

            is MeditationScreenEvents.IntroClicked -> {
                // Updates the screen state and the stored preference together, so later
                // LoadSingleMeditation events copy the same value back.
                _detailsState.update { it.copy(isMantraIntroDone = true) }
                preferencesManager.isMantraIntroDone = true
            }

            is MeditationScreenEvents.ResetState -> {
                // Only the details and main-screen states are reset; the filter state, the
                // favourite, download and visibility maps, and the preferences keep their values.
                _detailsState.value = MeditationDetailsUiState()
                _mainScreenState.value = MeditationMainScreenStates()
            }

            is MeditationScreenEvents.SetSeriesItemCompleted -> {
                // A null item is ignored; nothing is launched.
                if (event.item != null) {
                    viewModelScope.launch {
                        OnEventSeriesCompleted(this@MeditationViewModel, event)()
                    }
                }
            }

            is MeditationScreenEvents.CoachStats -> {
                // The loading flag is set synchronously, so the UI shows loading before the
                // coroutine is even scheduled.
                _filterState.update { it.copy(isLoading = true) }
                viewModelScope.launch {
                    OnEventCoachStats(this@MeditationViewModel, event)()
                }
            }

            is MeditationScreenEvents.FilterAllMeditation -> {
                // Cancelling the old job and assigning the new one in the same call keeps at most
                // one filter job live.
                filterJob?.cancel()
                filterJob = viewModelScope.launch {
                    handleFilterAllMeditation(event)
                }
            }

            is MeditationScreenEvents.SortNewlyAdded -> {
                viewModelScope.launch {
                    handleSortNewlyAdded(event)
                }
            }

            is MeditationScreenEvents.LoadFilters -> {
                viewModelScope.launch {
                    handleLoadFilters(event)
                }
            }

            is MeditationScreenEvents.ResetFilter -> {
                filterJob?.cancel()
                filterJob = viewModelScope.launch {
                    handleResetFilter()
                }
            }

            is MeditationScreenEvents.ResetCoachDetails -> {
                // Cancels any running filter job without starting a new one, then clears the
                // coach-related fields synchronously, so a late result cannot refill them.
                filterJob?.cancel()

                _filterState.update { it.copy(
                    filteredActivities = null,
                    seriesData = emptyList(),
                    individualData = emptyList(),
                    availableSortingOption = emptyList(),
                    coachStats = null,
                    mostPerformedCoachActivity = null,
                ) }

            }

            is MeditationScreenEvents.RemoveFilter -> {
                filterJob?.cancel()
                filterJob = viewModelScope.launch {
                    handleRemoveFilter(event)
                }
            }

            is MeditationScreenEvents.FreeClicked -> {
                viewModelScope.launch {
                    handleFreeClicked()
                }
            }


            is MeditationScreenEvents.SortTechnique -> {
                viewModelScope.launch {
                    handleSortTechnique(event)
                }
            }

            is MeditationScreenEvents.SortCoach -> {
                // A null response or null data gives an empty list, so both groups below are
                // empty.
                val response: FilteredMeditationResponse? = _filterState.value.filteredActivities
                val filteredResponse = response?.data ?: emptyList()

                // A series id above zero marks a coach audio; a null id counts as 0, so null, zero
                // and negative ids all land in yourAudios.
                val coachAudios = filteredResponse.filter { (it.seriesId ?: 0) > 0 }
                val yourAudios = filteredResponse.filter { (it.seriesId ?: 0) <= 0 }

                viewModelScope.launch {
                    handleSortCoach(event, coachAudios, yourAudios)
                }
            }


            is MeditationScreenEvents.ToggleLikingCoach -> {
                viewModelScope.launch {
                    handleToggleLikingCoach(event)
                }
            }

            is MeditationScreenEvents.ToggleFollowingCoach -> {
                viewModelScope.launch {
                    toggleCoachFollow(event)
                }
            }

            is MeditationScreenEvents.UpdateSortingOptions -> {
                // The sorting list is computed synchronously from the event, and only the state
                // write runs in the cancellable filter job.
                val updatedList: List<SortingOption> =
                    updateSortingOption(
                        event.isPremiumUser,
                        event.sortingOptions,
                        false,
                    )

                filterJob?.cancel()
                filterJob = viewModelScope.launch {
                    updateFilterState { it.copy(availableSortingOption = updatedList) }
                }
            }

            is MeditationScreenEvents.TopPlayedCoachActivity -> {
                viewModelScope.launch {
                    loadTopPlayedCoachActivity(event)
                }
            }

            is MeditationScreenEvents.ShareCoach -> {
                viewModelScope.launch {
                    shareCoach(event)
                }
            }


            is MeditationScreenEvents.ChangeBead -> {
                // Each count is saved to preferences first and then mirrored into the details
                // state, keeping the two in step.
                preferencesManager.beadCount = event.count

                _detailsState.update { it.copy(totalBead = event.count) }
            }

            is MeditationScreenEvents.RepeatCount -> {
                preferencesManager.repeatCount = event.count
                _detailsState.update { it.copy(repeatCount = event.count) }
            }

            is MeditationScreenEvents.LoadMainScreenFilters -> {
                viewModelScope.launch {
                    loadMainScreenFilters()
                }
            }

            is MeditationScreenEvents.UpdateMainScreenFilter -> {
                viewModelScope.launch {
                    onEventClearFilter(event)
                }
            }

            is MeditationScreenEvents.ResetMainScreenFilters -> {
                viewModelScope.launch {
                    onEventSetFilterMap()
                }
            }

            is MeditationScreenEvents.SelectTag -> {
                viewModelScope.launch {
                    onEventSelectTag(event)
                }
            }

            is MeditationScreenEvents.UpdateTempSleepStyleFilter -> {
                viewModelScope.launch {
                    applyTempSleepStyleFilterUpdate(this@MeditationViewModel, event)
                }
            }


            is MeditationScreenEvents.ClearTempSleepStyleFilters -> {
                viewModelScope.launch {
                    clearTempFilters(this@MeditationViewModel)
                }
            }

            is MeditationScreenEvents.ResetTempFiltersToDefault -> {
                viewModelScope.launch {
                    resetMainFilters(this@MeditationViewModel)
                }
            }

            is MeditationScreenEvents.InitializeLanguageFilter -> {
                viewModelScope.launch {
                    saveTempLanguageFilter(this@MeditationViewModel)
                }
            }
        }
    }

    /**
     * Rebuilds tagMeditations from tagMeditationsOriginal using mainScreenSelectedFilters, keyed by
     * filter id. Key 4 is type, key 5 is duration, and the filter keyed "coach" is the coach. The
     * original list is never changed here.
     */
    fun applyLocalFilters() {
        // The state is read once here, so the paging check at the end uses values from before this
        // call's own update.
        val state = _mainScreenState.value
        val originalList = state.tagMeditationsOriginal

        // A single type filter set to 1 means the list already comes filtered from the API
        val isApiCall = (state.mainScreenSelectedFilters.size == 1 && state.mainScreenSelectedFilters[4] == 1)

        // Also check if filters are empty
        val isFiltersEmpty = state.mainScreenSelectedFilters.isEmpty()

        // With no selection, or only type 1, the full original list is restored and no further
        // paging is triggered from here.
        if (isApiCall || isFiltersEmpty) {
            // Restore the unfiltered data and return
            _mainScreenState.update { it.copy(tagMeditations = originalList) }
            return
        }

        // A. TYPE FILTER (filter id 4)
        val typeMode = state.mainScreenSelectedFilters.getOrElse(4) { 1 }

        // A null series id counts as 0, so such items are singles; a negative series id matches
        // neither mode 2 nor mode 3.
        val filteredByType = when (typeMode) {
            2 -> originalList.filter { (it.seriesId ?: 0) > 0 } // Series
            3 -> originalList.filter { (it.seriesId ?: 0) == 0 } // Single
            else -> originalList // All
        }

        // The coach pick (the filter keyed "coach", as the filter request names it) keeps that
        // coach's meditations; none, or 0, keeps all.
        val coachId = state.mainScreenFilters.find { it.key == "coach" }?.let { state.mainScreenSelectedFilters[it.id] } ?: 0
        // Items are kept only when their coachId equals the selected id exactly.
        val filteredByCoach = if (coachId != 0) filteredByType.filter { it.coachId == coachId } else filteredByType


            // B. DURATION FILTER (filter id 5)
            val durationMode = state.mainScreenSelectedFilters.getOrElse(5) { 0 } // Default 0 if missing
            // Example: mode 2 gives 600 seconds, so an activity of 720 seconds is dropped and one
            // of 540 is kept.
            val maxSeconds = when (durationMode) {
                1 -> 300   // 5 min
                2 -> 600   // 10 min
                3 -> 900   // 15 min
                4 -> 1200  // 20 min
                5 -> 1500  // 25 min
                6 -> 1800  // 30 min
                else -> Int.MAX_VALUE // ALL
            }

            // Mode 0, or a missing key, skips the duration filter entirely; an activity with a
            // null duration counts as 0 seconds and always passes.
            val filteredByDuration = if (durationMode != 0) {
                filteredByCoach.filter { activity ->
                    val activityDuration = activity.timeInSeconds ?: 0
                    activityDuration <= maxSeconds
                }
            } else {
                filteredByCoach
            }



            // C. APPLY CLIENT-SIDE RESULT
            _mainScreenState.update { it.copy(tagMeditations = filteredByDuration) }

            // D. FETCH MORE WHEN TOO FEW ITEMS REMAIN AND MORE PAGES EXIST
            if (filteredByDuration.size < 5 && state.tagMeditationsCurrentPage < state.tagMeditationsTotalPages && !state.isTagMeditationsLoading) {
                // The fetched page is appended and filtered again through loadMeditationsByTag, so
                // fetching repeats until at least 5 items match or the pages run out.
                viewModelScope.launch {
                    loadMeditationsByTag(state.selectedTag, state.tagMeditationsCurrentPage + 1)
                }
            }

    }


    /**
     * Fetches the first page of continue-playing sessions and stores its title, activities, paging
     * and first get-started item; a null result leaves the main state untouched.
     */
    suspend fun updateContinuePlayingSection() {

        sectionVisibility[PageSections.PreviousSessions] = true
        val apiPreviousSession = getMeditationData.getContinuePlayingMeditations(1)
        apiPreviousSession?.let { session ->

            _mainScreenState.update { state ->
                state.copy(
                    previousTitle = session.title,
                    previousActivities = session.activities,
                    previousSessionsCurrentPage = session.pageNo,
                    previousSessionsTotalPages = session.totalPages,
                    getStartedActivity = session.getStarted.firstOrNull()
                )
            }
            sectionVisibility[PageSections.PreviousSessions] = false
        }
    }

    /**
     * Checks each activity one after another; a null or zero type is sent as 2, and a null or zero
     * series id as an empty string.
     */
    internal suspend fun refreshPreviousSessionsFavoritesMap(activities: List<ActivityResponse>) {
        activities.forEach { activity ->
            val type = activity.activityType?.takeIf { it != 0 } ?: 2
            val seriesId = activity.seriesId?.takeIf { it != 0 }?.toString() ?: ""

            // Fetch the stored favorite status for this activity
            val isActuallyFavorite = activityFavoriteUseCase.checkIfActivityIsFavorite(
                activity.id.toString(),
                type,
                seriesId
            )

            // Update the map with the result
            favouriteStates[activity.id.toString()] = isActuallyFavorite
        }
    }

    /**
     * Fills the details state for an opened series, chooses the selected item, records which
     * episodes are downloaded and applies the DND rule.
     */
    internal suspend fun updateSeriesData(
        startSeriesItemId: Int?,
        activityId: String,
        item: ActivityResponse?,
        activityData: List<ActivityResponse>
    ) {
        // An empty list returns at once, so first() below is only reached with at least one
        // element.
        if (activityData.isEmpty()) return


        // startSeriesItemId is used as an index: 2 in a 5-item list selects the third item. An
        // out-of-range index, or a null index with an empty or "0" id, falls back to the first
        // item. A lookup by id may give null.
        val checkSeriesItem = when {
            startSeriesItemId != null && startSeriesItemId >= 0 && startSeriesItemId < activityData.size ->
                activityData[startSeriesItemId]

            startSeriesItemId == null && activityId.isNotEmpty() && activityId != "0" ->
                activityData.find { it.id.toString() == activityId }

            else -> activityData.firstOrNull()
        }

        _selectedActivity.value = checkSeriesItem

        // Only items whose isLocked is exactly false are counted, so null counts as locked here;
        // the count and the total are passed to percentageCalculator.
        val unlockedCount = activityData.count { it.isLocked == false }
        val progress = percentageCalculator(unlockedCount, activityData.size)

        // Coach name and thumbnail come from the first item only, falling back to empty strings.
        val coachName = activityData.first().coachName ?: ""
        val coachThumbnail = activityData.first().coachThumbnail ?: ""

        val favoritesMap = activityData.associate { it.id.toString() to it.isFavorite }
        _detailsState.update {
            it.copy(
                seriesItem = item,
                seriesData = activityData,
                isMeditationFavorite = activityFavoriteUseCase.checkIfActivityIsFavorite("", 2, item?.id.toString()),
                completedSeries = progress.toFloat(),
                coachName = coachName,
                coachThumbnail = coachThumbnail,
                favorites = favoritesMap
            )
        }


        // First item that is neither locked nor completed
        val nextItem = activityData.firstOrNull { it.isLocked != true && it.completed != true }
        // The series counts as completed when no item is locked. nextItem is null when every item
        // is locked or completed.
        val allUnlocked = activityData.none { it.isLocked == true }
        _detailsState.update {
            it.copy(
                isSeriesCompleted = allUnlocked, singleMeditationItem = nextItem
            )
        }

        // Each episode is checked for a stored download, so the UI starts from disk state and not
        // from any earlier progress.
        activityData.forEach { activity ->
            val downloadData = downloadHelper.getInitialDownloadState(activity.id)
            downloadProgressMap[activity.id] =
                if (downloadData == null) DownloadProgress.NotDownloaded
                else DownloadProgress.DownloadFinished
        }

        // Turn on silent mode when permitted, otherwise offer the auto DND dialog unless dismissed for good
        when {
            // The permission check comes first, so the dialog is shown only when permission is
            // missing and the user has not dismissed it for good.
            dndModeChecker.isDndPermissionGiven() -> {
                dndModeChecker.turnOnSilentMode()
                _detailsState.update { it.copy(isDndModeOn = true) }
            }

            preferencesManager.autoDndDialogDismissedForever -> {}

            else -> _detailsState.update { it.copy(isAutoDndDialogVisible = true) }
        }
    }

    /**
     * These public wrappers launch their suspend counterparts in viewModelScope, so callers need
     * no coroutine scope.
     */
    fun getRecommendationsAndUpdateState() {
        viewModelScope.launch {
            loadRecommendations()
        }
    }

    fun onCheckFavourites(activity: ActivityResponse) {
        viewModelScope.launch {
            updateFavouriteState(activity)
        }
    }

    fun setShowAutoDndDialog(show: Boolean) {
        _detailsState.update { it.copy(isAutoDndDialogVisible = show) }
    }

    fun fetchCoachDetails() {
        viewModelScope.launch {
            loadCoachDetails()
        }
    }

    /**
     * The arguments are passed in reverse order to pick the suspend overload that takes the item
     * first; passing them as (context, item) would call this method again.
     */
    fun startDownload(context: Context, item: ActivityResponse) {
        viewModelScope.launch {
            startDownload(item, context)
        }
    }
}
