/*
 * Defines the suspend calls the sleep feature uses to reach the backend, each taking a JWT string
 * as jwtToken and all but one returning a Resource that wraps the response with a status. Callers
 * such as the see-all view model check that status before reading the data. Most methods take only
 * the token, and a few add paging, category, language or tag arguments.
 */
package level.game.feature_sleep.domain

import level.game.feature_sleep.data.SleepByTagResponse
import level.game.feature_sleep.data.SleepCategoriesV2Response
import level.game.feature_sleep.data.SleepHighlightResponse
import level.game.feature_sleep.data.SleepMusicResponse
import level.game.feature_sleep.data.SleepRecentlyPlayedResponse
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.data.requests.AddPlaylistActivitiesRequest
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsSleep
import level.game.level_core.networking.Resource

interface SleepRepo {

    suspend fun getSleepMusic(jwtToken: String): Resource<SleepMusicResponse>

    suspend fun getSleepHighlight(jwtToken: String): Resource<SleepHighlightResponse>

    suspend fun getSleepExploreItems(jwtToken: String): Resource<ExploreResponse>

    suspend fun getSingleActivityDetails(jwtToken: String): Resource<SingleActivityDetails>

    suspend fun getAppreciationData(jwtToken: String): Resource<AppreciationResponse>

    suspend fun getAllPlaylists(jwtToken: String): Resource<List<PlaylistObject>>

    /**
     * Returns nothing, unlike the other calls, so callers get no Resource status telling whether
     * the save succeeded.
     */
    suspend fun saveToPlaylist(
        addToPlaylistActivitiesRequest: AddPlaylistActivitiesRequest,
        jwtToken: String
    )

    suspend fun sleepPlaylistIntroDone(jwtToken: String): Resource<CommonResponse>

    suspend fun getHighlightedActivity(jwtToken: String): Resource<HighlightedSection>

    /**
     * Defaults in an interface apply to any caller using the SleepRepo type, and an overriding
     * implementation cannot declare its own, so language is 1 unless the caller passes it.
     */
    suspend fun getSleepCategoriesV2(
        jwtToken: String,
        activityType: Int,
        categoryId: Int,
        language: Int = 1
    ): Resource<SleepCategoriesV2Response>

    suspend fun getSleepByTag(
        jwtToken: String,
        categoryId: Int,
        language: Int,
        page: Int,
        tag: String
    ): Resource<SleepByTagResponse>

    suspend fun getAllLanguages(jwtToken: String): Resource<List<LanguageResponse>>

    suspend fun getMultiLanguageActivity(jwtToken: String): Resource<MultiLanguageResponse>

    suspend fun getSeriesData(jwtToken: String): Resource<SeriesItems>

    suspend fun getDataFromSeriesId(jwtToken: String): Resource<SeriesItems>

    suspend fun getSleepActivity(jwtToken: String): Resource<SingleActivityDetails>

    suspend fun getRecentlyPlayedSleep(jwtToken: String): Resource<PreviousSessionsSleep>

    /**
     * page is 1 by default; the see-all view model asks for currentPage + 1 and reads totalPages
     * from the result to decide whether another page exists.
     */
    suspend fun getRecentlyPlayedSleepV2(
        jwtToken: String,
        page: Int = 1,
    ): Resource<SleepRecentlyPlayedResponse>
}
