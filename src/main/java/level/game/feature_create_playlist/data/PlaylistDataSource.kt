/*
 * Sends playlist, language and search requests to the backend and hands every outcome back as a
 * Resource. Each method first builds a request, replacing null strings with "" and a null list
 * with an empty list. It then calls one of three injected API services and passes the raw result
 * to responseHandler.handleResponse, along with a token, an endpoint path string and a method
 * label. Any Exception goes to handleError with the same path and label instead. The class holds
 * only injected services and no mutable state, so its methods can be called in any order.
 */
package level.game.feature_create_playlist.data

import javax.inject.Inject
import level.game.feature_create_playlist.data.requests.body.AddPlaylistActivityBody
import level.game.feature_create_playlist.data.requests.body.CreatePlaylistRequestBody
import level.game.feature_create_playlist.data.requests.body.GetPlaylistData
import level.game.feature_create_playlist.data.requests.body.GetUserPlaylistRequestBody
import level.game.feature_create_playlist.dto.PlaylistCreationResponse
import level.game.feature_create_playlist.dto.PlaylistDataResponse
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.requests.GetUsersAllPlaylistBody
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Wraps the playlist, language and search calls so that every exception is handed to
 * responseHandler and returned as a Resource. The only exception is deletePlaylist, which returns
 * nothing.
 */
