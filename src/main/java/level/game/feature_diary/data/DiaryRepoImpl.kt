/*
 * Keeps diary entries both on a remote backup server and in a local Room table, behind the
 * DiaryRepo interface. Each remote method calls one API service inside try/catch and returns a
 * Resource: a reply goes to responseHandler.handleResponse, and any thrown Exception goes to
 * handleException, both tagged with the same url, funcName and token. The Room methods call
 * diaryRoomDao directly, with no try/catch. Callers can save locally, upload, then mark the row
 * synced with diarySynced.
 */
package level.game.feature_diary.data

import level.game.feature_diary.domain.DiaryAddResponseData
import level.game.feature_diary.domain.DiaryByMonthRequest
import level.game.feature_diary.domain.DiaryDeleteRequest
import level.game.feature_diary.domain.DiaryMediaRequest
import level.game.feature_diary.domain.DiaryOldResponse
import level.game.feature_diary.domain.DiaryQuestionResponse
import level.game.feature_diary.domain.DiaryRepo
import level.game.feature_diary.domain.DiaryResponseData
import level.game.feature_diary.domain.DiaryTagRequest
import level.game.feature_diary.domain.DiaryTagResponse
import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.DiaryPromptsResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.DiaryRoomDao
import level.game.level_core.room.entities.DiaryEntity
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Three API services split the remote calls: diaryBackupApiService handles journal CRUD, tags,
 * downloads and old entries, diaryPromptApiService handles questions, and newCommonApiService
 * handles prompts, highlights and completion events.
 */
