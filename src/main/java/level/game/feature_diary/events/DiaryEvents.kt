/*
 * Lists every action the diary screens send to the view model as one sealed hierarchy, so a when
 * over DiaryEvents must handle each case or have an else branch. Simple signals are data objects.
 * Events that need Android services carry a Context, and events that report results back carry
 * callbacks. Because these are data classes, equality of the events that hold lambdas or a Context
 * depends on those references.
 */
package level.game.feature_diary.events

import android.content.Context
import android.net.Uri
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.presentation.PermissionType
import level.game.level_core.data.HighlightedData

// What the diary screens send to DiaryViewModel.onEvent.
sealed class DiaryEvents {
    data class OnSearchTextChange(val searchText: String) : DiaryEvents()
    /**
     * DiaryMainScreen's tabs always send false for fromShowHistory.
     */
    data class OnDiaryHistoryTabChange(val selectedIndex: Int, val fromShowHistory: Boolean) : DiaryEvents()
    data object LoadDiaryPrompts : DiaryEvents()
    /**
     * The month and year travel together with a Context, so one event moves the history to a new
     * month.
     */
    data class OnMonthChange(val context: Context, val currCalendarMonth: Int, val currCalendarYear: Int) : DiaryEvents()
    data class OnDiaryTagChange(val selectedIndex: Int) : DiaryEvents()
    data class OnDiaryAnswerChange(val answer: String) : DiaryEvents()
    data class OnDiaryTitleChange(val title: String) : DiaryEvents()
    data class OnBlogShared(val data: HighlightedData) : DiaryEvents()
    /**
     * Every journey field has a default, so a plain save needs only the toastText callback that
     * receives the message to show.
     */
    data class OnSaveDiary(
        val toastText: (String) -> Unit,
        val stageId: String = "",
        val journeyId: Int = 0,
        val journeyName: String = "",
        val subGoal: Int = 0,
        val subGoalName: String = "",
        val isJourneyCompletedCall: Boolean = false,
        val isLastJourney: Boolean = false,
    ) : DiaryEvents()
    data class OnDiaryTagSelected(val diaryTag: String) : DiaryEvents()
    data class LoadQuestion @JvmOverloads constructor(
        val shouldLoadQuestion: Boolean,
        val promptId: Int,
        val promptName: String,
        val imFrom: String,
        val imageUrl: String? = null,
        val questionCategory: String? = null,
        val promptType: String? = null,
        val stageId: String = "",
        val journeyId: String = "",
    ) : DiaryEvents()
    data class OnDiarySelected(val diaryCardData: DiaryEditData) : DiaryEvents()
    data class DiaryRecording(val context: Context, val isRecording: Boolean) : DiaryEvents()
    data class OnDiaryDelete(val item: DiaryEditData) : DiaryEvents()
    data class ShowRequestDialog(val showRequest: Boolean, val requestType: PermissionType) : DiaryEvents()
    /**
     * imageUri can be null, for example when nothing was picked, and showError receives a message
     * for the user.
     */
    data class ImagePicked(val context: Context, val imageUri: Uri?, val showError: (String) -> Unit) : DiaryEvents()
    data object CheckAllMediaExist : DiaryEvents()
    /**
     * Both download events accept a null entry.
     */
    data class DownloadDiaryImages(val context: Context, val diary: DiaryEditData?) : DiaryEvents()
    data class DownloadDiaryAudio(val context: Context, val diary: DiaryEditData?) : DiaryEvents()
    data object UpdateJournalId : DiaryEvents()
    data class RemoveImage(val context: Context, val imagePath: String) : DiaryEvents()
    /**
     * Audio is removed by journal id and path, while images are removed with a Context and a path.
     */
    data class RemoveAudio(val journalId: Long, val audioPath: String) : DiaryEvents()
    data object LoadPreviousData : DiaryEvents()
    data object SyncAllData : DiaryEvents()
    data class GetAllDiaryTags(val tagTask: String) : DiaryEvents()
    data class NewTagSubtitleChange(val newTagSubtitle: String) : DiaryEvents()
    data class NewTagTitleChange(val newTagTitle: String) : DiaryEvents()
    data class DeleteDiaryTag(val tagName: String) : DiaryEvents()
    data class OnEditTagClicked(val tagName: String) : DiaryEvents()
    /**
     * The image to show is nullable and travels with the show flag in one event.
     */
    data class ShowImageFullScreen(val showImage: Boolean, val imageUri: String?) : DiaryEvents()
    data object ResetDiaryData : DiaryEvents()
    data object LoadBlog : DiaryEvents()
}