class PlaylistDataSource @Inject constructor(
    private val playlistApiService: PlaylistApiService,
    private val responseHandler: ResponseHandler,
    private val commonTodayService: CommonTodayService,
    private val newCommonApiService: NewCommonApiService,
    private val coreApiService: CoreApiService
) {
    /**
     * The token is the only nullable value here besides the body fields. Because activityIds is a
     * Set, duplicates are already gone before toList, so {"7","9"} becomes a two-item list in the
     * set's iteration order.
     */
    suspend fun addToPlaylist(
        jwtToken: String?,
        activityType: String?,
        playlistId: String?,
        activityIds: Set<String>
    ): Resource<CommonResponse> {
        return try {
            val result = playlistApiService.addToPlaylist(
                addPlaylistActivityBody = AddPlaylistActivityBody(
                    activityType = activityType ?: "",
                    playlistId = playlistId ?: "",
                    activityIds = activityIds.toList()
                ), jwtToken = jwtToken ?: ""
            )
            // The handler gets the original jwtToken, which may be null, not the "" that was sent
            // to the service.
            responseHandler.handleResponse(jwtToken, "v1/playlist/addActivities", "addToPlaylist", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/addActivities", "addToPlaylist")
        }
    }

    /**
     * playlistId defaults to null and is passed into the body unchanged, unlike the other fields,
     * which fall back to "" or an empty list. This is what sets it apart from updatePlaylist,
     * which never sets playlistId.
     */
    suspend fun createPlaylist(
        jwtToken: String,
        activityType: String?,
        playlistName: String?,
        selectedActivities: List<Int>?,
        playlistId: String? = null
    ): Resource<PlaylistCreationResponse> {
        return try {
            val result = playlistApiService.createOrUpdatePlaylist(
                jwtToken = jwtToken,
                createPlaylistRequestBody = CreatePlaylistRequestBody(
                    playlist = selectedActivities ?: emptyList(),
                    activityType = activityType ?: "",
                    playlistName = playlistName ?: "",
                    playlistId = playlistId
                )
            )
            // The path and label are shared with updatePlaylist, so both methods report to the
            // handler identically.
            responseHandler.handleResponse(jwtToken, "v1/playlist/userPlaylist", "createPlaylist", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/userPlaylist", "createPlaylist")
        }
    }


    /**
     * Takes only the token, so no playlist id is sent. The Resource built by handleResponse or
     * handleError is dropped, so the caller cannot see the outcome.
     */
    suspend fun deletePlaylist(jwtToken: String) {
        try {
            val result = playlistApiService.deletePlaylist(jwtToken = jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/playList/deletePlaylist", "deletePlaylist", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playList/deletePlaylist", "deletePlaylist")
        }
    }

    suspend fun getAllLanguages(jwtToken: String): Resource<List<LanguageResponse>> {
        return try {
            // The JWT is passed as reqObj here, but both handler calls below receive "" as the
            // token instead of jwtToken.
            val result = newCommonApiService.getLanguageList(reqObj = jwtToken)
            responseHandler.handleResponse(
                "",
                "v1/user/languages",
                "getAllLanguages",
                result
            )
        } catch (e: Exception) {
            e.message
            responseHandler.handleError(e, "", "v1/user/languages", "getAllLanguages")
        }
    }

    /**
     * Expression body: the try/catch is itself the value, so the last expression of whichever
     * branch runs becomes the returned Resource.
     */
    suspend fun getAllPlaylists(
        req: GetUsersAllPlaylistBody,
        jwtToken: String
    ): Resource<List<PlaylistObject>> =
        try {
            val result = coreApiService.getUsersAllPlaylists(
                reqObj = req,
                jwtToken = jwtToken
            )
            responseHandler.handleResponse(jwtToken, "v1/playlist/getPlaylist", "getAllPlaylists", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/getPlaylist", "getAllPlaylists")
        }

    suspend fun getPlaylistData(
        jwtToken: String,
        req: GetPlaylistData
    ): Resource<PlaylistDataResponse> {
        return try {
            // req is forwarded as given; unlike the other methods, no null defaults are applied.
            val result = playlistApiService.getPlaylistData(
                jwtToken = jwtToken,
                getPlaylistData = req
            )
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/playlist/getData",
                funcName = "getPlaylistData",
                data = result
            )
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/getData", "getPlaylistData")
        }
    }

    suspend fun getUserPlaylist(
        jwtToken: String,
        playlistId: String?,
        activityType: String?
    ): Resource<UserPlaylistData> {
        return try {
            // A null playlistId or activityType is sent as "", so the request still goes out
            // rather than failing locally.
            val result = playlistApiService.getPlaylistDetails(
                getUserPlaylistRequestBody = GetUserPlaylistRequestBody(
                    activityType = activityType ?: "",
                    playlistId = playlistId ?: ""
                ),
                jwtToken = jwtToken
            )
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/playlist/getPlaylistData",
                funcName = "getUserPlaylist",
                data = result
            )
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/getPlaylistData", "getUserPlaylist")
        }
    }


    suspend fun onSearch(
        jwtToken: String,
        query: String?,
        activityType: String?
    ): Resource<List<SearchResponse>> {
        return try {
            // A null query becomes "", so the search call is still made with an empty term and
            // filtered by activityType, which is also "" when null.
            val result = commonTodayService.getGlobalSearchData(
                reqObj = jwtToken,
                selectedSearchItem = query ?: "",
                activityType = activityType ?: ""
            )
            responseHandler.handleResponse(jwtToken, "v1/search/app", "onSearch", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/search/app", "onSearch")
        }

    }

    /**
     * Builds the same body as createPlaylist, but without playlistId, so that field takes whatever
     * default CreatePlaylistRequestBody declares.
     */
    suspend fun updatePlaylist(
        jwtToken: String,
        activityType: String?,
        playlistName: String?,
        selectedActivities: List<Int>?
    ): Resource<PlaylistCreationResponse> {
        return try {
            val result = playlistApiService.createOrUpdatePlaylist(
                jwtToken = jwtToken,
                createPlaylistRequestBody = CreatePlaylistRequestBody(
                    playlist = selectedActivities ?: emptyList(),
                    activityType = activityType ?: "",
                    playlistName = playlistName ?: ""
                )
            )
            // Passes the same path and "createPlaylist" label as createPlaylist, so the handler
            // receives identical strings for both methods.
            responseHandler.handleResponse(jwtToken, "v1/playlist/userPlaylist", "createPlaylist", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/playlist/userPlaylist", "createPlaylist")
        }
    }
}
