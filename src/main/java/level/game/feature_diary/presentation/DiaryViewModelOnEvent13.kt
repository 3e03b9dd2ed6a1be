/*
 * Sends the diary form to the server. It captures the form state and clears the form, then builds
 * one JSON entry plus multipart file parts. It creates the entry if the form held no journalId and
 * updates it otherwise. Afterwards it marks the returned journal ids as synced locally and logs
 * the submit and journey events. When the event asks, it reports journey completion with XP and
 * copies the returned stage details. After the reset, every step uses only the locals captured
 * before it.
 */
package level.game.feature_diary.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_diary.domain.AudioImageResponse
import level.game.feature_diary.domain.DiaryAddResponseData
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.domain.DiaryResponseDataItem
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_media_player.audio.presentation.JourneyState
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun DiaryViewModel.onEvent13(
    activityId: Int,
    titleLabel: String,
    isLoggedIn: Boolean,
    event: DiaryEvents
) {
    val jwt  = jwtBuilder.createJwt(emptyMap())
    val diaryEditData = mutableState.value.diaryDetailData
    // An entry that never got a journalId of its own is new.
    val isNewDiary = (diaryEditData?.journalId ?: 0L) == 0L
    val audios  = diaryEditData?.audioMeta
    val images  = diaryEditData?.imageNames
    // The form is emptied here, so diaryEditData, audios and images above are the only copies of
    // what this function still needs.
    mutableState.update { d ->
        d.copy(
            diaryDetailData = DiaryEditData()
        )
    }
    val userNew = userDataRepository.data.first()
    // Only bare file names go into the JSON. For example, a path ending in /rec/a.mp3 becomes
    // a.mp3, and the files themselves travel as separate parts.
    val audioListTemp = audios?.map {it.audioName.substringAfterLast("/")}.orEmpty()
    val audioList = arrayListOf<String>()
    audioList.addAll(audioListTemp)
    val imageList = images?.map {it.substringAfterLast("/")}.orEmpty()
    val audioImage = AudioImageResponse(
        audioNames = audioList,
        imageNames = imageList
    )
     // diaryCategory fills two positional parameters, and hasFiles follows isLoggedIn because file
     // parts are attached only for logged-in users.
     val data  = DiaryResponseDataItem(
            titleLabel,
            journalId=journalId.toString(),
            diaryEditData?.diaryCategory.orEmpty(),
            diaryEditData?.diaryCategory.orEmpty(),
         userId = userNew.uuid.orEmpty(),
        hasFiles =isLoggedIn,
         createdTime =journalId,
        files = audioImage,
     )
        // This JSON is what a create sends. The update branch serializes again after setting
        // deleteFiles.
        val outgoingRequest = Gson().toJson(listOf(data))

    var params: MultipartBody.Part
    //AudioFiles
    val audioFileList= arrayListOf<MultipartBody.Part>()
    // Without a login no parts are built, so the request carries only JSON. Audio and image parts
    // share the field name files and differ only by MIME type.
    if(isLoggedIn) {
        audios?.let { audiosList ->
            audiosList.map {
                params = MultipartBody.Part.createFormData(
                    "files",
                    it.audioName.substringAfterLast("/"),
                    File(it.audioName).asRequestBody("audio/mpeg".toMediaType())
                )
                audioFileList.add(params)
            }
        }
        //Images
        images?.let {
            for (i in images.indices) {
                params= MultipartBody.Part.createFormData(
                    "files",
                    images[i].substringAfterLast("/"),
                    File(images[i]).asRequestBody("image/jpeg".toMediaType())
                )
                audioFileList.add(params)
            }
        }
    }
    // For a new entry, diaryViewModelOnEvent13Two runs in its own coroutine on viewModelScope,
    // alongside the save below rather than after it.
    if (isNewDiary) viewModelScope.launch {
        diaryViewModelOnEvent13Two(this@onEvent13, event, activityId, userNew)
    }
    val resultResponse: Resource<DiaryAddResponseData>

    when {
        // An update also lists the paths queued for deletion, images before audio, and sends the
        // entry under the part name entry, while a create uses entries.
        !isNewDiary -> {  data.deleteFiles= mutableState.value.diaryImagesToDelete .plus( mutableState.value.diaryAudiosToDelete)
            val outgoingRequest = Gson().toJson(listOf(data))
            resultResponse = diaryRepo.updateDiary(jwt, MultipartBody.Part.createFormData("entry", outgoingRequest), audioFileList)}
        else -> resultResponse = diaryRepo.saveDiary(jwt, MultipartBody.Part.createFormData("entries", outgoingRequest), audioFileList)
    }
    eventHelper.buttonClickedEvent("Submit", "Diary")

        if (resultResponse.status == Status.SUCCESS){
            resultResponse.data?.data?.forEach {
                // The entry is marked synced only if the id is all digits and not empty. For
                // example, "1700" is marked, but "" passes the digit check yet fails the length
                // check, and "abc" fails the digit check, so toLong never fails here.
                if (it.journalId.all { it.isDigit() }) {
                    if (it.journalId.length > 0) {
                        diaryRepo.diarySynced(it.journalId.toLong())
                    }
                }
            }
        }

    val journeyState = MutableStateFlow(JourneyState())
    // The cast throws unless the event is DiaryEvents.OnSaveDiary. A finished-journey event is
    // sent only for the last journey.
    if((event as DiaryEvents.OnSaveDiary).isLastJourney){
        eventHelper.journeyEvent(EventHelper.JourneyAction.Finished, event.journeyId, event.journeyName, event.subGoal, event.subGoalName)
    }
    //Save xp
    if (event.isJourneyCompletedCall) {
        // The level is read from the stored user
        val userState = MutableStateFlow(userNew)
        // A stored user with no level is reported as level "0".
        val level = userState.value.level ?: "0"
        val completedAt = getTodaysDate("yyyy/MM/dd")
        // Journey and stage ids come from view model state rather than from the event, and the
        // activity type 6 matches the one used for the activity event in onEvent12.
        val map = mapOf("xp" to 10, "activity_id" to activityId,
            "activity_type" to 6,
            "level" to level,"completed_at" to completedAt,"journey_id" to mutableState.value.journeyId,"stage" to mutableState.value.stageId,"sub_goal" to dataPreferencesManager.userSubGoal,"series_id" to 0)
         val jwt = jwtBuilder.createJwt(map)
        val response = mediaRepo.callJourneyCompletedApi( jwt)
        // On success journeyStarted is set, and the stage image, stage text and journey name are
        // copied, each blank when missing.
        if (response.status == Status.SUCCESS) {
            dataPreferencesManager.journeyStarted = true
            journeyState.update {
                it.copy(
                    stageImgUrl = response.data?.stageUrl.orEmpty(),
                    stageText = response.data?.stageText.orEmpty(),
                    journeyName = response.data?.journeyName.orEmpty()
                )
            }
        }
    }
}
