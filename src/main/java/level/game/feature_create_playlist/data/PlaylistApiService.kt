/*
 * Retrofit endpoints for reading, saving, extending and deleting playlists. Each call is a suspend
 * function that sends the caller's JWT in the authorization header and returns the parsed body.
 * Paths are relative to the base URL of the Retrofit instance that builds this interface.
 */
package level.game.feature_create_playlist.data

import level.game.feature_create_playlist.data.requests.body.AddPlaylistActivityBody
import level.game.feature_create_playlist.data.requests.body.CreatePlaylistRequestBody
import level.game.feature_create_playlist.data.requests.body.GetPlaylistData
import level.game.feature_create_playlist.data.requests.body.GetUserPlaylistRequestBody
import level.game.feature_create_playlist.dto.PlaylistCreationResponse
import level.game.feature_create_playlist.dto.PlaylistDataResponse
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.level_core.domain.CommonResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface PlaylistApiService {

    /**
     * Sends only the activity type. Retrofit throws an HttpException on a non-2xx reply instead of
     * returning.
     */
    @POST("v1/playlist/getData")
    suspend fun getPlaylistData(
        @Body getPlaylistData: GetPlaylistData,
        @Header("authorization") jwtToken: String
    ): PlaylistDataResponse

    @POST("v1/playlist/getPlaylistData")
    suspend fun getPlaylistDetails(
        @Body getUserPlaylistRequestBody: GetUserPlaylistRequestBody,
        @Header("authorization") jwtToken: String
    ): UserPlaylistData

    /**
     * The header comes before the body here, unlike the other POST calls. Retrofit binds
     * parameters by their annotation, so this order does not change the request.
     */
    @POST("v1/playlist/userPlaylist")
    suspend fun createOrUpdatePlaylist(
        @Header("authorization") jwtToken: String,
        @Body createPlaylistRequestBody: CreatePlaylistRequestBody
    ): PlaylistCreationResponse

    @POST("v1/playlist/addActivities")
    suspend fun addToPlaylist(
        @Body addPlaylistActivityBody: AddPlaylistActivityBody,
        @Header("authorization") jwtToken: String
    ): CommonResponse

    /**
     * This is a GET with only the token header. No body or playlist id is sent.
     */
    @GET("v1/playList/deletePlaylist")
    suspend fun deletePlaylist(
        @Header("authorization") jwtToken: String
    ): CommonResponse

}
