/*
 * Declares every diary operation as a suspend function, so callers must invoke them from a
 * coroutine. Each call that takes a JWT string wraps its result in Resource, while the DiaryEntity
 * calls return plain Long, Int or list values. Saving and updating both send the entry as one
 * multipart part plus a list of file parts.
 */
package level.game.feature_diary.domain

import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.DiaryPromptsResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.Resource
import level.game.level_core.room.entities.DiaryEntity
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface DiaryRepo {
     suspend fun saveDiary(jwtToken:String,
        diaryData:MultipartBody.Part,
        files: List<MultipartBody.Part>): Resource<DiaryAddResponseData>

    /**
     * Takes the same arguments and returns the same type as saveDiary, so one request builder can
     * serve both.
     */
    suspend fun updateDiary(jwtToken:String,
                 diaryData:MultipartBody.Part,
                 files: List<MultipartBody.Part>): Resource<DiaryAddResponseData>

    suspend fun getDiaryQuestion(jwtToken:String): Resource<DiaryQuestionResponse>

    suspend fun getDiaryByMonth(jwtToken:String,diaryReq: DiaryByMonthRequest): Resource<DiaryResponseData>

    suspend fun getDiaryTags(jwt:String, diaryTags:DiaryTagRequest): Resource<DiaryTagResponse>

    suspend fun deleteDiary(jwtToken:String,diaryDeleteRequest: DiaryDeleteRequest): Resource<CommonResponse>

    suspend fun insertDiaryList(diaryEntity: List<DiaryEntity>): List<Long>

    suspend fun insertDiary(diaryEntity: DiaryEntity): Long

    suspend fun deleteDiaryRoom(diaryId: Long): Int

    suspend fun diarySynced(diaryId: Long): Int

    suspend fun getOldEntries(jwtToke: String): Resource<DiaryOldResponse>

    suspend fun getDiaryPrompts(jwtToken: String): Resource<DiaryPromptsResponse>

    suspend fun callJourneyCompletedApi(jwtToken: String): Resource<JourneyCompleteResponse>

    suspend fun registerTaskCompleted(jwtToken: String): Resource<ActivityCompletedResponse>

    suspend fun getHighlightedSection(jwt: String): Resource<HighlightedSection>

    suspend fun getDiaryCreatedBetween(
        startDate: Long,endDate: Long, userId: String
    ): List<DiaryEntity>

    /**
     * Takes only a userId and no token, like the other DiaryEntity calls, and returns a plain
     * list.
     */
    suspend fun getAsyncDiaries(userId: String): List<DiaryEntity>
    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller must read the content
     * itself.
     */
    suspend fun downloadDiaryImages(jwtToken: String, fileName: DiaryMediaRequest):Resource<ResponseBody>
}
