/*
 * Builds a journal entry, sends it to the diary repository and then marks the returned entries as
 * synced. It takes a snapshot of the current journal, resets the edit data in state and reads the
 * user once. Stored audio and image paths become bare file names in the entry metadata, and become
 * multipart file parts when media is flagged. isNewDiary picks between saveDiary under "entries"
 * and updateDiary under "entry", which also carries the ids to delete; a new entry also starts a
 * task-completed notification in its own coroutine. On success, numeric response ids are marked
 * synced and isJournalSaved is set; on failure it is cleared.
 */
package level.game.feature_post_activity.presentation

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import level.game.feature_diary.domain.AudioImageResponse
import level.game.feature_diary.domain.DiaryAddResponseData
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.domain.DiaryResponseDataItem
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import level.game.level_core.domain.User
import level.game.level_core.extensions.getTodaysDate

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class AddJournalUploadCoroutine(
    val promptId : Int,val journalId : String, val viewModel: PostActivityViewModel,
    val isMediaAvailable : Boolean
) {
    suspend fun run() {

        val diaryRepo = viewModel.diaryRepo
        val state = viewModel.stateFlow

        val bearerToken = viewModel.jwtBuilder.createJwt(mapOf())

        // The snapshot is taken before the reset below, so the rest of run works from the journal
        // as it was, even though state now holds an empty DiaryEditData.
        val currentJournal = state.value.diaryDetailData
        state.update { it.copy(diaryDetailData = DiaryEditData()) }

        val userData = viewModel.userDataRepository.data.first()

        val audioFileNames = mutableListOf<String>()
        // substringAfterLast keeps the text after the last slash, e.g. "/data/rec/a.mp3" becomes
        // "a.mp3"; a name with no slash stays whole.
        currentJournal?.audioMeta?.forEach {
            audioFileNames.add(it.audioName.substringAfterLast("/"))
        }
        val imageFileNames = mutableListOf<String>()
        currentJournal?.imageNames?.forEach {
            imageFileNames.add(it.substringAfterLast("/"))
        }

        val audioObj = AudioImageResponse(audioFileNames, imageFileNames)
        val diaryEntry = DiaryResponseDataItem(journalId,
            "${viewModel.startTime}", currentJournal?.diaryCategory ?: "",
            currentJournal?.diaryCategory ?: "",
            userId = userData.uuid ?: "",
            files = audioObj, createdTime = viewModel.startTime,
            hasFiles = isMediaAvailable)

        val fileList = mutableListOf<MultipartBody.Part>()
        // Parts are built only when the caller flagged media. Each file goes under the same form
        // field "files", audio as audio/mpeg and images as image/jpeg; the full path is used to
        // read the file and the bare name is sent as the filename.
        if (isMediaAvailable) {
            currentJournal?.audioMeta?.forEach {
                val audioFileBody = File(it.audioName)
                    .asRequestBody("audio/mpeg".toMediaType())
                val audioPart = MultipartBody.Part.createFormData(
                    "files",
                    it.audioName.substringAfterLast("/"), audioFileBody
                )
                fileList.add(audioPart)
            }
            currentJournal?.imageNames?.forEach {
                val imageFileBody = File(it)
                    .asRequestBody("image/jpeg".toMediaType())
                val imagePart = MultipartBody.Part.createFormData(
                    "files",
                    it.substringAfterLast("/"), imageFileBody
                )
                fileList.add(imagePart)
            }
        }

        if (state.value.isNewDiary) {
            viewModel.viewModelScope.launch {
                sendJournalNotification(viewModel,promptId,userData)
            }
        }

        val response2: Resource<*> = if (state.value.isNewDiary) {
            val saveDiary = diaryRepo
                .saveDiary(bearerToken, MultipartBody.Part.createFormData(
                    "entries", Gson().toJson(listOf(diaryEntry))), fileList)
            saveDiary
        } else {
            // Audio and image delete ids are joined, audio first, and sent as strings.
            diaryEntry.deleteFiles = (state.value.diaryAudiosToDelete + state.value.diaryImagesToDelete).map { it.toString() }

            diaryRepo.updateDiary(bearerToken, MultipartBody.Part.createFormData(
                "entry", Gson().toJson(listOf(diaryEntry))), fileList)

        }

        if (response2.status == Status.SUCCESS) {
            val result = response2.data
            // A successful response whose data isn't DiaryAddResponseData leaves isJournalSaved
            // unchanged.
            if (result is DiaryAddResponseData) {
                result.data.forEach { allEntries ->
                    val stripJournalId = allEntries.journalId
                    // Ids containing any non-digit are skipped. An empty id passes all() because
                    // the check is vacuously true, so it maps to -1 and is then filtered out by
                    // the check below; e.g. "42" marks entry 42 synced.
                    if (stripJournalId.all { it.isDigit() }) {
                        val journalIdLong =
                            if (stripJournalId.isNotEmpty()) {
                                stripJournalId.toLong()
                            } else {
                                -1
                            }
                        if(journalIdLong>-1) {
                            diaryRepo.diarySynced(journalIdLong)
                        }
                    }
                }
                state.value.isJournalSaved = true
            }
        } else {
            state.value.isJournalSaved = false
        }
    }

}

/**
 * A new journal entry counts as a completed task: activity type 6 (journal) with the prompt as
 * its id, 10 XP at the user's level, reported for today.
 */
private suspend fun sendJournalNotification(viewModel: PostActivityViewModel, promptId: Int, user: User) {
    val postBody = mapOf(
        "activity_type" to 6,
        "activity_id" to promptId,
        "completed_at" to getTodaysDate("yyyy/MM/dd"),
        "xp" to 10,
        "level" to (user.level ?: "0")
    )
    viewModel.diaryRepo.registerTaskCompleted(viewModel.jwtBuilder.createJwt(postBody))
}
