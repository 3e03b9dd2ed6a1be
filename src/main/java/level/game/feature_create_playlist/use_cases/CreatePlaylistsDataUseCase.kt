/*
 * Wraps PlaylistDataSource calls for playlist screens. Before each data source call, a token is
 * built with jwtBuilder.createJwt from a small claims map, which is sometimes empty. Responses
 * carry a Status: on SUCCESS the payload is returned, and any other status becomes an empty list
 * or null, so callers never see error details. getDistinctLanguages builds on getAllLanguages, and
 * the class keeps no state beyond its two injected dependencies.
 */
package level.game.feature_create_playlist.use_cases

import level.game.feature_create_playlist.data.PlaylistDataSource
import level.game.feature_create_playlist.data.requests.body.GetPlaylistData
import level.game.feature_create_playlist.dto.PlaylistCreationResponse
import level.game.feature_create_playlist.dto.PlaylistDataResponse
import level.game.feature_create_playlist.dto.SetPlaylistData
import level.game.feature_create_playlist.dto.UserPlaylistData
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.requests.GetUsersAllPlaylistBody
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.networking.Status
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.responses.PlaylistObject

class CreatePlaylistsDataUseCase (private val dataSource: PlaylistDataSource, private val jwtBuilder: JwtBuilder) {

    /**
     * The activity type and playlist id travel only inside the token's claims. Whatever the data
     * source call returns is discarded.
     */
    suspend fun deletePlaylist(activityType: String, playlistId: String) {
        val deleteData = mapOf("activity_type" to activityType, "playlist_id" to playlistId)
        val myJWT = jwtBuilder.createJwt(deleteData)
        dataSource.deletePlaylist(myJWT)
    }

    suspend fun addActivityToPlaylist(
        activityType: String, playlist_id: String, intList: ArrayList<String>, name: String
    ) {
        val emptyData = emptyMap<String, String>()
        val myJWT = jwtBuilder.createJwt(emptyData)
        // Duplicate ids are dropped before conversion, keeping first-seen order, so ["3","3","7"]
        // becomes [3,7]. toInt throws NumberFormatException on any entry that is not a whole
        // number.
        val bodyData = intList.toSet().map { it.toInt() }
        // The token here has empty claims, unlike updatePlaylist, which also passes playlist_id as
        // the fifth argument. The response is not returned, so a failure goes unnoticed by the
        // caller.
        dataSource.createPlaylist(myJWT, activityType, name, bodyData, playlist_id)
    }

    suspend fun getDistinctLanguages(activityData: ArrayList<ActivityResponse>): List<LanguageResponse> {
        // Each activity's language is turned into its string form so it can be compared with
        // LanguageResponse ids. For example, languages 1, 1 and 2 give ["1","2"].
        val mySet = activityData.map { it.language.toString() }.distinct()
        val allLanguages = getAllLanguages()
        return if (allLanguages.isEmpty()) {
            emptyList()
        } else {
            // The result keeps the order of the full language list and includes only languages
            // used by at least one activity.
            allLanguages.filter { mySet.contains(it.id) }
        }
    }

    suspend fun getUserPlaylistData(playlistId: String, activityType: String): UserPlaylistData? {
        // playlistId goes only into the request, while the claims hold just the activity type.
        val getPlaylistData = mapOf("activity_type" to activityType)
        val myJWT = jwtBuilder.createJwt(getPlaylistData)
        val myResponse = dataSource.getUserPlaylist(myJWT, playlistId, activityType)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                myResponse.data
            }
            else -> {
                null
            }
        }
    }

    suspend fun getPlaylistData(playlistId: String): List<List<SetPlaylistData>> {
        val emptyData = emptyMap<String, String>()
        val myJWT = jwtBuilder.createJwt(emptyData)
        val requestBody = GetPlaylistData(playlistId)
        val myResponse = dataSource.getPlaylistData(myJWT, requestBody)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                // A success with no pages gives the same empty list as a failure, so callers
                // cannot tell the two apart.
                myResponse.data?.pages ?: emptyList()
            }
            else -> {
                emptyList()
            }
        }
    }

    suspend fun getAllPlaylists(activityType: String): List<PlaylistObject>? {
        val output = mapOf("activity_type" to activityType)
        val myJWT = jwtBuilder.createJwt(output)
        val responseBody = GetUsersAllPlaylistBody(activityType)
        val myResponse = dataSource.getAllPlaylists(responseBody, myJWT)
        // A success whose data is null returns null, while any other status returns an empty list.
        return when (myResponse.status) {
            Status.SUCCESS -> {
                myResponse.data
            }
            else -> {
                emptyList()
            }
        }
    }

    suspend fun getAllLanguages(): List<LanguageResponse> {
        val emptyData = emptyMap<String, String>()
        val myJWT = jwtBuilder.createJwt(emptyData)
        val myResponse = dataSource.getAllLanguages(myJWT)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                // A null payload on success is turned into an empty list, matching the failure
                // case.
                myResponse.data?: emptyList()
            }
            else -> {
                emptyList()
            }
        }
    }

    suspend fun onSearch(query: String, filter: String): List<SearchResponse> {
        val emptyData = emptyMap<String, String>()
        val myJWT = jwtBuilder.createJwt(emptyData)
        val myResponse = dataSource.onSearch(myJWT, query, filter)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                // Both query and filter are passed straight through, and any non-success status
                // yields no results.
                myResponse.data ?: emptyList()
            }
            else -> {
                emptyList()
            }
        }
    }

    suspend fun createPlaylist(
        activityType: String,
        acList: List<Int>,
        playlistName: String
    ): PlaylistCreationResponse? {
        // The activity list and name appear both in the token claims and as plain arguments to the
        // data source.
        val createData =
            mapOf(
                "activity_type" to activityType,
                "playlist" to acList,
                "playlist_name" to playlistName
            )
        val myJWT = jwtBuilder.createJwt(createData)
        // No playlist id is passed, which separates creation from the update path that calls the
        // same method.
        val myResponse = dataSource.createPlaylist(myJWT, activityType, playlistName, acList)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                myResponse.data
            }
            else -> {
                null
            }
        }
    }

    suspend fun updatePlaylist(
        activityType: String,
        playlistId: String,
        playlistName: String,
        acList: List<Int>,
        isEdit: Boolean
    ): PlaylistCreationResponse? {
        // isEdit reaches the server only through these claims, because the data source call below
        // does not take it.
        val createData =
            mapOf(
                "activity_type" to activityType,
                "playlist" to acList,
                "playlist_name" to playlistName,
                "is_edit" to isEdit
            )
        val myJWT = jwtBuilder.createJwt(createData)
        // This is the same data source call as createPlaylist, with playlistId added as the fifth
        // argument.
        val myResponse =
            dataSource.createPlaylist(myJWT, activityType, playlistName, acList, playlistId)
        return when (myResponse.status) {
            Status.SUCCESS -> {
                myResponse.data
            }
            else -> {
                null
            }
        }
    }
}