class DiaryRepoImpl(
    private val diaryBackupApiService: DiaryBackupApiService,
    private val responseHandler: ResponseHandler,
    private val diaryPromptApiService: DiaryPromptApiService,
    private val diaryRoomDao: DiaryRoomDao,
    private val newCommonApiService: NewCommonApiService

) : DiaryRepo {

    /**
     * Uploads one multipart diary body plus any number of file parts; an empty files list still
     * sends the diary part alone.
     */
    override suspend fun saveDiary(
        jwtToken: String,
        diaryData: MultipartBody.Part,
        files: List<MultipartBody.Part>
    ): Resource<DiaryAddResponseData> {
        // The service call runs while handleResponse's arguments are evaluated, so a network or
        // parsing exception thrown there skips handleResponse and reaches the catch below.
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.saveDiary(
                    jwtToken = jwtToken,
                    diaryData = diaryData,
                    filesList = files
                ), url = "api/addJournal", funcName =  "saveDiary",token = jwtToken,
            )
        } catch (ex: Exception) {
            // The url and funcName here match those on the success path, so both outcomes of one
            // call share the same labels.
            responseHandler.handleException(
                ex, token = jwtToken, url = "api/addJournal", funcName =  "saveDiary"
            )
        }
    }

    /**
     * Writes only to the local table, with no token and no exception wrapping, so a Room failure
     * reaches the caller uncaught.
     */
    override suspend fun insertDiary(diaryEntity: DiaryEntity): Long {
        return diaryRoomDao.insertDiary(diaryEntity)
    }

    /**
     * Same shape as saveDiary, but it goes through updateDiary and is labelled with the edit
     * endpoint.
     */
    override suspend fun updateDiary(
        jwtToken: String,
        diaryData: MultipartBody.Part,
        files: List<MultipartBody.Part>
    ): Resource<DiaryAddResponseData> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.updateDiary(
                    jwtToken = jwtToken,
                    diaryData = diaryData,
                    filesList = files
                ), url = "api/editJournal", funcName =  "updateDiary",token = jwtToken,
            )
        } catch (ex: Exception) {
            responseHandler.handleException(
                ex, token = jwtToken, url = "api/editJournal", funcName =  "updateDiary"
            )
        }
    }

    /**
     * Reports a finished activity through the shared common service instead of the diary backup
     * service.
     */
    override suspend fun registerTaskCompleted(jwtToken: String): Resource<ActivityCompletedResponse> {
        return try {
            responseHandler.handleResponse(
                data = newCommonApiService.registerActivityCompleted(jwtToken = jwtToken)
                , token = jwtToken,
                url = "v1/user/activity/completed",
                funcName = "activityCompleted"
            )
        } catch (ex: Exception) {
            responseHandler.handleException(ex, token = jwtToken, url = "v1/user/activity/completed", funcName = "activityCompleted",
                )
        }
    }

    /**
     * The funcName label here is getDiaryBlog, not the method's name, so anything that filters on
     * funcName sees that string.
     */
    override suspend fun getHighlightedSection(jwt: String): Resource<HighlightedSection> {
        return try {
            responseHandler.handleResponse(data = newCommonApiService.getHighlightedSection(jwt)
                , token = jwt,
                url = "v1/activity/highlight",
                funcName = "getDiaryBlog"
            )

        } catch (ex : Exception){
            responseHandler.handleException(ex, token = jwt, url = "v1/activity/highlight", funcName = "getDiaryBlog",)
        }
    }

    /**
     * Fetches the prompt list through newCommonApiService. It is separate from getDiaryQuestion,
     * which uses diaryPromptApiService.
     */
    override suspend fun getDiaryPrompts(jwtToken: String): Resource<DiaryPromptsResponse> {
        return try {
            responseHandler.handleResponse(data = newCommonApiService.getDiaryPrompts(jwtToken), token = jwtToken,
                url = "v1/journal/all",
                funcName = "getDiaryPrompts"
            )
        } catch (ex : Exception){
            responseHandler.handleException(ex, token = jwtToken, url = "v1/journal/all", funcName = "getDiaryPrompts",)
        }
    }

    /**
     * This is the only method that uses diaryPromptApiService.
     */
    override suspend fun getDiaryQuestion(jwtToken: String): Resource<DiaryQuestionResponse> {
        return try {
            responseHandler.handleResponse(
                data = diaryPromptApiService.getDiaryQuestions(jwtToken),
                url = "v1/journal/questions" , funcName = "getDiaryQuestions", token = jwtToken)
        } catch (ex : Exception){
            responseHandler.handleException(ex, token = jwtToken, url = "v1/journal/questions", funcName = "getDiaryQuestions",)
        }
    }

    /**
     * diaryDeleteRequest is passed as the service's diaryArray argument, so one request can carry
     * several entries.
     */
    override suspend fun deleteDiary(
        jwtToken: String,
        diaryDeleteRequest: DiaryDeleteRequest
    ): Resource<CommonResponse> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.deleteDiary(jwtToken = jwtToken, diaryArray = diaryDeleteRequest),
                url = "api/deleteJournal",token = jwtToken,
                funcName = "deleteDiary"
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e,
                token = jwtToken,
                url = "api/deleteJournal",
                funcName = "deleteDiary"
            )
        }
    }

    /**
     * diaryReq sets the period, and the reply comes back as DiaryResponseData.
     */
    override suspend fun getDiaryByMonth(
        jwtToken: String,
        diaryReq: DiaryByMonthRequest
    ): Resource<DiaryResponseData> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.getDiaryByMonth(jwtToken, diaryReq),
                url = "api/getJournalByDate", funcName =  "getDiaryByMonth",token = jwtToken,
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e, token = jwtToken, url = "api/getJournalByDate", funcName =  "getDiaryByMonth"
            )
        }
    }

    /**
     * Sends the DiaryTagRequest body and returns the server's DiaryTagResponse.
     */
    override suspend fun getDiaryTags(jwt: String, diaryTags: DiaryTagRequest): Resource<DiaryTagResponse> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.getDiaryTags(jwt, diaryTags),
                url = "api/tag/getAllTags", funcName =  "getDiaryTags",token = jwt,
            )
        } catch (ex: Exception) {
            responseHandler.handleException(
                ex, token = jwt, url = "api/tag/getAllTags", funcName =  "getDiaryTags"
            )
        }
    }
    /**
     * Returns a raw ResponseBody inside the Resource, so whoever reads the bytes must consume and
     * close it.
     */
    override suspend fun downloadDiaryImages(
        jwtToken: String,
        fileName: DiaryMediaRequest
    ): Resource<ResponseBody> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.downloadDiaryImages(jwtToken, fileName),
                url = "api/download", funcName =  "downloadDiaryImage",token = jwtToken,
            )
        } catch (e: Exception) {
            responseHandler.handleException(
                e, token = jwtToken, url = "api/download", funcName =  "downloadDiaryImage"
            )
        }
    }

    /**
     * Takes the token as jwtToke and passes it to the service call and to both handler calls.
     */
    override suspend fun getOldEntries(jwtToke: String): Resource<DiaryOldResponse> {
        return try {
            responseHandler.handleResponse(
                data = diaryBackupApiService.getOldEntries(jwtToke),
                url = "api/old/decrypt", funcName = "getOldEntries", token = jwtToke
            )
        } catch (ex : Exception){
            responseHandler.handleException(ex, token = jwtToke, url = "api/old/decrypt", funcName = "getOldEntries",)
        }
    }


    /**
     * Deletes by local row id and passes the DAO's Int result straight through.
     */
    override suspend fun deleteDiaryRoom(diaryId: Long): Int {
        return diaryRoomDao.deleteDiary(diaryId)
    }

    /**
     * Takes the local row id of an entry and returns the DAO's Int result for the caller to check.
     */
    override suspend fun diarySynced(diaryId: Long): Int {
        return diaryRoomDao.diarySynced(diaryId)
    }

    /**
     * Passes startDate, endDate and userId to the DAO in that order; how the bounds are read and
     * compared is decided there.
     */
    override suspend fun getDiaryCreatedBetween(startDate: Long, endDate: Long, userId: String): List<DiaryEntity> {
        return diaryRoomDao.getDiaryCreatedBetween(startDate,endDate, userId)
    }

    /**
     * Lists one user's entries returned by the DAO's getAsyncDiaries query.
     */
    override suspend fun getAsyncDiaries(userId: String): List<DiaryEntity> {
        return  diaryRoomDao.getAsyncDiaries(userId)
    }

    /**
     * Inserts a whole list and returns one Long per entity. The list parameter is named
     * diaryEntity, in the singular.
     */
    override suspend fun insertDiaryList(diaryEntity: List<DiaryEntity>): List<Long> {
        return diaryRoomDao.insertDiaryList(diaryEntity)
    }

    /**
     * Uses the same funcName, activityCompleted, as registerTaskCompleted, so the two calls can
     * only be told apart by url.
     */
    override suspend fun callJourneyCompletedApi(
        jwtToken: String
    ): Resource<JourneyCompleteResponse> {
        return try {
            responseHandler.handleResponse(
                data = newCommonApiService.registerJourneyCompleted(jwtToken),
                url = "v1/journey/completed",
                funcName = "activityCompleted",
                token = jwtToken
            )
        } catch (ex: Exception) {
            responseHandler.handleException(ex, token = jwtToken, url = "v1/journey/completed", funcName = "activityCompleted",)
        }
    }

}
