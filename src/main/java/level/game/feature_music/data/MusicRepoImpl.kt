/*
 * Wraps a set of remote calls for the music feature, each returning a Resource built by a shared
 * ResponseHandler. Every method except saveToPlaylist follows one pattern. It calls a single API
 * service with the JWT, then hands the response to handleSuccess together with a url and funcName
 * label. If the call throws any Exception, it goes to handleError with the same labels instead.
 * The class keeps no mutable state, so its calls are independent and need no particular order.
 */
package level.game.feature_music.data

import level.game.feature_music.domain.MusicRepo
import level.game.level_core.data.Categories
import level.game.level_core.data.CategoryItems
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.ContinuedCategoryResponse
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.data.TrendingActivityResponse
import level.game.level_core.data.requests.AddPlaylistActivitiesRequest
import level.game.level_core.data.requests.GetUsersAllPlaylistBody
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Holds only the five constructor-injected collaborators, all read-only. musicApiService serves
 * the music endpoints (playlists, recommendations, trending, previous sessions).
 * commonTodayService, newCommonApiService and commonApiService cover search, categories, custom
 * playlists and appreciation data. No method keeps or caches a result between calls.
 */
class MusicRepoImpl(
    private val responseHandler: ResponseHandler,
    private val musicApiService: MusicApiService,
    private val commonTodayService: CommonTodayService,
    private val newCommonApiService: NewCommonApiService,
    private val commonApiService: CoreApiService
): MusicRepo {

    /**
     * Fetches the playlists using the token alone. On success the raw response goes to
     * handleSuccess. Any Exception from the call goes to handleError carrying the same url and
     * funcName, so the success and error paths are tagged alike.
     */
    override suspend fun getMusicPlaylists(jwtToken: String): Resource<MusicPlaylist> {
        return try {
            val response = musicApiService.getMusicPlaylists(
                jwtToken = jwtToken
            )
            // The value returned by handleSuccess becomes the value of the try expression, and so
            // the method's result. The catch branch supplies the result the same way from
            // handleError.
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/music/playlist",
                funcName = "getMusicPlaylist",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/music/playlist",
                funcName = "getMusicPlaylist"
            )
        }
    }

    /**
     * Same shape as getMusicPlaylists, but calls the recommendation endpoint of musicApiService
     * and yields a RecommendedForYou.
     */
    override suspend fun getTopRecommendations(jwtToken: String): Resource<RecommendedForYou> {
        return try {
            val response = musicApiService.getTopRecommendations(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/music/recommendation",
                funcName = "getTopRecommendations",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/music/recommendation",
                funcName = "getTopRecommendations"
            )
        }
    }

    /**
     * Calls musicApiService.getMusicTrendingActivity and yields the shared
     * TrendingActivityResponse type. Both paths report getHighlightedActivities as the funcName,
     * which differs from this method's own name.
     */
    override suspend fun getHighlightedActivity(jwtToken: String): Resource<TrendingActivityResponse> {
        return try {
            val response = musicApiService.getMusicTrendingActivity(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/music/trending",
                funcName = "getHighlightedActivities",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/music/trending",
                funcName = "getHighlightedActivities"
            )
        }
    }

    /**
     * Global search narrowed by activityType. The token goes to getGlobalSearchData through its
     * reqObj parameter. The query and type are passed through unchanged, with no trimming or
     * empty-string check here.
     */
    override suspend fun getSearchedData(
        jwtToken: String,
        searchQuery: String,
        activityType: String
    ): Resource<List<SearchResponse>> {
        return try {
            val response = commonTodayService.getGlobalSearchData(
                reqObj = jwtToken,
                selectedSearchItem = searchQuery,
                activityType = activityType
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/search/app",
                funcName = "search",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/search/app",
                funcName = "search"
            )
        }
    }

    /**
     * Reads the category list from newCommonApiService. The request depends only on the token.
     */
    override suspend fun getCategories(jwtToken: String): Resource<Categories> {
        return try {
            val response = newCommonApiService.getCategories(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/activity/categories",
                funcName = "getCategories",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/activity/categories",
                funcName = "getCategories"
            )
        }
    }

    /**
     * Takes no category identifier. The call sent to commonApiService.getCategoryActivities
     * depends only on the token, so the caller cannot pick which category's activities are
     * returned here.
     */
    override suspend fun getCategoryDetails(jwtToken: String): Resource<CategoryItems> {
        return try {
            val response = commonApiService.getCategoryActivities(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/sleep/category/details",
                funcName = "getActivitiesFromCategory",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/sleep/category/details",
                funcName = "getActivitiesFromCategory"
            )
        }
    }

    override suspend fun getAllCustomPlaylists(jwtToken: String): Resource<List<PlaylistObject>> {
        return try {
            // The request body is built with the fixed argument "3" on every call. Callers of this
            // method therefore cannot vary it.
            val body = GetUsersAllPlaylistBody("3")
            val response = commonApiService.getUsersAllPlaylists(
                reqObj = body,
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/playlist/getPlaylist",
                funcName = "allPlaylists",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/playlist/getPlaylist",
                funcName = "allPlaylists"
            )
        }
    }

    /**
     * Makes the same getGlobalSearchData call as getSearchedData, but with activityType fixed to
     * an empty string. Both the success and error paths are labelled with an empty url.
     */
    override suspend fun getMusicSearchResult(
        jwtToken: String,
        searchQuery: String
    ): Resource<List<SearchResponse>> {
        return try {
            val response = commonTodayService.getGlobalSearchData(
                reqObj = jwtToken,
                selectedSearchItem = searchQuery,
                activityType = ""
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "",
                funcName = "getMusicSearch",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "",
                funcName = "getMusicSearch"
            )
        }
    }

    /**
     * Like getCategories, this takes only the token. Which activity's details come back is not
     * chosen by the caller through this method.
     */
    override suspend fun getSingleMusicDetails(jwtToken: String): Resource<SingleActivityDetails> {
        return try {
            val response = newCommonApiService.getSingleActivityDetails(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/activity/categories",
                funcName = "getCategories",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/activity/categories",
                funcName = "getCategories"
            )
        }
    }

    /**
     * Fetches the continue-playlist data from newCommonApiService as a ContinuedCategoryResponse,
     * wrapped in the usual success/error pattern.
     */
    override suspend fun getIncompletePlaylist(jwtToken: String): Resource<ContinuedCategoryResponse> {
        return try {
            val response = newCommonApiService.getIncompletePlaylist(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/activity/continue/playlist",
                funcName = "getIncompletePlaylist",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/activity/continue/playlist",
                funcName = "getIncompletePlaylist"
            )
        }
    }

    /**
     * Previous-session data comes from musicApiService.getCommonContinuePlayingOption, not from
     * the core services. It is returned as a PreviousSessionsResponse.
     */
    override suspend fun getPreviouslyPlayed(jwtToken: String): Resource<PreviousSessionsResponse> {
        return try {
            val response = musicApiService.getCommonContinuePlayingOption(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/sleep/previous/sessions",
                funcName = "getPreviouslyPlayed",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/sleep/previous/sessions",
                funcName = "getPreviouslyPlayed"
            )
        }
    }

    /**
     * Unlike every other method here, this one returns Unit and never touches responseHandler. The
     * response of addActivitiesToPlaylist is discarded, and any Exception is caught and dropped.
     * Callers therefore cannot tell from this call whether the activities were saved.
     */
    override suspend fun saveToPlaylist(
        addToPlaylistRequest: AddPlaylistActivitiesRequest,
        jwtToken: String
    ) {
        try {
            commonApiService.addActivitiesToPlaylist(
                reqObj = addToPlaylistRequest,
                jwtToken = jwtToken
            )
        } catch (e: Exception) {
            // Failures while saving are ignored.
        }
    }

    /**
     * Reads appreciation data from newCommonApiService. The labels passed to the handler carry an
     * empty url, as in getMusicSearchResult.
     */
    override suspend fun getAppreciationData(jwtToken: String): Resource<AppreciationResponse> {
        return try {
            val response = newCommonApiService.getAppreciations(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "",
                funcName = "getAppreciationData",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "",
                funcName = "getAppreciationData"
            )
        }
    }

    /**
     * Records the playlist intro as done by calling newCommonApiService.createAppreciation. The
     * CommonResponse is wrapped the same way as the reads, so a failure here reaches the caller as
     * an error Resource from handleError rather than being dropped as in saveToPlaylist.
     */
    override suspend fun musicPlaylistIntroDone(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = newCommonApiService.createAppreciation(
                jwtToken = jwtToken
            )
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "",
                funcName = "musicPlaylistIntroDone",
                data = response
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "",
                funcName = "musicPlaylistIntroDone"
            )
        }
    }

}
