/*
 * Tracks download progress and favourite flags for many activities at once, in two state flows
 * that each map a resolved id to its state. prepare seeds both maps from the download helper and
 * the favourite use case. download streams progress into the download map, delete resets it, and
 * toggleFavourite flips a flag at once and then stores the server's answer. Each operation runs in
 * viewModelScope, and map entries are only added or replaced, never removed.
 */
package level.game.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.DownloadHelper
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.UrlShareHelper
import level.game.level_core.use_cases.ActivityFavoriteUseCase

/**
 * Download and favourite state per activity, keyed by [resolveId]: the
 * activity's own id when it is positive, otherwise its series id.
 */
class ActivityActionsViewModel(
    private val activityFavoriteUseCase: ActivityFavoriteUseCase,
    private val downloadHelper: DownloadHelper,
    private val urlShareHelper: UrlShareHelper,
    private val userDataRepository: UserDataRepository
) : ViewModel() {

    /**
     * Every update swaps in a new map built with +, so collectors of downloadStates see each
     * change as a new value.
     */
    private val mutableDownloadStates =
        MutableStateFlow<Map<Int, DownloadProgress>>(emptyMap())
    val downloadStates: StateFlow<Map<Int, DownloadProgress>> = mutableDownloadStates.asStateFlow()

    private val mutableFavourites = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    val favourites: StateFlow<Map<Int, Boolean>> = mutableFavourites.asStateFlow()

    fun prepare(activity: ActivityResponse) {
        val activityId = resolveId(activity)
        viewModelScope.launch {
            // The lookup uses activity.id rather than the resolved id, and any non-null initial
            // state counts as finished.
            val isDownloaded = downloadHelper.getInitialDownloadState(activity.id) != null
            mutableDownloadStates.update {
                // The key is the resolved id: an activity with id 0 and seriesId 7 is stored under
                // 7.
                it + (activityId to if (isDownloaded) DownloadProgress.DownloadFinished else DownloadProgress.NotDownloaded)
            }
            // The series id is only passed along for activities that belong to a series.
            val favoriteSeriesId =
                if ((activity.seriesId ?: 0) > 0) activity.seriesId.toString() else ""
            // A null activityType is sent as 2, the same default that share uses.
            val favorite = activityFavoriteUseCase.checkIfActivityIsFavorite(
                activity.id.toString(),
                activity.activityType ?: 2,
                favoriteSeriesId
            )
            mutableFavourites.update { it + (activityId to favorite) }
        }
    }

    fun download(
        activity: ActivityResponse,
        context: Context,
        onNotAPremiumUser: () -> Unit,
        onLimitExhausted: (Int) -> Unit = {},
        onFirstDownload: (Int) -> Unit = {}
    ) {
        val activityId = resolveId(activity)
        viewModelScope.launch {
            // In the CanDownload branch, collect suspends until the download flow completes, and
            // each progress value replaces the entry. Type 1 maps to "Body"; every other type,
            // null included, maps to "Mind".
            when (val option = downloadHelper.getCanDownloadResponse()) {
                is DownloadAvailabilityOptions.CanDownload -> downloadHelper.startDownload(
                    activity = activity,
                    section = if (activity.activityType == 1) "Body" else "Mind",
                    context = context
                ).collect { progress ->
                    mutableDownloadStates.update { it + (activityId to progress) }
                }

                DownloadAvailabilityOptions.NotAPremiumUser -> onNotAPremiumUser()

                is DownloadAvailabilityOptions.LimitExhausted -> onLimitExhausted(option.count)

                is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> onFirstDownload(option.count)
            }
        }
    }

    fun delete(context: Context, activity: ActivityResponse) {
        viewModelScope.launch {
            // Deletion is keyed by activity.id, but the state reset below uses the resolved id.
            downloadHelper.deleteDownloadedActivity(
                activityId = activity.id,
                activityName = activity.name.orEmpty(),
                context = context
            )
            mutableDownloadStates.update {
                it + (resolveId(activity) to DownloadProgress.NotDownloaded)
            }
        }
    }

    fun share(activity: ActivityResponse) {
        viewModelScope.launch {
            // Waits for the first user-data emission; a null referral code becomes an empty
            // string.
            val referralCode = userDataRepository.data.first().referal_code.orEmpty()
            // Activities that belong to a series are shared by their series id.
            val isSeries = (activity.seriesId ?: 0) > 0
            // For a series, the link carries the series id: seriesId 7 with id 42 shares "7".
            urlShareHelper.shareActivityLink(
                activityType = activity.activityType ?: 2,
                category = activity.category.orEmpty(),
                activityId = if (isSeries) {
                    activity.seriesId.toString()
                } else {
                    activity.id.toString()
                },
                isSeries = isSeries,
                activityName = activity.name.orEmpty(),
                referralCode = referralCode
            )
        }
    }

    fun toggleFavourite(activity: ActivityResponse) {
        val activityId = resolveId(activity)
        /**
         * Optimistic update.
         * */
        val newState = !(mutableFavourites.value[activityId] ?: activity.isFavorite)

        // A flag already held in the map wins over activity.isFavorite, which may be stale. If the
        // map holds true, the new state is false even when isFavorite is also false.
        mutableFavourites.update { it + (activityId to newState) }

        viewModelScope.launch {
            val isSeries = (activity.seriesId ?: 0) > 0
            // Only one of activityId and seriesID is filled; the other is blank. An activityType
            // of null or 0 is sent as "2".
            val favoritedActivity = activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
                activityId = if (isSeries) "" else activity.id.toString(),
                activityType = activity.activityType?.takeIf { it != 0 }?.toString() ?: "2",
                seriesID = if (isSeries) {
                    activity.seriesId.toString()
                } else {
                    ""
                },
                activityName = activity.name.orEmpty()
            )
            // The use case's result overwrites the optimistic value. After rapid double toggles,
            // whichever call finishes last decides the stored flag.
            mutableFavourites.update { it + (activityId to favoritedActivity) }
        }
    }

    companion object {
        fun resolveId(activity: ActivityResponse): Int {
            // With id 0 and seriesId null the result is 0, so all such activities share key 0.
            return activity.id.takeIf { it > 0 } ?: (activity.seriesId ?: 0)
        }
    }
}
