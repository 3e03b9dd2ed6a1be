/*
 * Lists, as one sealed hierarchy, every request the sleep screens can send to
 * SleepViewModel.onEvent, so a when over SleepEvents can be exhaustive without an else branch.
 * Data objects carry no arguments and compare as singletons. Data classes carry the activity,
 * Context, ids or callbacks the handler works with. Their generated equality compares every
 * constructor property, and a Context or lambda compares by reference.
 */
package level.game.feature_sleep.presentation

import android.content.Context
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.AudioStoppageTime

/** What the sleep screens ask of SleepViewModel.onEvent. */
sealed class SleepEvents {
    data object LoadSleepData : SleepEvents()

    data object ResetFilter : SleepEvents()

    data class CheckFavourite(val activity: ActivityResponse?) : SleepEvents()

    data object OnUrlShared : SleepEvents()

    data object Reset : SleepEvents()

    data class DeleteSleepActivity(val context: Context, val activity: ActivityResponse) : SleepEvents()

    data class AddToPlaylist(val playlist: PlaylistObject) : SleepEvents()

    data object ResetPlaylist : SleepEvents()

    data object SaveToPlaylists : SleepEvents()

    /**
     * The language is an Int id, the same type as SleepUiState.contentLanguage, which defaults to
     * 1.
     */
    data class OnLanguageChanged(val language: Int) : SleepEvents()

    /** Sets filter [key] to option [categoryId]; option 0 removes the filter. */
    data class UpdateFilterMap(val key: Int, val categoryId: Int) : SleepEvents()

    data object PlaylistIntroDone : SleepEvents()

    /**
     * sleepData defaults to null, so the sheet toggle can be sent with only isOpen.
     */
    data class ToggleBottomSheet(val isOpen: Boolean, val sleepData: ActivityResponse? = null) : SleepEvents()

    data object OnBlogShared : SleepEvents()

    data class OnTimerSet(val timer: AudioStoppageTime?) : SleepEvents()

    /**
     * position and selectedActivityId are optional. selectedActivityId is typed Any?, so any id
     * form can be passed, and equality uses that value's own equals.
     */
    data class LoadSeriesSleep(
        val activityResponse: ActivityResponse,
        val position: Int? = null,
        val selectedActivityId: Any? = null
    ) : SleepEvents()

    /**
     * isFromController is false when the caller omits it.
     */
    data class ShareSleep(
        val context: Context,
        val activityResponse: ActivityResponse,
        val isFromController: Boolean = false
    ) : SleepEvents()

    data class SetSeriesItemCompleted(val activityResponse: ActivityResponse?) : SleepEvents()

    /**
     * The callback receives a DownloadAvailabilityOptions value. It is part of the event's
     * equality, and lambdas compare by reference, so two events that differ only in their callback
     * are not equal.
     */
    data class StartDownloadFromSeries(
        val context: Context,
        val activityToDownload: ActivityResponse,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit
    ) : SleepEvents()

    data class DeleteSingleSleep(val context: Context, val activity: ActivityResponse) : SleepEvents()

    data class LoadSingleSleep(val activityId: String) : SleepEvents()

    /**
     * Unlike StartDownloadFromSeries, this event names no activity, so the item to download is not
     * carried in the event.
     */
    data class StartSingleSleepActivityDownload(
        val context: Context,
        val downloadAvailabilityCallback: (DownloadAvailabilityOptions) -> Unit
    ) : SleepEvents()

    data class StartDownloadImmediately(val context: Context, val activity: ActivityResponse) : SleepEvents()

    data object RefreshFavoriteStatus : SleepEvents()

    data object LoadRecentlyPlayedSleep : SleepEvents()

    data object OnDeleteCLicked : SleepEvents()

    data class OnDownloadSleep(val activityResponse: ActivityResponse) : SleepEvents()

    /** [onGivePermission] runs when DND is switched on without the permission to change it. */
    data class OnDndModeToggled(val onGivePermission: () -> Unit, val toggledTo: Boolean) : SleepEvents()

    data class CategorySelected(val subCategory: String, val category: Int) : SleepEvents()

    data class SleepTabChanged(val tabIndex: Int) : SleepEvents()

    data object LoadMoreSleepByTag : SleepEvents()

    data class OnFavoriteToggle(val activity: ActivityResponse) : SleepEvents()

    /**
     * Carries the activity's fields one by one instead of an ActivityResponse, unlike
     * OnFavoriteToggle, which takes the whole activity.
     */
    data class OnFavouriteToggled(
        val id: Int,
        val type: Int,
        val displayName: String,
        val isFavorite: Boolean,
        val thumbnail: String,
        val duration: Int,
        val seriesName: String
    ) : SleepEvents()

    data class OnSeriesItemPlayed(val activity: ActivityResponse) : SleepEvents()
}
