/*
 * Lists the actions the downloads screen can report: playing or deleting an activity, adding to or
 * removing from a delete list, deleting the items, choosing or clearing a category, and switching
 * delete mode on or off.
 */
package level.game.feature_downloads.presentation

import level.game.level_core.domain.ActivityResponse

sealed interface DownloadScreenEvents {
    data class DeleteItem(val activity: ActivityResponse) : DownloadScreenEvents

    data class OnActivityPlayed(val activity: ActivityResponse) : DownloadScreenEvents

    data class AddItemToDeleteList(val activity: ActivityResponse) : DownloadScreenEvents

    data class RemoveItemFromDeleteList(val activity: ActivityResponse) : DownloadScreenEvents

    data object DeleteTheItems : DownloadScreenEvents

    data class SelectCategory(val category: String) : DownloadScreenEvents

    data object DeselectCategory : DownloadScreenEvents

    data object DeleteStateOn : DownloadScreenEvents

    data object DeleteStateOff : DownloadScreenEvents
}
