/*
 * Fetches the diary's writing prompts in one GET call that carries the caller's token as its
 * authorization header.
 */
package level.game.feature_diary.data

import level.game.feature_diary.domain.DiaryQuestionResponse
import retrofit2.http.GET
import retrofit2.http.Header

// The diary's writing prompts (questions).
interface DiaryPromptApiService {
    @GET("v1/journal/questions")
    suspend fun getDiaryQuestions(@Header("authorization") jwtToken: String): DiaryQuestionResponse
}
