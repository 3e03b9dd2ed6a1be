/*
 * Fetches the sleep screen's data from three API services and wraps each outcome in a Resource.
 * Every method follows the same shape. The service call runs first, as the last argument to
 * responseHandler.handleSuccess, together with an endpoint path string and a label string. Any
 * exception raised on the way is caught and passed to responseHandler.handleError with a path and
 * label. The class holds no state of its own beyond its injected services, so methods can be
 * called in any order, and the JWT token is supplied per call and forwarded to both the service
 * and the handler.
 */
package level.game.feature_sleep.data

import level.game.feature_sleep.domain.SleepRepo
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.data.requests.AddPlaylistActivitiesRequest
import level.game.level_core.data.requests.GetUsersAllPlaylistBody
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsSleep
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Paths under v1/sleep and v2/sleep go through sleepApiService. Playlist calls use
 * commonApiService, while appreciation, series, highlight and activity calls use
 * newCommonApiService.
 */
class SleepRepoImpl(
    private val sleepApiService: SleepApiService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val commonApiService: CoreApiService
): SleepRepo {

    override suspend fun getAllLanguages(jwtToken: String): Resource<List<LanguageResponse>> {
        return try {
            // The suspend service call is evaluated before handleSuccess is entered, so a failure
            // in the request itself never reaches handleSuccess and is handled by the catch block
            // instead.
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/sleep/languages",
                "allLaunagges",
                sleepApiService.getLanguageList(jwtToken)
            )
            res
        } catch (e: Exception) {
            // Reuses the success path and label, so a failed language fetch is reported under the
            // same identity as a successful one.
            responseHandler.handleError(e, jwtToken, "v1/sleep/languages", "allLaunagges")
        }
    }

    override suspend fun getAllPlaylists(jwtToken: String): Resource<List<PlaylistObject>> {
        return try {
            // Requests the user's playlists filtered by an activity type carried as a string in
            // the request body.
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/playlist/getPlaylist",
                "allPlaylists",
                commonApiService.getUsersAllPlaylists(
                    reqObj = GetUsersAllPlaylistBody(activityType = 5.toString()), jwtToken = jwtToken
                )
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/getPlaylist", "allPlaylists")
        }
    }

    override suspend fun getAppreciationData(jwtToken: String): Resource<AppreciationResponse> {
        return try {
            // Success is reported under "v1/user-appreciation" with the label "sleepMusic", the
            // same label used by getSleepMusic and sleepPlaylistIntroDone.
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/user-appreciation",
                "sleepMusic",
                newCommonApiService.getAppreciations(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/sleep/page/premium", "sleepMusic")
        }
    }

    /**
     * Takes only the token and issues the same newCommonApiService.getSeriesData request as
     * getSeriesData, so no series identifier is sent and both methods return the same data.
     */
    override suspend fun getDataFromSeriesId(jwtToken: String): Resource<SeriesItems> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/activity/series",
                "getSeriesData",
                newCommonApiService.getSeriesData(jwtToken)
            )
            res
        } catch (e: Exception) {
            e.message
            responseHandler.handleError(e, jwtToken, "v1/activity/series", "getSeriesData")
        }
    }
    /**
     * Loads the highlighted section through the shared service; the label handed to the handler is
     * "streakLeaderboard".
     */
    override suspend fun getHighlightedActivity(jwtToken: String): Resource<HighlightedSection> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/activity/highlight",
                "streakLeaderboard",
                newCommonApiService.getHighlightedSection(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/activity/highlight", "streakLeaderboard")
        }
    }
    /**
     * Loads multi-language activity data for the token's user and returns it unchanged in the
     * Resource built by handleSuccess.
     */
    override suspend fun getMultiLanguageActivity(jwtToken: String): Resource<MultiLanguageResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/activity/multi-language",
                "multiLanguageActivity",
                newCommonApiService.getMultiLanguageData(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/activity/multi-language", "multiLanguageActivity")
        }
    }

    /**
     * Unpaged recently played list from the v1 endpoint, typed as PreviousSessionsSleep.
     */
    override suspend fun getRecentlyPlayedSleep(jwtToken: String): Resource<PreviousSessionsSleep> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/sleep/previous/sessions",
                "recentlyPlayedSleep",
                sleepApiService.getRecentlyPlayedSleep(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/sleep/previous/sessions", "recentlyPlayedSleep")
        }
    }

    /**
     * Paged variant of the recently played list. The page number is forwarded unchanged, with no
     * range check here, so the service decides what an out-of-range page returns.
     */
    override suspend fun getRecentlyPlayedSleepV2(jwtToken: String, page: Int): Resource<SleepRecentlyPlayedResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v2/sleep/recently-played",
                "recentlyPlayedSleepV2",
                sleepApiService.getRecentlyPlayedSleepV2(jwtToken, page)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/sleep/recently-played", "recentlyPlayedSleepV2")
        }
    }


    /**
     * Same request, path and label as getDataFromSeriesId, but without the extra statement in the
     * catch block.
     */
    override suspend fun getSeriesData(jwtToken: String): Resource<SeriesItems> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/activity/series",
                "getSeriesData",
                newCommonApiService.getSeriesData(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/activity/series", "getSeriesData")
        }
    }

    /**
     * Loads today's activity details; getSleepActivity below makes this same service call.
     */
    override suspend fun getSingleActivityDetails(jwtToken: String): Resource<SingleActivityDetails> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/today/activity",
                "getSingleActivityData",
                newCommonApiService.getSingleActivityDetails(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/activity", "getSingleActivityData")
        }
    }

    /**
     * Returns the result of newCommonApiService.getSingleActivityDetails, the same call as
     * getSingleActivityDetails. Only the path and label passed to the handler differ.
     */
    override suspend fun getSleepActivity(jwtToken: String): Resource<SingleActivityDetails> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/profile/streak/leaderboard",
                "streakLeaderboard",
                newCommonApiService.getSingleActivityDetails(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/profile/streak/leaderboard", "streakLeaderboard")
        }
    }

    /**
     * Forwards categoryId, language, page and tag to the service in that order, with no checks. An
     * empty tag or a zero id is sent as is.
     */
    override suspend fun getSleepByTag(jwtToken: String,categoryId:Int,language:Int,page:Int,tag:String): Resource<SleepByTagResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v2/sleep/all",
                "getSleepByTag",
                sleepApiService.getSleepByTag(jwtToken, categoryId, language, page, tag)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/sleep/all", "getSleepByTag")
        }
    }

    /**
     * activityType, categoryId and language are forwarded unchanged to the v2 categories request.
     */
    override suspend fun getSleepCategoriesV2(jwtToken: String,activityType:Int,categoryId:Int,language:Int): Resource<SleepCategoriesV2Response> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v2/sleep/categories",
                "getSleepCategoriesV2",
                sleepApiService.getSleepCategoriesV2(jwtToken, activityType, categoryId, language)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/sleep/categories", "getSleepCategoriesV2")
        }
    }

    /**
     * The explore items come back typed as the shared ExploreResponse rather than a sleep-specific
     * type.
     */
    override suspend fun getSleepExploreItems(jwtToken: String): Resource<ExploreResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/sleep/explore",
                "getSleepExploreItems",
                sleepApiService.getExploreItems(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/sleep/explore", "getSleepExploreItems")
        }
    }

    /**
     * v2 highlight endpoint, separate from the shared highlight loaded by getHighlightedActivity.
     */
    override suspend fun getSleepHighlight(jwtToken: String): Resource<SleepHighlightResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v2/sleep/highlight",
                "getSleepHighlight",
                sleepApiService.getSleepHighlight(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/sleep/highlight", "getSleepHighlight")
        }
    }

    /**
     * Loads the sleep music page from the v1/sleep/page/premium endpoint.
     */
    override suspend fun getSleepMusic(jwtToken: String): Resource<SleepMusicResponse> {
        return try {
            val res = responseHandler.handleSuccess(
                jwtToken,
                "v1/sleep/page/premium",
                "sleepMusic",
                sleepApiService.getSleepMusic(jwtToken)
            )
            res
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/sleep/page/premium", "sleepMusic")
        }
    }

    /**
     * Returns nothing. The Resource built by handleSuccess or handleError is discarded, so callers
     * cannot tell whether the activities were added, and exceptions from the request stop here.
     */
    override suspend fun saveToPlaylist(addToPlaylistActivitiesRequest: AddPlaylistActivitiesRequest, jwtToken: String) {
        try {
            responseHandler.handleSuccess(
                jwtToken,
                "v1/playlist/addActivities",
                "addActivitiesToPlaylist",
                commonApiService.addActivitiesToPlaylist(addToPlaylistActivitiesRequest,jwtToken)
            )

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/addActivities", "addActivitiesToPlaylist")
        }
    }

    /**
     * The try is used as an expression, so whatever handleSuccess returns is returned directly,
     * without the temporary variable used elsewhere. It posts an appreciation through
     * createAppreciation.
     */
    override suspend fun sleepPlaylistIntroDone(jwtToken: String): Resource<CommonResponse> {
        return try {
            responseHandler.handleSuccess(
                jwtToken,
                "v1/user-appreciation",
                "sleepMusic",
                newCommonApiService.createAppreciation(jwtToken)
            )
        } catch (e: Exception) {
            // The error path uses the path "v1/sleep/page/premium", while success uses
            // "v1/user-appreciation", matching the paths getAppreciationData uses.
            responseHandler.handleError(e, jwtToken, "v1/sleep/page/premium", "sleepMusic")
        }
    }

}
