/*
 * Collects every locally pending diary entry of the current user into a single multipart upload.
 * Each entry becomes one JSON item in an "entries" part, and each of its audio and image paths
 * becomes a "files" part. File paths are cut to their last segment, so the names listed in the
 * JSON match the multipart filenames. One saveDiary call carries everything. After a successful
 * response, only the journal ids echoed back in it are marked synced; any other status marks
 * nothing.
 */
package level.game.feature_diary.presentation

import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import level.game.feature_diary.domain.AudioImageResponse
import level.game.feature_diary.domain.DiaryResponseDataItem
import level.game.level_core.networking.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

// Uploads the locally stored, not yet synced diary entries with their files and marks the accepted ones as synced.
suspend fun DiaryViewModel.syncAsyncDiaries() {
    val user = userDataRepository.data.first()
    // A null uuid falls back to an empty string, both for this lookup and for the userId of every
    // entry.
    val entities = diaryRepo.getAsyncDiaries(user.uuid ?: "")

    // Returns before creating a JWT, so no request is made when nothing is pending.
    if(entities.isEmpty()) return

    val emptyPayload = mapOf<String, Any>()
    val jwt = jwtBuilder.createJwt(emptyPayload)

    val fileListAudio = mutableListOf<MultipartBody.Part>()
    val fileListImage = mutableListOf<MultipartBody.Part>()

    val diaryEntryList = mutableListOf<DiaryResponseDataItem>()
    entities.forEach { entity ->
        val audioFileNames = entity.audioNames.map { it.split("/").last() }
        val imageFileNames = entity.imageNames.map { it.split("/").last() }
        val diary = DiaryResponseDataItem(
            data = entity.data,
            journalId = entity.journalId.toString(),
            tagName = entity.tagName,
            type = entity.type,
            userId = user.uuid ?: "",
            hasFiles = entity.hasFiles,
            createdTime = entity.createdTime,
            files = AudioImageResponse(audioFileNames, imageFileNames)
        )

        // Bodies read from the full local path, and index i here matches audioFileNames[i] because
        // both map the same audioNames list.
        val audioRequestBody = entity.audioNames.map { name -> name.let { File(it) }
            .asRequestBody("audio/mpeg".toMediaType()) }
        val imageRequestBody =
            entity.imageNames.map { name -> name.let { File(it) }.asRequestBody("image/jpeg".toMediaType()) }


        val audioMultiPartBody = audioFileNames.mapIndexed { index, _ ->
            MultipartBody.Part.createFormData(
                "files",
                audioFileNames[index],
                audioRequestBody[index]
            )
        }
        // All audio parts end up ahead of all image parts in the list sent to saveDiary.
        fileListAudio.addAll(audioMultiPartBody)

        val imageMultiPartBody = imageFileNames.mapIndexed { index, _ ->
            MultipartBody.Part.createFormData(
                "files",
                imageFileNames[index],
                imageRequestBody[index]

            )
        }
        fileListImage.addAll(imageMultiPartBody)
        diaryEntryList.add(diary)
    }

    // This part carries no filename; the whole entry list is serialized to JSON once.
    val meta: MultipartBody.Part = MultipartBody.Part.createFormData(
        "entries",
        Gson().toJson(diaryEntryList)
    )

    val result = diaryRepo.saveDiary(jwt, meta, fileListAudio + fileListImage)

    if (result.status == Status.SUCCESS) {
        // Entries missing from the response data stay unsynced even when the overall status is
        // SUCCESS.
        result.data?.data?.forEach {
            diaryRepo.diarySynced(it.journalId.toLong())
        }
    }
}
