/*
 * Declares the suspend calls the post-activity feature uses to fetch and save its data, so callers
 * depend on this contract rather than on a concrete source. All but one call take a single JWT
 * string and return the typed response wrapped in Resource, which callers must unwrap instead of
 * expecting a raw value. The one exception streams reminder alarms as a Flow and takes no token.
 */
package level.game.feature_post_activity.domain

import kotlinx.coroutines.flow.Flow
import level.game.feature_post_activity.data.PostActivityRatingResponse
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.data.PostActivityStats
import level.game.level_core.data.RecommendationsResponse
import level.game.level_core.data.responses.PostJournalResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyStatResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.PostActivityFeedbackResponse
import level.game.level_core.domain.Reason
import level.game.level_core.domain.StreakResponse
import level.game.level_core.networking.Resource
import level.game.level_core.room.entities.ReminderAlarm

interface PostActivityRepo {

    suspend fun postActivityRating(
        jwtToken: String,
    ): Resource<PostActivityRatingResponse>

    suspend fun registerTaskCompleted(
        jwtToken: String,
    ): Resource<ActivityCompletedResponse>

    suspend fun getPostActivityData(
        jwtToken: String,
    ): Resource<PostActivityResponse>


    suspend fun getJournalData(
        jwtToken: String,
    ): Resource<PostJournalResponse>

    suspend fun getWorkoutStats(
        jwtToken: String,
    ): Resource<ActivityWeeklyStats>

    suspend fun getStageData(
        jwtToken: String,
    ): Resource<JourneyStatResponse>

    suspend fun getUserHistoryData(
        jwtToken: String,
    ): Resource<List<HistoryResponseItem>>

    suspend fun getLeagueStats(
        jwtToken: String,
    ): Resource<LeagueStatsResponse>

    suspend fun getStreakCommitment(
        jwtToken: String,
    ): Resource<StreakResponse>

    suspend fun startStreakCommitment(
        jwtToken: String,
    ): Resource<CommonResponse>

    /**
     * The three save calls take only the token, so no details of what is stored can be passed in
     * by the caller through this signature.
     */
    suspend fun saveJourneyFeedback(
        jwtToken: String,
    ): Resource<CommonResponse>

    suspend fun saveJourneyReward(
        jwtToken: String,
    ): Resource<CommonResponse>

    /**
     * Unlike the other two save calls, the XP reward answers with a Reason instead of a
     * CommonResponse.
     */
    suspend fun saveXpReward(
        jwtToken: String,
    ): Resource<Reason>

    suspend fun getFeedbackOptions(
        jwtToken: String,
    ): Resource<PostActivityFeedbackResponse>

    suspend fun getActivitySuggestion(
        jwtToken: String,
    ): Resource<RecommendationsResponse>

    /**
     * Suspends only to hand back a Flow, so callers must be in a coroutine to get it and must then
     * collect it to receive each updated list of ReminderAlarm entries.
     */
    suspend fun getReminderCount(): Flow<List<ReminderAlarm>>

    suspend fun getPostActivityStats(
        jwtToken: String,
    ): Resource<PostActivityStats>
}
