package level.game.feature_support.events

import level.game.feature_support.data.UserIssueResponse
import level.game.level_core.constants.SupportItem

/**
 * All fields but showAttachments are required, and all are immutable. Change state through copy so each update yields a new
 * instance.
 */
data class SupportState(
    val isLoading: Boolean,
    val currentTicketType: Int,
    val userReportedIssues: List<UserIssueResponse>,
    val isReportSubmitted: Boolean,
    val currentReportDescription: String,
    val imageUrl: List<String>,
    val imagesWithUrl: List<SAIdName>,
    val imagesToDelete: List<String>,
    val isSubmitBtnActive: Boolean,
    val currentSortedIssueList: List<UserIssueResponse>,
    val sortCategories: List<String>,
    val selectedCategory: String,
    val showDropDown: Boolean,
    val isEdited: Boolean,
    val supportItems: List<SupportItem>,
    /** Whether the issue page shows its attachments (held by that page). */
    val showAttachments: Boolean = false,
)
