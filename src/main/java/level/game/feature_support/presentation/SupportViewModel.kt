/*
 * Keeps the support screens' state in one MutableStateFlow and changes it only through onEvent.
 * Each branch either updates the state at once or launches a coroutine in viewModelScope that
 * calls SupportRepo and writes the result back. Every repository call gets a new JWT built just
 * for it. Several branches chain into others. A successful created issue, a successful resolve and
 * a mark-resolved event with instance set each reload the reported issues. A picked image passes a
 * size check before the upload branch. Callbacks carried by events run on the main dispatcher, and
 * only after a success.
 */
package level.game.feature_support.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import level.game.feature_support.data.UserIssueResponse
import level.game.feature_support.domain.SupportRepo
import level.game.feature_support.events.SAIdName
import level.game.feature_support.events.SupportEvents
import level.game.feature_support.events.SupportState
import level.game.level_core.data.EventHelper
import level.game.level_core.data.JwtBuilder
import level.game.level_core.extensions.getImageSize
import level.game.level_core.networking.Status
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Support tickets: the user's reported issues (sorted by category), the new-issue form with its
 * attached images, marking an issue resolved, reminder emails and the NPS rating. Each request's
 * details travel as claims of its JWT.
 */
@HiltViewModel
class SupportViewModel @Inject constructor(
    private val jwtBuilder: JwtBuilder,
    private val supportRepo: SupportRepo,
    val eventHelper: EventHelper
) : ViewModel() {

    /**
     * Every field starts empty, zero or false: an empty form with no issues loaded.
     */
    private val _state = MutableStateFlow(
        SupportState(
            isLoading = false,
            currentTicketType = 0,
            userReportedIssues = emptyList(),
            isReportSubmitted = false,
            currentReportDescription = "",
            imageUrl = emptyList(),
            imagesWithUrl = emptyList(),
            imagesToDelete = emptyList(),
            isSubmitBtnActive = false,
            currentSortedIssueList = emptyList(),
            sortCategories = emptyList(),
            selectedCategory = "",
            showDropDown = false,
            isEdited = false,
            supportItems = emptyList()
        )
    )
    /**
     * A read-only view of _state for the UI; only this class writes it.
     */
    val state: StateFlow<SupportState> = _state.asStateFlow()

    fun onEvent(event: SupportEvents) {
        when (event) {
            is SupportEvents.CreateIssue -> viewModelScope.launch {
                // currentTicketType is stored before the request and is kept whatever the outcome.
                _state.update { it.copy(isLoading = true, currentTicketType = event.type) }
                val token = jwtBuilder.createJwt(
                    mapOf("description" to event.description, "type" to event.type, "image_urls" to event.imageUrl)
                )
                val result = supportRepo.createIssue(token)
                // isReportSubmitted reflects only this request. A failure clears loading and
                // leaves it false.
                _state.update { it.copy(isLoading = false, isReportSubmitted = result.status == Status.SUCCESS) }
                if (result.status == Status.SUCCESS) {
                    // onSuccess runs on the main thread before the reload. The reload launches its
                    // own coroutine, so this one does not wait for it.
                    withContext(Dispatchers.Main) { event.onSuccess.invoke() }
                    onEvent(SupportEvents.GetUserReportedIssues)
                }
            }

            SupportEvents.ResetState -> _state.update {
                it.copy(
                    isReportSubmitted = false,
                    currentReportDescription = "",
                    imageUrl = emptyList(),
                    imagesWithUrl = emptyList(),
                    imagesToDelete = emptyList(),
                    isSubmitBtnActive = false,
                    showDropDown = false,
                    isEdited = false
                )
            }

            SupportEvents.GetUserReportedIssues -> viewModelScope.launch {
                _state.update { it.copy(isLoading = true) }
                val result = supportRepo.getUserReportedIssues(jwtBuilder.createJwt(emptyMap()))
                // The repository returns a single UserIssueResponse, which is wrapped as a
                // one-item list. Without data, the issues already loaded are kept, so a failed
                // reload does not empty the screen. Example: a response with category "Billing"
                // gives one issue and sortCategories ["Billing"].
                val issues = result.data?.let { listOf(it) } ?: _state.value.userReportedIssues
                // The current category filter is applied again to the new list, so a chosen
                // category survives a reload.
                _state.update {
                    it.copy(
                        isLoading = false,
                        userReportedIssues = issues,
                        sortCategories = issues.map { response -> response.category }.distinct(),
                        currentSortedIssueList = sorted(issues, it.selectedCategory)
                    )
                }
            }

            is SupportEvents.EditDescription -> _state.update {
                // isEdited is set on every edit, even one that restores the earlier text.
                it.copy(currentReportDescription = event.description, isEdited = true)
            }

            is SupportEvents.RemoveImage -> _state.update { state ->
                val removed = state.imagesWithUrl.filter { it.id == event.imagePath }
                // Images are matched by their picked uri, and their uploaded urls are removed from
                // imageUrl as well. The uri is added to imagesToDelete even when no image matched.
                state.copy(
                    imagesWithUrl = state.imagesWithUrl - removed.toSet(),
                    imageUrl = state.imageUrl - removed.map { it.name }.toSet(),
                    imagesToDelete = state.imagesToDelete + event.imagePath
                )
            }

            is SupportEvents.UploadImage -> {
                // A missing uri or context ends the event with no state change.
                val uri = event.uri ?: return
                val context = event.context ?: return
                viewModelScope.launch {
                    // The file is read off the main thread. A null stream ends the upload before
                    // isLoading is set, so no spinner is left on.
                    val bytes = withContext(Dispatchers.IO) {
                        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    } ?: return@launch
                    // A uri with no known type is sent as image/jpeg. The file name always ends in
                    // .jpg and carries the current time in milliseconds.
                    val mime = context.contentResolver.getType(uri) ?: "image/jpeg"
                    val part = MultipartBody.Part.createFormData(
                        "image", "support_${System.currentTimeMillis()}.jpg", bytes.toRequestBody(mime.toMediaTypeOrNull())
                    )
                    _state.update { it.copy(isLoading = true) }
                    val result = supportRepo.uploadImage(jwtBuilder.createJwt(emptyMap()), part)
                    // A response without a url only clears loading. With a url, it is added to
                    // imageUrl and paired with the uri in imagesWithUrl, which is how RemoveImage
                    // finds it later.
                    val url = result.data?.url
                    _state.update {
                        if (url == null) it.copy(isLoading = false)
                        else it.copy(
                            isLoading = false,
                            imageUrl = it.imageUrl + url,
                            imagesWithUrl = it.imagesWithUrl + SAIdName(uri.toString(), url)
                        )
                    }
                }
            }

            is SupportEvents.ImagePicked -> {
                val uri = event.imageUri ?: return
                // Images over 10 MB are refused with a message.
                if (getImageSize(event.context, uri) > 10 * 1024 * 1024) {
                    // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A larger image is never
                    // passed to UploadImage.
                    event.showError.invoke("Image size should be less than 10MB")
                    return
                }
                // The context is passed on as it is; UploadImage drops the event if it is null.
                onEvent(SupportEvents.UploadImage(uri, event.context))
            }

            SupportEvents.SubmitBtnActive -> _state.update {
                // Whitespace-only text keeps the button inactive. The flag is recomputed only when
                // this event is sent, not on each edit.
                it.copy(isSubmitBtnActive = it.currentReportDescription.isNotBlank())
            }

            is SupportEvents.MarkResolvedCallConditionally -> {
                // When instance is false, nothing happens.
                if (event.instance) onEvent(SupportEvents.GetUserReportedIssues)
            }

            SupportEvents.ShowDropDown -> _state.update { it.copy(showDropDown = !it.showDropDown) }

            SupportEvents.OnDeselectCategory -> _state.update {
                // Clearing the category shows the full issue list again and closes the dropdown.
                it.copy(selectedCategory = "", currentSortedIssueList = it.userReportedIssues, showDropDown = false)
            }

            is SupportEvents.SortIssueList -> _state.update {
                it.copy(
                    selectedCategory = event.category,
                    currentSortedIssueList = sorted(it.userReportedIssues, event.category),
                    showDropDown = false
                )
            }

            is SupportEvents.SubmitRating -> viewModelScope.launch {
                // The NPS result is not read: there is no loading flag, no state change and no
                // callback.
                supportRepo.createNPS(jwtBuilder.createJwt(mapOf("rating" to event.rating, "feedback" to event.feedback)))
            }

            is SupportEvents.IssueResolved -> viewModelScope.launch {
                val result = supportRepo.issueResolved(
                    jwtBuilder.createJwt(mapOf("ticket_id" to event.ticketId, "current_status" to event.mutableCurrentStatus))
                )
                // Only a successful change reloads the list; a failure leaves the shown issues as
                // they were.
                if (result.status == Status.SUCCESS) onEvent(SupportEvents.GetUserReportedIssues)
            }

            is SupportEvents.SetReminderEmail -> viewModelScope.launch {
                val result = supportRepo.setReminderEmail(jwtBuilder.createJwt(mapOf("ticket_id" to event.ticketId)))
                if (result.status == Status.SUCCESS) {
                    // reminderSent runs only on success, so a failed request gives the caller no
                    // callback.
                    withContext(Dispatchers.Main) { event.reminderSent.invoke() }
                }
            }
        }
    }

    /** The issues of one category; all of them when none is chosen. */
    private fun sorted(issues: List<UserIssueResponse>, category: String): List<UserIssueResponse> =
        if (category.isEmpty()) issues else issues.filter { it.category == category }
}
