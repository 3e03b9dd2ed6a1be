/*
 * Keeps the breathwork screen's state in one MutableStateFlow and changes it in response to the
 * BreathworkEvents passed to onEvents. Every branch except the DND toggle launches a coroutine in
 * viewModelScope that calls a repository or helper, then writes a copy of the state with only the
 * changed fields. Loading the list fetches the breathworks and then fills downloadMap from each
 * item's stored download state. Loading details sets the current breathwork, product and favorite
 * flag, which the share and favorite-toggle branches read and ResetState clears. Download progress
 * and deletions write into downloadMap, keyed by activity id.
 */
package level.game.feature_breathwork.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_breathwork.domain.BreathworkRepo
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.DndModeChecker
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.networking.Status
import level.game.level_core.use_cases.ActivityFavoriteUseCase

class BreathworkViewModel(
    val breathworkRepo: BreathworkRepo,
    val jwtBuilder: JwtBuilder,
    val activityFavoriteUseCase: ActivityFavoriteUseCase,
    val dndModeChecker: DndModeChecker,
    val urlShareHelper: UrlShareHelper,
    val userDataRepository: UserDataRepository,
    val downloadHelper: DownloadHelper

): ViewModel() {




    /**
     * Starts as an empty screen that is not loading, with no current breathwork, so the UI has a
     * valid state before any event arrives.
     */
    private val mutableScreenState = MutableStateFlow(BreathworkScreenState(isLoading = false, breathworks = emptyList(), currentBreathwork = null , superSoulProduct = null, isFavorite = false, isDndModeOn = false, downloadMap = emptyMap() ))
    /**
     * Read-only view for the UI; only the branches below write through mutableScreenState.
     */
    val screenState = mutableScreenState.asStateFlow()

    /**
     * Each branch runs on its own, and most launch separate coroutines, so results from several
     * events may land in any order.
     */
    fun onEvents(events: BreathworkEvents) {
        when(events) {
            is BreathworkEvents.LoadBreathworkList -> {
                viewModelScope.launch {
                    mutableScreenState.update {
                        it.copy(isLoading = true)
                    }
                    // The request parameters go into a JWT built from this claim map, and only the
                    // token is passed to the repo.
                    val jwt = jwtBuilder.createJwt(mapOf("mind_experience" to "5"))
                    val response = breathworkRepo.getBreathworkList(jwt)
                    // On failure the breathworks already held are kept; on success with null data
                    // the list becomes empty.
                    if(response.status == Status.SUCCESS) {
                        mutableScreenState.update {
                             it.copy(breathworks = response.data ?: emptyList())
                        }
                    }
                    // Loading is cleared before the download scan, so the list can show while
                    // download states are still being read.
                    mutableScreenState.update {
                        it.copy(isLoading = false)
                    }
                    // Reads the list back from state, so after a failed request the scan covers
                    // the breathworks held from earlier.
                    val downloadList = mutableScreenState.value.breathworks
                    val map = mutableMapOf<Int, DownloadProgress?>()
                    downloadList.forEach {
                       val status =  downloadHelper.getInitialDownloadState(it.id)
                        // Only a null state maps to NotDownloaded, and any non-null value counts
                        // as DownloadFinished. The finished map then replaces downloadMap whole,
                        // dropping ids that are not in this list.
                        map[it.id] = if(status == null) {
                            DownloadProgress.NotDownloaded
                        } else {
                            DownloadProgress.DownloadFinished
                        }
                    }
                    mutableScreenState.update {
                        it.copy(isLoading = false, downloadMap = map)
                    }
                }
            }
            is BreathworkEvents.ShareBreathework -> {
                viewModelScope.launch {
                    // Waits for the first emission of user data to get the referral code; with no
                    // current breathwork nothing is shared.
                    val user = userDataRepository.data.first()
                    mutableScreenState.value.currentBreathwork?.let {
                        urlShareHelper.shareActivityLink(
                            activityType = 4,
                            category = it.category ?: "",
                            activityId = it.id.toString(),
                            activityName = it.name ?: "",
                            referralCode = user.referal_code ?: ""

                        )
                    }



                }
            }
            is BreathworkEvents.OnDndToggle -> {
                // Turning silent mode on needs permission. Without it, onGivePermission is called
                // and isDndModeOn stays as it was. Turning it off is not checked.
                if(events.isDndOn) {
                    if(dndModeChecker.isDndPermissionGiven()) {
                        dndModeChecker.turnOnSilentMode()
                        mutableScreenState.update {
                            it.copy(isDndModeOn = true)
                        }
                    } else {
                        events.onGivePermission()
                    }
                } else {
                    dndModeChecker.turnOffSilentMode()
                    mutableScreenState.update {
                        it.copy(isDndModeOn = false)
                    }
                }
            }
            is BreathworkEvents.StartDownload -> {
                viewModelScope.launch {
                    // Only CanDownload starts a download; every other answer is handed to the
                    // caller's callback along with its count, where there is one.
                    val canDownloadResponse = downloadHelper.getCanDownloadResponse()
                    when(canDownloadResponse) {
                        DownloadAvailabilityOptions.NotAPremiumUser -> {
                            events.downloadAvailabilityCallback(DownloadAvailabilityOptions.NotAPremiumUser)
                        }
                        is DownloadAvailabilityOptions.CanDownload -> {
                            // With a null activity nothing happens. Otherwise a nested coroutine
                            // collects the download flow until it ends.
                            events.activity?.let { it ->
                                viewModelScope.launch {
                                    downloadHelper.startDownload(activity = it , section = "Mind", context = events.context).collect { downloadState ->
                                        mutableScreenState.update {  currentState ->
                                            val copyMap = currentState.downloadMap.toMutableMap()
                                            // Each emitted progress value replaces the entry for
                                            // this id in a fresh copy of the map, so entries for
                                            // other downloads are kept.
                                            copyMap[it.id] = downloadState
                                            currentState.copy(downloadMap = copyMap)
                                        }


                                    }
                                }
                            }

                        }
                        is DownloadAvailabilityOptions.LimitExhausted -> {
                           events.downloadAvailabilityCallback(DownloadAvailabilityOptions.LimitExhausted(canDownloadResponse.count))
                        }
                        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
                           events.downloadAvailabilityCallback(DownloadAvailabilityOptions.MonthlyUserFirstDownload(canDownloadResponse.count))
                        }
                    }
                }
            }
            is BreathworkEvents.LoadBreathworkDetails -> {
               viewModelScope.launch {
                   // Details use their own claims, activity type 4 and the requested id, instead
                   // of the list's claim map.
                   val jwt = jwtBuilder.createJwt(mapOf("activity_type" to 4, "activity_id" to events.id))
                    val response = breathworkRepo.getBreathworkDetails(jwt)
                    if(response.status == Status.SUCCESS) {
                        // On success, current breathwork, product and favorite flag are set
                        // together. isFavorite is looked up for this id as type 4. On failure the
                        // previous details stay.
                        mutableScreenState.update { currentState ->
                            currentState.copy(currentBreathwork = response.data?.data , superSoulProduct = response.data?.supersoulProduct , isFavorite = activityFavoriteUseCase.checkIfActivityIsFavorite(events.id,4, ""))
                        }
                    }
               }
            }
            is BreathworkEvents.OnFavouriteToggled -> {
                viewModelScope.launch {
                    // Works from a snapshot of the current breathwork; if none is loaded, the
                    // toggle is skipped.
                    val name = screenState.value.currentBreathwork?.name?:""
                    screenState.value.currentBreathwork?.let {
                        it ->
                        val isFavorite = activityFavoriteUseCase.addOrRemoveActivityFromFavorites(it.id.toString(), "4", "", name)
                        // Stores the flag the use case returns after toggling instead of flipping
                        // the old value.
                        mutableScreenState.update {
                            it.copy(isFavorite = isFavorite)
                        }
                    }
                }
            }
            // Clears only the detail fields; the list, the download map and the DND flag survive.
            BreathworkEvents.ResetState -> {
                viewModelScope.launch {
                    mutableScreenState.update {
                        it.copy(currentBreathwork = null, isFavorite = false)
                    }
                }
            }
            is BreathworkEvents.DeleteActivity -> {
                viewModelScope.launch {
                    // A null activity falls back to id 0 and an empty name, for both the delete
                    // and the map entry.
                    val name = events.activity?.name?: ""
                    downloadHelper.deleteDownloadedActivity(activityId = events.activity?.id?: 0, activityName = name, context = events.context)
                    mutableScreenState.update {  currentState ->
                        val copyMap = currentState.downloadMap.toMutableMap()
                        // Set after deleteDownloadedActivity returns, so the entry flips only once
                        // deletion has finished.
                        copyMap[events.activity?.id?: 0] = DownloadProgress.NotDownloaded
                        currentState.copy(downloadMap = copyMap)
                    }
                }
            }
            is BreathworkEvents.OnParticularFavouriteToggled -> {
                viewModelScope.launch {
                    val activityId = events.activity?.id.toString()
                    // Activity type falls back to "1" here. The toggle result is not stored, so
                    // isFavorite in the state is left unchanged.
                    val activityType = events.activity?.activityType?.toString() ?: "1"
                    val name = events.activity?.name ?: ""
                    activityFavoriteUseCase.addOrRemoveActivityFromFavorites(activityId, activityType, "", name)
                }
            }
            is BreathworkEvents.ShareParticularBreathework -> {
                viewModelScope.launch {
                    val user = userDataRepository.data.first()
                    events.activity?.let {
                        // Unlike ShareBreathework, the activity type comes from the item (default
                        // 2) and isSeries is passed as false explicitly.
                        urlShareHelper.shareActivityLink(
                            activityType = it.activityType ?: 2,
                            category = it.category ?: "",
                            activityId = it.id.toString(),
                            isSeries = false,
                            activityName = it.name ?: "",
                            referralCode = user.referal_code ?: ""
                        )
                    }
                }
            }
        }
    }




}
