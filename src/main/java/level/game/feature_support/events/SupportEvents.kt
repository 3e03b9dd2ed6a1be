/*
 * Lists each user action the support screen can send, as a sealed interface so a `when` over it
 * can cover every case. Some events carry a callback or handler to run with the action: onSuccess,
 * reminderSent and showError. UploadImage allows a null Uri and Context, while ImagePicked
 * requires the Context.
 */
package level.game.feature_support.events

import android.content.Context
import android.net.Uri
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_support.presentation.SupportNavigationAction
import unnamed.IntStateAction

sealed interface SupportEvents {
    /**
     * Holds a new issue's description, type and attachment URLs, along with the navigation action
     * supplied for success.
     */
    data class CreateIssue(
        val description: String,
        val type: Int,
        val imageUrl: List<String>,
        val onSuccess: SupportNavigationAction,
    ) : SupportEvents

    data object ResetState : SupportEvents
    data object GetUserReportedIssues : SupportEvents
    data class EditDescription(val description: String) : SupportEvents
    data class RemoveImage(val imagePath: String) : SupportEvents
    data class UploadImage(val uri: Uri?, val context: Context?) : SupportEvents
    data object SubmitBtnActive : SupportEvents
    data class MarkResolvedCallConditionally(val instance: Boolean) : SupportEvents
    data object ShowDropDown : SupportEvents
    data object OnDeselectCategory : SupportEvents
    data class SortIssueList(val category: String) : SupportEvents
    data class SubmitRating(val rating: Int, val feedback: String) : SupportEvents
    data class IssueResolved(
        val ticketId: String,
        val mutableCurrentStatus: String,
        val currentStatus: String,
    ) : SupportEvents

    data class SetReminderEmail(
        val ticketId: String,
        val reminderSent: IntStateAction,
    ) : SupportEvents

    data class ImagePicked(
        val context: Context,
        val imageUri: Uri?,
        val showError: PlaylistToastHandler,
    ) : SupportEvents
}
