/*
 * Drives the sleep screen: onEvent takes SleepEvents, mostly in coroutines on viewModelScope, and
 * every change is written to uiState as a copied SleepUiState that the UI reads through
 * readOnlyState. Tag browsing works as a loop: choosing a category, changing filters or resetting
 * clears the tag lists and calls loadSleepByTag for page 1. That call gathers pages, filters them
 * locally with filterActivities and fetches further pages on its own when a page leaves nothing.
 * Loading a series goes through updateSeriesData, which sets selectedActivity, progress,
 * favourites and download states. Download progress is held both in downloadProgressMap and in
 * uiState.downloadProgressMap.
 */
package level.game.feature_sleep.presentation

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_sleep.data.SleepByTagResponse
import level.game.feature_sleep.data.SleepCategoriesV2Response
import level.game.feature_sleep.domain.SleepRepo
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.extensions.percentageCalculator
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Most dependencies are kept as internal properties, so the helper functions that onEvent hands
 * this view model to can reach them; savedStateHandle is only used to back currentTimer.
 */
class SleepViewModel
internal constructor(
        internal val sleepRepo: SleepRepo,
        internal val jwtBuilder: JwtBuilder,
        internal val downloadHelper: DownloadHelper,
        internal val activityFavoriteUseCase: ActivityFavoriteUseCase,
        internal val urlShareHelper: UrlShareHelper,
        internal val userDataRepository: UserDataRepository,
        savedStateHandle: SavedStateHandle,
        internal val dataPreferences: DataPreferencesManager,
        eventHelper: EventHelper,
        internal val levelContext: LevelContext,
        internal val dndModeChecker: DndModeChecker
) : ViewModel() {

  // Free users keep every category, other users don't get the "Free" one
  internal fun filterCategories(
          isFree: Boolean,
          resource: Resource<*>
  ): List<String> {
      // Any non-success status gives an empty list, and loadSleepCategories writes that list
      // straight into uiState, so a failed request clears the categories shown.
      if (resource.status != Status.SUCCESS) return emptyList()
      // If data is not a SleepCategoriesV2Response, or its categories are null, the result is
      // empty as well.
      val categories = (resource.data as? SleepCategoriesV2Response)?.categories ?: emptyList()
      // The match is exact and case-sensitive, so for a non-free user ["Free", "Deep"] becomes
      // ["Deep"].
      return if (isFree) categories else categories.filter { it != "Free" }
  }

  // The MutableState lives in savedStateHandle, so its value is restored when the view model is
  // recreated from saved state.
  @OptIn(SavedStateHandleSaveableApi::class)
  internal val currentTimer: String by
          savedStateHandle.saveable { mutableStateOf("") }

  // Compose snapshot map. OnDeleteCLicked and OnDownloadSleep write the same entry here and in
  // uiState.downloadProgressMap, but updateSeriesData only updates the uiState copy.
  val downloadProgressMap = mutableStateMapOf<Int, DownloadProgress>()

  // This is worked out again on each read, so it follows changes to levelContext.userType.
  internal val userTypeLabel: String
    get() = if (levelContext.userType.value == LevelUserType.FREE) "Free" else "All"

  // Set by updateSeriesData and cleared by SleepEvents.Reset. It stays null when a requested
  // series item id is not in the list.
  internal val selectedActivity = MutableStateFlow<ActivityResponse?>(null)

  // All writes go through update with copy. readOnlyState gives the UI a view of the same flow
  // that it cannot write to.
  internal val uiState = MutableStateFlow(SleepUiState())
  val readOnlyState = uiState.asStateFlow()

  // An activity is kept only if it passes every entry in filters. Keys 1 and 2 are checked; other
  // keys, such as key 3, which loadSleepByTag reads as the sort option, pass everything here.
  internal fun filterActivities(
          items: List<ActivityResponse>,
          filters: Map<Int, Int>
  ): List<ActivityResponse> {
      // With no filters the list passed in is returned as it is, not a copy.
      if (filters.isEmpty()) return items
      return items.filter { activity ->
          var passed = true
          // The loop stops at the first filter that fails, so later entries are not checked for
          // that activity.
          for ((filterCategoryId, optionId) in filters) {
              when (filterCategoryId) {
                  1 -> {
                      // A null seriesId counts as 0, so such an activity is treated as having no
                      // series.
                      val hasSeries = (activity.seriesId ?: 0) > 0
                      passed = when (optionId) {
                          2 -> hasSeries
                          3 -> !hasSeries
                          else -> true
                      }
                  }
                  2 -> {
                      // An option outside 1..6 gives null and leaves passed unchanged, which is
                      // true at this point because a false result ends the loop.
                      val targetMinutes = when (optionId) {
                          1 -> 5; 2 -> 10; 3 -> 15; 4 -> 20; 5 -> 25; 6 -> 30; else -> null
                      }
                      if (targetMinutes != null) {
                          // Integer division drops seconds, and the window is inclusive. For
                          // example, option 3 gives 13..17 minutes, which keeps 780 to 1079
                          // seconds. A null time becomes 0 minutes and fails every option.
                          val actualMinutes = (activity.timeInSeconds ?: 0) / 60
                          passed = actualMinutes in (targetMinutes - 2)..(targetMinutes + 2)
                      }
                  }
              }
              if (!passed) break
          }
          passed
      }
  }

  // The id goes in the first argument with the third left empty, the same slot
  // refreshFavouriteStatus uses for an activity id.
  fun onCheckFavourites(activity: ActivityResponse) {
    viewModelScope.launch {
      val result =
              activityFavoriteUseCase.checkIfActivityIsFavorite(
                      activity.id.toString(),
                      5,
                      "",
              )
      // Only the single isFavorite flag changes. If several checks run at once, the last one to
      // finish wins.
      uiState.update { it.copy(isFavorite = result) }
    }
  }

  fun onEvent(event: SleepEvents) {
    when (event) {
      is SleepEvents.LoadSleepData -> viewModelScope.launch {
        // The three loads run one after another in one coroutine, so a slow playlist request holds
        // back the categories (page 1) and the filters.
        loadPlaylist()
        loadSleepCategories(1)
        loadSleepFilters()
      }
      is SleepEvents.ResetFilter -> viewModelScope.launch {
        // Tag category and subcategory are kept, so the reload below fetches page 1 of the same
        // selection with no filters.
        uiState.update {
            it.copy(
                filterMap = emptyMap(),
                tagSleepDataOriginal = emptyList(),
                tagSleepData = emptyList(),
                tagCurrentPage = 1,
            )
        }
        // uiState.value is read after the update, so the current tag selection is used.
        loadSleepByTag(uiState.value.tagCategory, uiState.value.tagSubCategory, 1)
      }
      is SleepEvents.CheckFavourite -> {
        viewModelScope.launch {
          val response = event.activity
          // Unlike onCheckFavourites, the activity id goes in the third argument, as
          // updateSeriesData does for a series.
          val result =
                  activityFavoriteUseCase.checkIfActivityIsFavorite(
                          "",
                          5,
                          response?.id.toString(),
                  )
          uiState.update { it.copy(isFavorite = result) }
        }
      }
      is SleepEvents.OnUrlShared -> {
        viewModelScope.launch {
        }
      }
      is SleepEvents.Reset -> {
        // Only the selection and sharedItem are cleared; the rest of the state stays.
        selectedActivity.value = null
        uiState.update {
          it.copy(
            sharedItem = null,
          )
        }
      }
      is SleepEvents.DeleteSleepActivity -> {
        viewModelScope.launch {
          uiState.update {
            it.copy(
              myDataTribe =
                uiState.value.myDataTribe.toMutableList().apply {
                  // The list is copied first, and every entry with a matching id is removed,
                  // including duplicates.
                  removeIf { action -> action.id == event.activity.id }
                },
            )
          }
        }
      }
      is SleepEvents.AddToPlaylist -> {
        val newSelection = uiState.value.addToPlaylists
        // The event's playlist acts as a toggle. For example, c on [a, b] gives [c, a, b], and a on
        // [a, b] gives [b]. When added, the playlist always goes first.
        val updated = if (newSelection.contains(event.playlist)) {
          newSelection.filter { it != event.playlist }
        } else {
          listOf(event.playlist) + newSelection
        }
        uiState.update {
          it.copy(
            addToPlaylists = updated
          )
        }
      }
      is SleepEvents.ResetPlaylist -> {
        uiState.update {
          it.copy(
            addToPlaylists = emptyList()
          )
        }
      }
      is SleepEvents.SaveToPlaylists -> {
        viewModelScope.launch {
          // The selection is cleared only after this call returns, so addToPlaylists is still
          // filled while it runs.
          SleepViewModelOnEvent8(this@SleepViewModel)()
          uiState.update {
            it.copy(
              addToPlaylists = emptyList(),
            )
          }
        }
      }
      is SleepEvents.OnLanguageChanged -> {
        viewModelScope.launch {
          val language = event.language
          // Keeps the new language and empties the listed content. Nothing here reloads them, so
          // they stay empty until other events load them again.
          uiState.update {
            it.copy(
              contentLanguage = language,
              originalRecentlyPlayed = emptyList(),
              myDataTribe = emptyList(),
              popularSleepCategories = emptyList(),
              favorites = emptyList(),
              moodTracks = emptyList(),
              gamifiedSleepActivities = emptyList(),
              toolsAndExercisesActivities = emptyList(),
            )
          }
        }
      }
      is SleepEvents.UpdateFilterMap -> {
        viewModelScope.launch {
          val currentMap = uiState.value.filterMap
          // A categoryId of 0 removes the key, and any other value sets it. For example, {1:2}
          // with key 2 and id 3 gives {1:2, 2:3}, then key 1 with id 0 gives {2:3}.
          val newMap = if (event.categoryId == 0) {
            currentMap - event.key
          } else {
            currentMap + (event.key to event.categoryId)
          }
          uiState.update {
            it.copy(
              filterMap = newMap,
              tagSleepDataOriginal = emptyList(),
              tagSleepData = emptyList(),
            )
          }
          // These are read after the update and passed on, and loadSleepByTag sets tagCurrentPage
          // back to 1 itself.
          val cat = uiState.value.tagCategory
          val subCat = uiState.value.tagSubCategory
          loadSleepByTag(cat, subCat, 1)
        }
      }
      is SleepEvents.PlaylistIntroDone -> {
        viewModelScope.launch {
          uiState.update {
            it.copy(
              isPlaylistIntroDone = true,
            )
          }
        }
      }
      is SleepEvents.ToggleBottomSheet -> {
        viewModelScope.launch {
          uiState.update {
            it.copy(
              isBottomSheetOpen = event.isOpen,
              sharedItem = if (event.isOpen) event.sleepData else uiState.value.sharedItem,
            )
          }
        }
      }
      is SleepEvents.OnBlogShared -> {
        viewModelScope.launch {
        }
      }
      is SleepEvents.OnTimerSet -> {
        viewModelScope.launch {
          uiState.update {
            // Only uiState.timer is set; currentTimer is not touched.
            it.copy(
              timer = event.timer,
              isTimerSet = true,
            )
          }
        }
      }
      is SleepEvents.LoadSeriesSleep -> {
        viewModelScope.launch {
          // A null seriesId is sent as "0" in the token payload.
          val jwt = jwtBuilder.createJwt(
                  mapOf("series_id" to (event.activityResponse.seriesId ?: 0).toString(), "activity_type" to "5"))
          // Loading is marked before the request, and the existing seriesContent is kept until the
          // outcome is known.
          uiState.update {
            it.copy(
              isLoading = true,
              seriesContent = uiState.value.seriesContent,
              seriesCaching = false,
            )
          }
          val response = sleepRepo.getDataFromSeriesId(jwt)
          when (response.status) {
            Status.SUCCESS -> {
              // A null list becomes empty, which makes updateSeriesData return at once and leaves
              // the earlier series state in place.
              val responses = response.data?.data
              updateSeriesData(
                      position = event.position,
                      selectedActivityId = event.selectedActivityId.toString(),
                      activityResponse = event.activityResponse,
                      response = responses ?: emptyList(),
              )
              // Loading ends only after updateSeriesData has finished, including its per-item
              // download checks.
              uiState.update { it.copy(isLoading = false) }
            }
            Status.ERROR -> {
              // Only an error clears seriesContent; any other status just stops the loading flag.
              uiState.update { it.copy(isLoading = false, seriesContent = emptyList()) }
            }
            else -> uiState.update { it.copy(isLoading = false) }
          }
        }
      }
      is SleepEvents.ShareSleep -> {
        viewModelScope.launch {
          // sharedItem is set before shareSleep runs, so it is already in state during the share.
          uiState.update {
            it.copy(
              sharedItem = event.activityResponse,
            )
          }
          shareSleep(event)
        }
      }
      is SleepEvents.SetSeriesItemCompleted -> {
        // A null activity is ignored, and no coroutine is started.
        if (event.activityResponse != null) {
          viewModelScope.launch {
            sleepViewModelOnEvent18(event)
          }
        }
      }
      is SleepEvents.StartDownloadFromSeries -> {
        viewModelScope.launch { sleepViewModelOnEvent19(event) }
      }
      is SleepEvents.DeleteSingleSleep -> {
        viewModelScope.launch {
          sleepViewModelOnEvent20(event)
        }
      }
      is SleepEvents.LoadSingleSleep -> viewModelScope.launchSleepEventJobs(this, event)
      is SleepEvents.StartSingleSleepActivityDownload -> {
        viewModelScope.launch {
          handleStartSingleSleepDownload(this@SleepViewModel, event)
        }
      }
      is SleepEvents.StartDownloadImmediately -> startDownload(event.context, event.activity)
      is SleepEvents.RefreshFavoriteStatus -> viewModelScope.launch {
        // The three lists are refreshed one after another, with one favourite check per item.
        refreshFavouriteStatus(uiState.value.tagSleepData)
        refreshFavouriteStatus(uiState.value.gamifiedSleepActivities)
        refreshFavouriteStatus(uiState.value.recentlySongPlayed)
      }
      is SleepEvents.LoadRecentlyPlayedSleep -> {
        viewModelScope.launch {
          loadRecentlyPlayedSleep(this@SleepViewModel)
        }
        viewModelScope.launch {
        }
      }
      is SleepEvents.OnDeleteCLicked -> {
        viewModelScope.launch {
          // With no sharedItem, key 0 is used. Both progress maps get NotDownloaded for the same
          // key.
          val activity = uiState.value.sharedItem
          val updatedDownloadProgress =
                  uiState.value.downloadProgressMap.toMutableMap().apply {
                    this[activity?.id ?: 0] = DownloadProgress.NotDownloaded
                  }
          downloadProgressMap[activity?.id ?: 0] = DownloadProgress.NotDownloaded
          uiState.update {
            it.copy(
              downloadProgressMap = updatedDownloadProgress,
            )
          }
        }
      }
      is SleepEvents.OnDownloadSleep -> {
        viewModelScope.launch {
          // The activity is marked DownloadFinished in both progress maps.
          val activity = event.activityResponse
          val updatedDownloadProgress =
            uiState.value.downloadProgressMap.toMutableMap().apply {
              this[activity.id] = DownloadProgress.DownloadFinished
            }
          downloadProgressMap[activity.id] = DownloadProgress.DownloadFinished
          uiState.update { it.copy(downloadProgressMap = updatedDownloadProgress) }
        }
      }
      is SleepEvents.OnDndModeToggled -> {
        // This runs on the calling thread, with no coroutine. Without permission, turning on calls
        // event.onGivePermission and leaves isDndModeOn as it was, and turning off does nothing.
        if (event.toggledTo) {
          if (dndModeChecker.isDndPermissionGiven()) {
            dndModeChecker.turnOnSilentMode()
            uiState.update { it.copy(isDndModeOn = true) }
          } else {
            event.onGivePermission()
          }
        } else {
          if (dndModeChecker.isDndPermissionGiven()) {
            dndModeChecker.turnOffSilentMode()
            uiState.update { it.copy(isDndModeOn = false) }
          }
        }
      }
      is SleepEvents.CategorySelected -> {
        viewModelScope.launch {
          // Filters, tag data and paging are reset together with the new selection, so page 1 is
          // loaded with no filters.
          uiState.update {
            it.copy(
              filterMap = emptyMap(),
              tagSleepDataOriginal = emptyList(),
              tagSleepData = emptyList(),
              tagCategory = event.category,
              tagSubCategory = event.subCategory,
              tagCurrentPage = 1,
            )
          }
          loadSleepByTag(event.category, event.subCategory, 1)
        }
      }
      is SleepEvents.SleepTabChanged -> {
        viewModelScope.launch {
          // The loading flag is raised only when a tag selection exists, that is, a category other
          // than 0 or a subcategory is set.
          uiState.update {
            it.copy(
              filterMap = emptyMap(),
              tagSleepDataOriginal = emptyList(),
              tagSleepData = emptyList(),
              isTagLoading = it.tagCategory != 0 || it.tagSubCategory.isNotEmpty(),
              tagCurrentPage = 1,
              tagTotalPages = 0,
            )
          }
          handleSleepTabChanged(event)
        }
      }
      is SleepEvents.LoadMoreSleepByTag -> {
        viewModelScope.launch {
          val current = uiState.value
          // No request is made while a load is running or on the last page. For example, page 2 of
          // 2 does nothing.
          if (!current.isTagLoading && current.tagCurrentPage < current.tagTotalPages) {
            loadSleepByTag(current.tagCategory, current.tagSubCategory, current.tagCurrentPage + 1)
          }
        }
      }
      is SleepEvents.OnFavoriteToggle -> {
        viewModelScope.launch { handleFavoriteToggle(event) }
      }
      is SleepEvents.OnFavouriteToggled -> {
          var responseWasSuccess = false
          viewModelScope.launch {
            // The use case toggles and reads the state back, so the toggle worked when the state
            // read back is the one asked for.
            responseWasSuccess =
                    activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                            activityId = event.id.toString(),
                            activityType = event.type.toString(),
                            seriesID = "",
                            activityName = event.displayName,
                    ) == event.isFavorite
            // When the state read back differs from the one asked for, neither isFavorite nor
            // favoriteMap changes.
            if (responseWasSuccess) {
              uiState.update {
                it.copy(
                        isFavorite = event.isFavorite,
                        favoriteMap =
                                uiState.value.favoriteMap.toMutableMap().apply {
                                  this[event.id] = event.isFavorite
                                },
                )
              }
            }
          }
        }
      is SleepEvents.OnSeriesItemPlayed -> {
        viewModelScope.launch {
          SleepViewModelOnEvent36(this@SleepViewModel, event)()
        }
      }
    }
  }

  internal suspend fun loadSleepCategories(page: Int) {
    // One token is used for all three requests, and the user type is read once before them.
    val jwt = jwtBuilder.createJwt(emptyMap())
    val isFree = levelContext.userType.value == LevelUserType.FREE
    // The three requests run one after another. Codes 10, 9 and 11 fill the sleep track, music and
    // all lists; loadSleepByTag uses the same codes.
    val sleepTrackResponse = sleepRepo.getSleepCategoriesV2(jwt, 5, 10, page)
    val musicResponse = sleepRepo.getSleepCategoriesV2(jwt, 5, 9, page)
    val allResponse = sleepRepo.getSleepCategoriesV2(jwt, 5, 11, page)
    uiState.update {
      it.copy(
        musicCategories = filterCategories(isFree, musicResponse),
        allCategories = filterCategories(isFree, allResponse),
        sleepTrackCategories = filterCategories(isFree, sleepTrackResponse),
      )
    }
  }

  internal suspend fun loadPlaylist() {
    val activityType = 5
    val jwt = jwtBuilder.createJwt(mapOf("activity_type" to activityType))
    val response = sleepRepo.getAllPlaylists(jwt)

    // Only a success replaces allPlaylists; other statuses keep the earlier list. Data that is not
    // a List gives an empty list.
    when (response.status) {
      Status.SUCCESS -> {
        val playlists = response.data as? List<PlaylistObject> ?: emptyList()
        uiState.update { it.copy(allPlaylists = playlists) }
      }
      else -> {}
    }
  }

  internal suspend fun loadSleepByTag(category: Int, subCategory: String, loadPage: Int) {
    uiState.update { it.copy(isTagLoading = true) }
    // Category 0 uses the same code as the all-categories request, category 1 the same as music,
    // and any other value the same as sleep tracks.
    val sleepCategory =
            when (category) {
              0 -> 11
              1 -> 9
              else -> 10
            }
    val currentFilterMap = uiState.value.filterMap
    // Filter key 3 is the sort option sent to the server, defaulting to 1. For example, {3:2}
    // sends sort 2.
    val sortOption = currentFilterMap[3] ?: 1

    val jwt = jwtBuilder.createJwt(emptyMap())

    val response = sleepRepo.getSleepByTag(
      jwt,
      sleepCategory,
      sortOption,
      loadPage,
      subCategory,
    )
    when (response.status) {
      Status.SUCCESS -> {
          val data = response.data as? SleepByTagResponse
          if (data != null) {
            val current = uiState.value
            val newActivities = data.data
            // Page 1 replaces the raw list and later pages are appended. Filters always run over
            // everything gathered, so tagSleepData reflects all pages loaded so far.
            val accumulatedOriginal = if (loadPage == 1) {
              newActivities
            } else {
              current.tagSleepDataOriginal + newActivities
            }
            val filteredData = filterActivities(accumulatedOriginal, current.filterMap)
            uiState.update {
              it.copy(
                tagSleepDataOriginal = accumulatedOriginal,
                tagSleepData = filteredData,
                isTagLoading = false,
                tagCurrentPage = loadPage,
                tagTotalPages = data.totalPages,
              )
            }
            // Auto-paginate: if all items were filtered out but more pages exist, fetch next page
            if (filteredData.isEmpty() && loadPage < data.totalPages) {
              // This is bounded by totalPages. For example, if pages 1 to 3 all filter to nothing,
              // pages 2 and 3 are fetched, and it stops with an empty list and tagCurrentPage at
              // 3.
              loadSleepByTag(category, subCategory, loadPage + 1)
            }
          } else {
            // Success without usable data only ends loading; the lists keep their contents.
            uiState.update { it.copy(isTagLoading = false) }
          }
        }

      else -> {
        // On failure the gathered pages and the paging position stay as they were.
        uiState.update { it.copy(isTagLoading = false) }
      }
    }
  }

  internal fun startDownload(context: Context, response: ActivityResponse) {
    viewModelScope.launch {
      // This returns at once; the download helper runs in its own coroutine.
      SleepViewModelStartDownload1(this@SleepViewModel, response, context)()
    }
  }

  /**
   * Updates the series state from the loaded series items.
   * @param position is the index of the item to select
   * @param t is the id of the item to select when no position is given
   * @param activityResponse is the series itself
   * @param response is the list of series items
   */
  internal suspend fun updateSeriesData(
          position: Int?,
          selectedActivityId: String,
          activityResponse: ActivityResponse?,
          response: List<ActivityResponse>,
  ) {
    response.map { "${it.name}: completed=${it.completed}" }.toString()
    // An empty list returns before any change, so selectedActivity and the series state keep their
    // earlier values.
    if (response.isEmpty()) {
      return
    }
    val selectedSeries =
            when {
              // An out-of-range position falls back to the first item rather than failing. The id
              // selectedActivityId is only consulted when no position is given.
              position != null -> if (position in response.indices) response[position] else response.first()
              // An empty selectedActivityId or "0" means no specific item, so the first is used. An id that isn't
              // in the list leaves selectedActivity null.
              selectedActivityId.isNotEmpty() && selectedActivityId != "0" -> response.firstOrNull { it.id.toString() == selectedActivityId }
              else -> response.first()
            }
    selectedActivity.value = selectedSeries
    uiState.update { current ->
      val favouriteCheck =
              activityFavoriteUseCase.checkIfActivityIsFavorite(
                      "",
                      5,
                      activityResponse?.id.toString(),
              )
      // Only items with isLocked exactly false are counted. For example, 3 unlocked out of 4 gives
      // percentageCalculator(3, 4).
      val seriesCompleted = response.count { it.isLocked == false }
      val seriesProgress = percentageCalculator(seriesCompleted, response.size)
      // Coach details come from the first item, with "" used for null values.
      val coachName = response.first().coachName ?: ""
      val coachThumbnail = response.first().coachThumbnail ?: ""
      current.copy(
              currentSeriesWork = response,
              isFavorite = favouriteCheck,
              selectedSeries = activityResponse,
              seriesProgress = seriesProgress,
              coachName = coachName,
              coachThumbnail = coachThumbnail,
              favoriteMap = response.associate {
                it.id to it.isFavorite
              },
      )
    }
    // Null lock or completed flags count as not locked and not completed. nextSeriesActivity is
    // null when every item is locked or completed.
    val firstAvailable = response.firstOrNull { it.isLocked != true && it.completed != true }
    val responseIds = response.mapIndexed { i, r -> "[$i] id=${r.id} name=${r.name} locked=${r.isLocked} completed=${r.completed}" }.joinToString(", ")
    val lastRecentlyPlayedTrackId = firstAvailable?.id
    val lastRecentlyPlayedTrackName = firstAvailable?.name

    // Unlike the progress count above, a null isLocked counts as unlocked here.
    val seriesCompleted = response.none { it.isLocked == true }

    uiState.update { it.copy(nextSeriesActivity = firstAvailable, seriesCompleted = seriesCompleted) }
    // Starting from the existing map keeps entries for other activities. For each series item, any
    // non-null initial state becomes DownloadFinished and null becomes NotDownloaded, which
    // replaces any progress value already held.
    val downloadMap = uiState.value.downloadProgressMap.toMutableMap()
    response.forEach { activity ->
      val id = activity.id
      val initialDownloadState = downloadHelper.getInitialDownloadState(id)
      downloadMap[id] =
              if (initialDownloadState == null) DownloadProgress.NotDownloaded
              else DownloadProgress.DownloadFinished
    }
    uiState.update { it.copy(downloadProgressMap = downloadMap) }
  }

  internal suspend fun refreshFavouriteStatus(activities: List<ActivityResponse>) {
    activities.forEach { activity ->
      val hasId = activity.id > 0
      val activityId = if (hasId) activity.id.toString() else ""
      val seriesId = if (!hasId && (activity.seriesId ?: 0) > 0) activity.seriesId.toString() else ""

      val isFavorite = activityFavoriteUseCase.checkIfActivityIsFavorite(
        activityId,
        5,
        seriesId,
      )
      // Update the UiState for immediate feedback
      uiState.update {
        // The map is copied from the lambda's state, so an entry is keyed by id, or by seriesId,
        // or by 0. Items with neither share key 0, and the last one checked wins.
        val newFavoriteMap = it.favoriteMap.toMutableMap()
        newFavoriteMap[if (hasId) activity.id else (activity.seriesId ?: 0)] = isFavorite
        it.copy(
          favoriteMap = newFavoriteMap,
        )
      }
    }
  }

}
