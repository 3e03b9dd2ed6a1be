package level.game.feature_diary.events

import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.presentation.PermissionType
import level.game.level_core.data.HighlightedSection
import level.game.level_core.domain.ActivityResponse

// What the diary screens show; DiaryViewModel holds it.
data class DiaryState(
    val searchClicked: Boolean,
    val searchText: String,
    val selectedTabIndex: Int,
    val selectedDiaryTagIndex: Int,
    val diaryPrompts: List<ActivityResponse>,
    val showSearchData: Boolean,
    val currHistoryMonthNum: Int,
    val currHistoryMonthYear: Int,
    val journeyId: String,
    val diaryHistoryData: Map<String, List<DiaryEditData>>,
    val diarySearchData: Map<String, List<DiaryEditData>>,
    val diaryDetailData: DiaryEditData?,
    val diaryImagesToDelete: List<String>,
    val diaryAudiosToDelete: List<String>,
    val diaryTagList: List<String>,
    val isRecording: Boolean,
    val showRequestDialog: Boolean,
    val requestType: PermissionType,
    val questionLoaded: Boolean,
    val newTag: String,
    val editTagName: String,
    val imageToDisplay: String?,
    val showImageFullScreen: Boolean,
    val isSaving: Boolean,
    val highlightedSection: HighlightedSection?,
    val historyMonthTitle: String,
    val recordingPath: String,
    val stageId: String = "",
    // Set when a save was sent; the edit screen clears it after leaving (share screen for a new entry), and opening an
    // entry or a prompt clears it.
    var diarySaved: Boolean = false,
    val isNewDiary: Boolean = false,
)
