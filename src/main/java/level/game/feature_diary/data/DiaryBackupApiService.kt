/*
 * Declares the Retrofit suspend calls that back up journal entries to the server and read them
 * back. Each call sends the caller's token as the authorization header. Saving and editing post
 * multipart bodies with one part for the entry and one part for each file; the other calls send
 * JSON bodies.
 */
package level.game.feature_diary.data

import level.game.feature_diary.domain.DiaryAddResponseData
import level.game.feature_diary.domain.DiaryByMonthRequest
import level.game.feature_diary.domain.DiaryDeleteRequest
import level.game.feature_diary.domain.DiaryMediaRequest
import level.game.feature_diary.domain.DiaryOldResponse
import level.game.feature_diary.domain.DiaryResponseData
import level.game.feature_diary.domain.DiaryTagRequest
import level.game.feature_diary.domain.DiaryTagResponse
import level.game.level_core.domain.CommonResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

// The journal backup: entries with their files are stored on the server and read back by month.
interface DiaryBackupApiService {
    /**
     * Each item of filesList becomes its own part after diaryData. An empty list sends the entry
     * with no files.
     */
    @Multipart
    @POST("api/addJournal")
    suspend fun saveDiary(
        @Header("authorization") jwtToken: String,
        @Part diaryData: MultipartBody.Part,
        @Part filesList: List<MultipartBody.Part>
    ): DiaryAddResponseData

    /**
     * The request has the same shape as saveDiary, so the same parts can be sent to the edit
     * endpoint.
     */
    @Multipart
    @POST("api/editJournal")
    suspend fun updateDiary(
        @Header("authorization") jwtToken: String,
        @Part diaryData: MultipartBody.Part,
        @Part filesList: List<MultipartBody.Part>
    ): DiaryAddResponseData

    @POST("api/deleteJournal")
    suspend fun deleteDiary(@Header("authorization") jwtToken: String, @Body diaryArray: DiaryDeleteRequest): CommonResponse

    @POST("api/getJournalByDate")
    suspend fun getDiaryByMonth(@Header("authorization") jwtToken: String, @Body diaryReq: DiaryByMonthRequest): DiaryResponseData

    @POST("api/tag/getAllTags")
    suspend fun getDiaryTags(@Header("authorization") jwtToken: String, @Body diaryTags: DiaryTagRequest): DiaryTagResponse

    @Streaming
    @POST("api/download")
    suspend fun downloadDiaryImages(@Header("authorization") jwtToken: String, @Body fileName: DiaryMediaRequest): ResponseBody

    /**
     * This is the only GET call here; it sends nothing but the header.
     */
    @GET("api/old/decrypt")
    suspend fun getOldEntries(@Header("authorization") jwtToken: String): DiaryOldResponse
}
